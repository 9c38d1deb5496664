/*
 * Follows the app's launch path one screen at a time. Each activity is built from the intent its
 * predecessor started. The main looper is then idled in 10 ms steps, at most 400 times, until the
 * activity starts another one. Its decor view is drawn into a bitmap and saved. The loop ends when
 * a screen starts nothing, so there is one PNG for each activity in the chain. NATIVE graphics
 * mode makes the drawing produce real pixels.
 */
package com.live.wallpaper.glitter.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app as the launcher does, against the server stand-in, and writes a PNG of each screen it reaches to target/screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Calling server() also writes the server URL into AppSettings before the first activity
        // is built.
        System.out.println("server stand-in at " + TestApp.server().url());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; intent != null; screen++) {
            // The class comes from the intent's component; asSubclass fails at once if that class
            // is not an Activity.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // peek rather than get, so the started intent stays queued for getNextStartedActivity
            // at the end of the loop.
            for (int i = 0; i < 400 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            View root = activity.getWindow().getDecorView();
            // Bitmap.createBitmap rejects a zero width or height, which a view that was never laid
            // out would report, so each size is at least 1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The screen number prefix keeps the files in launch order.
            File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen " + screen + ": " + activity.getClass().getSimpleName() + " -> " + file);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
