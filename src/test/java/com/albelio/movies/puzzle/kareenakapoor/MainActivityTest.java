/*
 * Checks the app's entry path with Robolectric. The splash starts MainActivity and finishes once 5
 * s of main-looper time pass, and each menu button starts its screen with the expected "name"
 * extra.
 */
package com.albelio.movies.puzzle.kareenakapoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void splashOpensTheMenuWhoseButtonsOpenEachJob()
    {
        splash splash = Robolectric.buildActivity(splash.class).setup().get();
        // Advances the main looper's clock instead of sleeping, which runs whatever the splash
        // posted with a delay of up to 5 s.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.wallpapers, R.id.puzzle, R.id.quiz};
        Class<?>[] opened = {WallpaperGridMenu.class, WallpaperGridMenu.class, QuizQuestions.class};
        String[] names = {"Wall Papers", "Puzzle", null};
        for (int i = 0; i < buttons.length; i++)
        {
            main.findViewById(buttons[i]).performClick();
            Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(opened[i].getName(), intent.getComponent().getClassName());
            // The quiz intent carries no name, so getStringExtra gives null; each click's intent
            // is taken off the queue before the next click.
            assertEquals(names[i], intent.getStringExtra("name"));
        }
    }
}
