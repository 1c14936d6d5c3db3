/*
 * Walks through a first launch under Robolectric's native graphics mode, so views really draw. It
 * prints host.describe() and saves every window at three moments: the tutorial, after Skip, and
 * with the widget open. save draws each window that has a size into an ARGB_8888 bitmap and writes
 * it as name-index.png, so the index matches the window's place in host.windows().
 */
package com.dalbenex.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dalbenex.app.activities.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The start command (see README): launches the app from its icon as its user does, prints each
 * window it puts on screen with its visible views, and saves a PNG of each window under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        AppHost host = new AppHost();
        host.launch();
        System.out.println("First launch: the tutorial opens.");
        System.out.println(host.describe());
        save(host.windows(), "tutorial");
        System.out.println("Its Skip button is pressed.");
        host.activity(TutorialActivity.class).findViewById(R.id.button_skip).performClick();
        // The 600 ms advance lets the tutorial close before the next description and snapshot.
        host.advance(600);
        System.out.println(host.describe());
        save(host.windows(), "launch");

        System.out.println("The bubble is tapped.");
        host.openWidget();
        System.out.println(host.describe());
        save(host.windows(), "widget");
    }

    static void save(List<View> windows, String name) throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int i = 0; i < windows.size(); i++) {
            View window = windows.get(i);
            // A window not yet laid out has zero size, and createBitmap rejects a zero width or
            // height, so such windows are skipped.
            if (window.getWidth() == 0 || window.getHeight() == 0) {
                continue;
            }
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            File file = new File(dir, name + "-" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + file);
        }
    }
}
