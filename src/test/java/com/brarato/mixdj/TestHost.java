package com.brarato.mixdj;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import packserver.PackServer;

/** The host's part for tests: the pack server stand-in, the launcher's start, settling. */
public final class TestHost {
    public static PackServer server;

    private TestHost() {
    }

    /** From @BeforeClass, before the app is created: runs the pack server once and points the app at it. */
    public static PackServer serve() throws IOException {
        if (server == null) {
            server = PackServer.start();
            System.setProperty("packdata.base", server.baseUrl());
        }
        return server;
    }

    /** Starts MainActivity as the launcher does, then lets its work settle. */
    public static ActivityController<MainActivity> start() {
        // Android creates the manifest's providers with the process; Robolectric only on first use.
        Context app = RuntimeEnvironment.getApplication();
        try {
            for (ProviderInfo provider : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                app.getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller;
    }

    /** Runs the main looper while background work (io threads, the pack server) finishes. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
