/*
 * Builds a new RecordListViewModel on each get() from the application and repository resolved at
 * that moment. It passes the FilePlayer provider on unresolved, for the view model's
 * MusicListManager.
 */
package app.viewmodel;

import android.app.Application;

import app.cache.repository.RecordRepository;
import app.core.common.FilePlayer;

import f.b.d_2;

import h.a.a_2;

public final class RecordListViewModelFactory implements d_2 {
  public final a_2<Application> applicationProvider;
  public final a_2<RecordRepository> repositoryProvider;
  public final a_2<FilePlayer> filePlayerProvider;

  public RecordListViewModelFactory(
      a_2<Application> applicationProvider,
      a_2<RecordRepository> repositoryProvider,
      a_2<FilePlayer> filePlayerProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.filePlayerProvider = filePlayerProvider;
  }

  @Override
  public Object get() {
    return new RecordListViewModel(applicationProvider.get(),
      repositoryProvider.get(), filePlayerProvider);
  }
}
