/*
 * Sets up the application object: c() builds the dependency component from five modules plus this
 * instance, and the @Inject fields below are used in onCreate. onCreate loads the last used pack,
 * creates the drum pad notification channel, configures analytics through the injected
 * FlurryManager, and installs a process-wide error callback that decides which undelivered errors
 * end the process.
 */
package com.brarato.mixdj;

import android.content.Context;

import d.e.a.d_2;

import app.di.component.AppComponentImpl;
import app.di.module.CacheModule;
import app.di.module.GsonModule;
import app.di.module.DatabaseModule;
import app.di.module.NetworkModule;
import app.di.module.PlaybackResolver;
import app.audio.segment.DrumPadNotifier;
import app.audio.segment.FlurryManager;
import app.audio.segment.PackManager;
import app.core.common.Logger;

import f.a.a.b_2;
import f.a.a_2;

import java.io.IOException;

import javax.inject.Inject;

public class CosmosApplication extends b_2 {
    @Inject
    public FlurryManager flurryManager;
    @Inject
    public PackManager packManager;
    @Inject
    public DrumPadNotifier drumPadNotifier;

    @Override public a_2<CosmosApplication> c() {
        // A fresh AppComponentImpl is built from new module instances on every call, with this
        // application passed in and the last argument left null.
        return new AppComponentImpl(new CacheModule(), new NetworkModule(), new DatabaseModule(),
                new PlaybackResolver(), new GsonModule(), this, null);
    }
    @Override public void onCreate() {
        super.onCreate();

        // initialize Fresco
        com.facebook.drawee.a.a.b_2.a(getApplicationContext());

        PackManager manager = packManager;
        // Reads the pack id saved under "lastPack". If none has been saved yet, it falls back to a
        // fixed default pack id.
        String lastPackId = manager.prefs.getString("lastPack", "dubstep_never_stop");
        // The lambda passes the same pack id, with the throwable, to handleError.
        manager.loadPack(lastPackId).a(t -> manager.handleError(lastPackId, t)).d();
        drumPadNotifier.createDrumPadChannel();

        FlurryManager fm = flurryManager;
        // The label is a fixed prefix followed by the channel label from abTestManager, so each
        // test channel reports under its own label.
        d_2.a("1.0.21_" + fm.abTestManager.getChannelLabel());
        d_2.a_2 configBuilder = new d_2.a_2();
        Context context = fm.application.getApplicationContext();
        // Passes the seven fields of a freshly constructed builder unchanged, then the application
        // context and the key string.
        d_2.a(
                configBuilder.a,
                configBuilder.b,
                configBuilder.c,
                configBuilder.d,
                configBuilder.e,
                configBuilder.f,
                configBuilder.g,
                context,
                "YOUR_FLURRY_API_KEY"
        );

        // global error handler: I/O errors and interruptions are ignored, programming errors crash the app
        g.a.h.a_2.a = error -> {
            // An error of this wrapper type is replaced by its cause, so the tests below see the
            // inner exception. A null cause fails every instanceof test and reaches the warning
            // log.
            if (error instanceof g.a.c.d_2) {
                error = error.getCause();
            }

            if (error instanceof IOException || error instanceof InterruptedException) {
                return;
            }

            if (error instanceof NullPointerException || error instanceof IllegalArgumentException) {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
                return;
            }

            // IllegalStateException goes the same way as the two types above: it is handed to the
            // current thread's uncaught-exception handler.
            if (error instanceof IllegalStateException) {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
                return;
            }

            // Any error type not matched above is only logged as a warning, and the app keeps
            // running.
            Logger.warn("RxJavaErrorHandler", "Undeliverable exception received, not sure what to do", error);
        };
    }
}
