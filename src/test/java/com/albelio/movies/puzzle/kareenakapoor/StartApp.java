/*
 * Walks the app screen by screen under Robolectric, starting from the package's launch intent. For
 * each screen it builds the activity, waits for Glide, draws the decor view into a bitmap and
 * saves it as a numbered PNG. It then advances the looper 5 s and follows the next started
 * activity, and the loop ends when an activity starts nothing more.
 */
package com.albelio.movies.puzzle.kareenakapoor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start: runs the launcher activity under Robolectric, lets the splash's 5 s pass,
 * follows each started activity and writes a PNG of each screen under target/screens/.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        for (int screen = 1; intent != null; screen++)
        {
            // The intent's component names the class to build, so any activity the app starts can
            // be followed.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("screen " + screen + ": " + type.getSimpleName());
            settle();
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // File names join the step number and the class, for example 2-MainActivity.png when
            // MainActivity is the second screen.
            File png = new File(screens, screen + "-" + type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png))
            {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
    }

    // Glide decodes on its own threads and posts the result to the main looper.
    static void settle() throws InterruptedException
    {
        // Ten rounds of a 100 ms sleep and a looper drain give background loads about a second to
        // post their results and have them run.
        for (int i = 0; i < 10; i++)
        {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }
}
