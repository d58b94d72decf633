/*
 * The resource server runs for the whole launch and is stopped in finally even when a step throws.
 * printTexts walks the latest dialog's views depth first. The saved picture is the activity window
 * with that dialog drawn centred over it on one bitmap.
 */
package com.seldelix.new_love_8;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldelix.new_love_8.ui.mime.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;

import resourceserver.ResourceServer;

/**
 * The app's start on this host (README): starts the resource-server stand-in, launches
 * LauncherActivity under Robolectric, prints the texts its first screen shows and saves a picture
 * of it to target/launcher.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static void printTexts(View view) {
        // Visibility is checked only on TextViews: an invisible ViewGroup still has its children
        // walked, while a TextView's own children, if any, are not; Button and EditText count as
        // TextViews.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        ResourceServer server = ResourceServer.startAsProxy(ResourceServer.DATA);
        try {
            // setup takes the activity through create, start, resume and visible, so a dialog it
            // opens in those steps is the latest one by the next lines.
            Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            View screen = launcher.getWindow().getDecorView();
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            printTexts(dialog);

            // The NATIVE graphics mode makes these draws produce real pixels.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(picture);
            screen.draw(canvas);
            // Shifts the canvas by half the size difference, so a 1080-wide screen and an 800-wide
            // dialog give an x shift of 140.
            canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            // FileOutputStream creates no directories, so target must already exist; PNG is
            // lossless, so the quality 100 has no effect.
            try (OutputStream out = new FileOutputStream("target/launcher.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            server.stop();
        }
    }
}
