/*
 * Opens the wallpaper grid, taps the second tile and checks that FullScreenImage starts with
 * position 1. It then checks that the bitmap shown matches the asset at the center pixel, presses
 * the toolbar's Up button and expects the grid to finish. Native graphics mode supplies real pixel
 * data to compare.
 */
package com.albelio.movies.puzzle.kareenakapoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperGridMenuTest
{
    @Test
    public void tappedTileOpensThatPictureFullScreenAndUpReturns() throws Exception
    {
        Intent open = new Intent().putExtra("name", "Wall Papers");
        WallpaperGridMenu grid = Robolectric.buildActivity(WallpaperGridMenu.class, open).setup().get();
        GridView gridview = (GridView) grid.findViewById(R.id.grid);
        String[] files = grid.files;
        // The grid must show one tile per file the activity listed, and tile 1 must exist.
        assertTrue(files.length >= 4);
        assertEquals(files.length, gridview.getCount());
        assertEquals("Wall Papers", grid.getTitle().toString());

        gridview.performItemClick(gridview.getChildAt(1), 1, 1);
        Intent intent = Shadows.shadowOf(grid).getNextStartedActivity();
        assertEquals(FullScreenImage.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("position", -1));

        FullScreenImage full = Robolectric.buildActivity(FullScreenImage.class, intent).setup().get();
        // Glide's load finishes off the main thread, so the image view stays empty until settle
        // runs the posted result.
        StartApp.settle();
        Bitmap shown = ((GlideBitmapDrawable) ((ImageView) full.findViewById(R.id.fullimage)).getDrawable()).getBitmap();
        Bitmap picture = BitmapFactory.decodeStream(full.getAssets().open("wallpapers/" + files[1]));
        // Both bitmaps hold the whole picture, only scaled, so their middle pixels show the same
        // spot. Shifts 0, 8 and 16 compare blue, green and red; alpha is not compared.
        int expected = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        int actual = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // Glide decodes to RGB_565, so each channel may be a little off.
        for (int shift = 0; shift < 24; shift += 8)
            assertEquals((expected >> shift) & 0xff, (actual >> shift) & 0xff, 16);

        android.widget.Toolbar toolbar = (android.widget.Toolbar) grid.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++)
        {
            View child = toolbar.getChildAt(i);
            // Only a child whose class is exactly ImageButton is clicked, which finds the
            // toolbar's navigation (Up) button here.
            if (child.getClass() == android.widget.ImageButton.class)
                child.performClick();
        }
        assertTrue(grid.isFinishing());
    }
}
