/*
 * Launches the app once under Robolectric with native graphics and writes what its window draws to
 * a PNG under target/. The class setup must start the pack server before the application exists,
 * because the app takes its address from the system property that serve() sets. start() waits for
 * loading to end before the window is drawn.
 */
package com.brarato.mixdj;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the host's part only. Runs the pack server stand-in, points the app at it, lets
 * Robolectric create CosmosApplication and MainActivity, and saves a screenshot of the window.
 * Run with: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    @Test
    public void start() throws Exception {
        View window = TestHost.start().get().getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this relies on setup() having laid the
        // window out.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
