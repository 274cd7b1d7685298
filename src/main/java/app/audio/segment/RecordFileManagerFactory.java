/*
 * Builds a new RecordFileManager on each get() call, using the Application returned by
 * applicationProvider.
 */
package app.audio.segment;

import android.app.Application;

import f.b.d_2;

import h.a.a_2;

public final class RecordFileManagerFactory implements d_2 {

    public final a_2<Application> applicationProvider;

    public RecordFileManagerFactory(a_2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return new RecordFileManager(applicationProvider.get());
    }
}
