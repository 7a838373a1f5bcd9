/*
 * Runs the app under Robolectric from launch to the home screen, prints the home activity's class
 * name and each text StartTest finds in its window, then draws the window into a bitmap and saves
 * it as home.png. The folder comes from the screenshot.dir system property and defaults to
 * target/screenshots.
 */
package com.alvobex.colortailor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alvobex.colortailor.ui.activity.StartTest;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertTrue;

/**
 * The start command (README): the stand-in server and the app from its launcher screen through the
 * splash to Home; prints the screen and its texts and writes a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        HomeActivity home = StartTest.startToHome();
        System.out.println("Screen: " + home.getClass().getName());
        for (String text : StartTest.texts(home.getWindow().getDecorView())) System.out.println("  " + text);
        View root = home.getWindow().getDecorView();
        // Sized to the decor view as laid out; at the configured w360dp-h640dp and xhdpi, 2 pixels
        // per dp, a full-screen window gives 720x1280 pixels.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode set on the class is what lets this draw produce real pixels.
        root.draw(new Canvas(bmp));
        File png = new File(System.getProperty("screenshot.dir", "target/screenshots"), "home.png");
        // The result of mkdirs is not checked, so a path that cannot be created fails at the
        // FileOutputStream instead.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // The test fails if PNG compression reports failure; the quality of 100 has no effect
            // on lossless PNG.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
