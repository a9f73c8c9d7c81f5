package com.pritelin.easyshop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: the stand-in shop server, then the manifest's launcher activity under Robolectric,
 * and prints the screen it comes to (and a PNG with -Dscreenshot=FILE when native graphics is on).
 * Not part of the test run: `mvn -q test-compile exec:exec@run-app` or `mvn -q test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /**
     * Running the class through JUnitCore lets the Robolectric runner build the Android
     * environment; a plain main could not create activities.
     */
    public static void main(String[] args) {
        JUnitCore.main(LaunchApp.class.getName());
    }

    @Test
    public void launch() throws IOException {
        System.out.println("Stand-in shop server: " + AppDriver.server().baseUrl());
        Activity screen = AppDriver.launch();
        // the first answers of the server
        long end = System.currentTimeMillis() + 3000;
        // The condition turns true only once the three seconds have passed, so this waits that
        // long through waitUntil rather than by sleeping.
        AppDriver.waitUntil(() -> System.currentTimeMillis() > end);
        System.out.println("Application: " + screen.getApplication().getClass().getName());
        System.out.println("Screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        System.out.print(AppDriver.dump(root));
        String png = System.getProperty("screenshot", "");
        if (!png.isEmpty()) {
            // The bitmap takes the laid-out size of the decor view; createBitmap throws if either
            // side is zero, as when nothing was laid out.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png);
        }
    }
}
