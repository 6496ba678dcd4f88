/*
 * Drives the puzzle under Robolectric. The first test opens it from the puzzle grid, solves it
 * with taps, and checks the marking, the toast and that a solved board ignores taps. The second
 * feeds Collections.shuffle a scripted Random to force a reshuffle.
 */
package com.albelio.movies.puzzle.kareenakapoor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class ActorPuzzleTest
{
    @Test
    public void puzzleTileOpensShuffledPictureThatSwapsBackToSolved()
    {
        WallpaperGridMenu grid = Robolectric.buildActivity(WallpaperGridMenu.class, new Intent().putExtra("name", "Puzzle")).setup().get();
        GridView gridview = (GridView) grid.findViewById(R.id.grid);
        gridview.performItemClick(gridview.getChildAt(2), 2, 2);
        Intent intent = Shadows.shadowOf(grid).getNextStartedActivity();
        assertEquals(ActorPuzzle.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("position", -1));

        ActorPuzzle puzzle = Robolectric.buildActivity(ActorPuzzle.class, intent).setup().get();
        GridLayout cells = (GridLayout) puzzle.findViewById(R.id.puzzle);
        assertEquals(9, cells.getChildCount());
        assertFalse(ActorPuzzle.isSolved(puzzle.order));
        // Selection sort by taps: cells 0..i-1 already hold their tiles, so tile i sits in some
        // cell j >= i, and swapping j with i fixes cell i without disturbing the cells before it.
        for (int i = 0; i < 9; i++)
        {
            int j = 0;
            while (puzzle.order[j] != i)
                j++;
            if (j == i)
                continue;
            View first = cells.getChildAt(j);
            first.performClick();
            assertTrue(first.getAlpha() < 1f);
            // No toast yet, since the board cannot be solved before this pair's second tap.
            assertEquals(null, ShadowToast.getTextOfLatestToast());
            cells.getChildAt(i).performClick();
            assertEquals(1f, first.getAlpha(), 0f);
            assertEquals(i, puzzle.order[i]);
        }
        assertEquals("Puzzle Solved!", ShadowToast.getTextOfLatestToast());

        // Taps on a solved board return early, so these two leave order solved.
        cells.getChildAt(0).performClick();
        cells.getChildAt(1).performClick();
        assertTrue(ActorPuzzle.isSolved(puzzle.order));
    }

    @Test
    public void shuffleThatComesOutSolvedIsShuffledAgain()
    {
        // The first 8 draws leave the tiles in place (a solved shuffle); the later ones move them.
        Random random = new Random()
        {
            int draws;

            @Override
            public int nextInt(int bound)
            {
                return draws++ < 8 ? bound - 1 : 0;
            }
        };
        // Collections.shuffle walks the list from the end, swapping slot i-1 with slot nextInt(i),
        // so one shuffle of nine draws eight times. The first shuffle swaps every slot with itself
        // and comes out solved. The second swaps slots 8, 7, ..., 1 with slot 0 in turn, giving 1,
        // 2, ..., 8, 0.
        int[] order = ActorPuzzle.shuffled(random);
        assertFalse(ActorPuzzle.isSolved(order));
        assertNotEquals(0, order[0]);
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8}, java.util.stream.IntStream.of(order).sorted().toArray());
    }
}
