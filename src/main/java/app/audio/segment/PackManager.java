/*
 * Keeps track of the active pack and persists the choice. loadPack chains
 * PackFileManager.loadPack, conductor.loadPack, and then the "lastPack" preference and currentPack
 * update. It follows these with saving the user pack record stamped with the wall-clock time, and
 * sets loading to true and false in the two callbacks at the end. handleError switches to the
 * default pack when a non-default pack fails.
 */
package app.audio.segment;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.brarato.mixdj.pojos.PackFileInfo;

import app.cache.repository.LocalPackLoader;
import app.core.common.Logger;

import g.a.c_2;
import g.a.e.b.b_2;
import g.a.j.a_2;
import g.a.j.e_2;

/**
 * Loads a pack into conductor, remembers it as "lastPack", and exposes the current pack and a
 * loading flag.
 */
public class PackManager {

    public final a_2<PackFileInfo> currentPack;
    public final PackFileManager packFileManager;
    public final Conductor conductor;
    public final LocalPackLoader localPackLoader;
    public final SharedPreferences prefs;
    public final e_2<Boolean> loading;

    public PackManager(
        PackFileManager packFileManager,
        Conductor conductor,
        Application context,
        LocalPackLoader localPackLoader
    ) {
        this.packFileManager = packFileManager;
        this.conductor = conductor;
        this.localPackLoader = localPackLoader;
        // The "lastPack" name is stored in a private preferences file named "PackManager".
        this.prefs = context.getApplicationContext().getSharedPreferences("PackManager", Context.MODE_PRIVATE);
        this.currentPack = new a_2<>();
        this.loading = new a_2<Boolean>().f();
    }

    /**
     * "lastPack" and currentPack change only after conductor.loadPack finishes. If installing
     * fails, the previous pack stays current.
     */
    public final g.a.a_2 loadPack(String name) {
        g.a.a_2 packLoad = packFileManager.loadPack(name)
            .b(g.a.i.b_2.a())
            .a(info -> g.a.a_2.b(() -> conductor.loadPack(info))
                .a(g.a.a_2.b(() -> {
                    prefs.edit().putString("lastPack", info.name).apply();
                    currentPack.a(info);
                }))
                .b(g.a.a.a.b_2.a())
            );
        return packLoad
            .a(localPackLoader.userPackDao.saveUserPackInfo(name, localPackLoader.clock.wallClockMillis()).b(g.a.i.b_2.a()))
            .b(disposable -> {
                loading.a(true);
            }).a(() -> {
                loading.a(false);
            });
    }

    public c_2 handleError(String name, Throwable throwable) {
        // Falls back only once: a failing non-default pack triggers loading "dubstep_never_stop".
        // A failure of the default pack itself, or a Throwable that is not an Exception, is
        // wrapped and returned instead of retried, which avoids an endless retry loop.
        if(throwable instanceof Exception && !"dubstep_never_stop".equals(name)) {
            Logger.warn("PackManager", "Failed to load pack " + name);
            return loadPack("dubstep_never_stop");
        }
        b_2.a(throwable, "error is null");
        return g.a.h.a_2.a(new g.a.e.e.a.b_2(throwable));
    }

    public void subscribePack(String name) {
        loadPack(name).d();
    }
}
