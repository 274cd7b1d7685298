/*
 * Backs a list of recordings. It subscribes to all records from the DAO, runs each emission
 * through the repository's removeMissingFiles, and turns the result into rows, each paired with a
 * playback state. The busy flag is set while a delete or rename is running, and while it is set,
 * selection, rename and delete requests return early. busy is cleared when records load again or
 * when the operation fails. A rename starts with checkRename, which either renames at once or
 * keeps the name in pendingName behind an overwrite dialog. A delete starts with deleteRequest and
 * ends with confirmDelete or dismissDelete.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;

import b.q.u;

import com.brarato.mixdj.R;

import app.cache.entity.RecordInfo;
import app.cache.repository.RecordRepository;
import app.core.common.FilePlayer;
import app.core.common.Logger;
import app.core.common.MusicListManager;
import app.core.common.OneShotValue;

import g.a.b.b_2;
import g.a.b.c_2;

import h.a.a_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecordListViewModel extends AppViewModel {
  public boolean busy;
  public final u<List<MusicListManager.StatefulItem<RecordInfo>>> records = new u<>();
  public final u<Integer> selectedIndex = new u<>();
  public final u<String> renameDefaultName = new u<>();
  public final u<Boolean> overwriteDialog = new u<>();
  public final u<Boolean> deleteDialog = new u<>();
  public final u<OneShotValue<Intent>> shareIntent = new u<>();

  public final RecordRepository repository;
  public b_2 disposables = new b_2();
  public final MusicListManager<File> musicListManager;
  public final Context context;
  public int renameIndex;
  public int deleteIndex;
  public String pendingName;
  /**
   * Starts at -1, so the first load brings it to 0. It counts emissions, not records.
   */
  public int loadCount = -1;

  public RecordListViewModel(Application application, RecordRepository repository, a_2<FilePlayer> mediaPlayerProvider) {
    super(application);
    this.context = application.getApplicationContext();
    this.repository = repository;
    c_2 disposable = repository.recordDao.getAllRecords()
      .c(entities -> repository.removeMissingFiles(entities))
      .a(g.a.a.a.b_2.a())
      .a(this::onRecordsLoaded, error -> {
        postMessageRes(R.string.str0026);
        Logger.warn("RecordListViewModel", "error occurred while fetch records", error);
        busy = false;
      });
    disposables.b(disposable);
    musicListManager = new MusicListManager<>(mediaPlayerProvider);
  }

  public final void onRecordsLoaded(final List<RecordInfo> recordList) {
    // Clearing busy here means the first emission after a delete or rename re-enables the guarded
    // actions.
    busy = false;
    loadCount ++;

    final List<File> files = new ArrayList<>(recordList.size());
    for (RecordInfo record : recordList) {
      files.add(record.file);
    }

    // states is read by the same index as recordList, giving one state per file.
    final List<MusicListManager.ItemState> states = musicListManager.updateItems(files);
    final List<MusicListManager.StatefulItem<RecordInfo>> items = new ArrayList<>(files.size());
    for (int i = 0; i < recordList.size(); i ++) {
      items.add(new MusicListManager.StatefulItem<>(states.get(i), recordList.get(i)));
    }
    records.a(items);
  }

  @Override
  public void onCleared() {
    disposables.c();
    musicListManager.releasePlayer();
  }

  public void requestRename(int index) {
    if (busy) return;
    renameIndex = index;
    renameDefaultName.a(records.a().get(index).item.name);
  }

  public void setSelectedIndex(int index) {
    if (busy) return;
    selectedIndex.a(index);
  }

  public void shareRecord(int index) {
    RecordInfo shareRecord = records.a().get(index).item;
    try {
      // If building the share intent raises IllegalArgumentException, the catch below logs it and
      // posts a message, and no intent is emitted.
      Uri fileUri = FileProvider.a(context,
        context.getPackageName() + ".fileprovider", shareRecord.file);

      Intent intent = new Intent("android.intent.action.SEND");
      intent.setType(context.getContentResolver().getType(fileUri));
      intent.putExtra(Intent.EXTRA_STREAM, fileUri);
      shareIntent.a(new OneShotValue<>(intent));
    } catch (IllegalArgumentException e) {
      Logger.debug("RecordListViewModel", "Error occurred while sharing file", e);
      postMessageRes(R.string.str0026);
    }
  }

  public void selectRecord(int index) {
    if (busy) return;
    musicListManager.play(index);
    selectedIndex.a(index);
  }

  public u<Integer> getSelectedIndex() {
    return selectedIndex;
  }

  public LiveData<Boolean> getDeleteDialog() {
    return deleteDialog;
  }

  public LiveData<Boolean> getOverwriteDialog() {
    return overwriteDialog;
  }

  public LiveData<List<MusicListManager.StatefulItem<RecordInfo>>> getRecords() {
    return records;
  }

  public LiveData<String> getRenameDefaultName() {
    return renameDefaultName;
  }

  public LiveData<OneShotValue<Intent>> getShareIntent() {
    return shareIntent;
  }

  public void dismissDelete() {
    deleteDialog.a(false);
    // -1 marks that no delete is pending, and confirmDelete returns early on that value.
    deleteIndex = -1;
  }

  public void confirmDelete() {
    if (busy) return;
    if (deleteIndex == -1) return;

    deleteDialog.a(false);
    // The row's playback is stopped and the selection reset to -1 before the delete starts.
    musicListManager.stopItem(deleteIndex);

    selectedIndex.a(-1);
    busy = true;

    // The row is looked up by deleteIndex in the current records list, so it has to be at the same
    // position it had when deleteRequest ran.
    final RecordInfo deleteRecord = records.a().get(deleteIndex).item;
    // Remove the database entry first, then the file on disk
    c_2 disposable = repository.recordDao.deleteRecordById(deleteRecord.id)
      .a(repository.fileStore.deleteRecord(deleteRecord.name))
      .b(g.a.i.b_2.a())
      .a(g.a.a.a.b_2.a())
      .a(g.a.e.b.a_2.c, error -> {
        busy = false;
        Logger.debug("RecordListViewModel", "error occurred while deleting item", error);
        postMessageRes(R.string.str0026);
      });
    disposables.b(disposable);
  }

  public void stopPlayback() {
    // Stops only a player that is started and not destroyed.
    if (!musicListManager.destroyed && musicListManager.started) {
      musicListManager.togglePlayback();
    }
  }

  public void dismissOverwrite() {
    overwriteDialog.a(false);
    // The name the user entered is offered again as the rename default after the overwrite is
    // declined.
    renameDefaultName.a(pendingName);
  }

  public void confirmRename() {
    // renameIndex and pendingName both come from the last checkRename that found the name already
    // in use.
    renameRecord(this.renameIndex, pendingName);
  }

  public void destroyPlayer() {
    musicListManager.destroy();
  }

  public void clearRenameDefaultName() {
    renameDefaultName.a((String) null);
  }

  public void createPlayer() {
    musicListManager.createPlayer();
  }

  public void deleteRequest(int index) {
    if (busy) return;
    deleteIndex = index;
    deleteDialog.a(true);
  }

  public void checkRename(String newName) {
    // renameDefaultName is cleared first, so an unchanged name ends the call here with no rename.
    renameDefaultName.a((String) null);
    // renameIndex is the index that requestRename stored for the row being renamed.
    String oldName = records.a().get(renameIndex).item.name;
    if (newName.equals(oldName)) return;

    // An empty lookup means no other record has this name yet
    c_2 disposable = repository.recordDao.getRecordByName(newName)
      .a(repository::loadFile).a()
      .b(g.a.i.b_2.a())
      .a(g.a.a.a.b_2.a())
      .a(isUnique -> {
        // A taken name is kept in pendingName and the overwrite dialog opens. confirmRename later
        // renames the record at renameIndex to that name.
        if (isUnique) {
          renameRecord(renameIndex, newName);
        } else {
          pendingName = newName;
          overwriteDialog.a(true);
        }
      }, (error -> {
        Logger.debug("RecordListViewModel", "error occurred while checking whether record with same name exists.", error);
      }));
    disposables.b(disposable);
  }

  public final void renameRecord(int index, String newName) {
    // Playback of that row stops before the rename runs. busy stays true until records load again
    // or the rename fails.
    RecordInfo record = records.a().get(index).item;
    busy = true;
    musicListManager.stopItem(index);
    c_2 disposable = repository
      .renameRecord(record, newName)
      .b(g.a.i.b_2.a())
      .a(g.a.a.a.b_2.a())
      .a(g.a.e.b.a_2.c, error -> {
        Logger.debug("RecordListViewModel", "error occurred while renaming records", error);
        postMessageRes(R.string.str0026);
        busy = false;
      });
    disposables.b(disposable);
  }
}
