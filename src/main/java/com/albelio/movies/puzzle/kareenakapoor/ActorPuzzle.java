/*
 * Loads the chosen asset picture, cuts it into a 3x3 set of tile bitmaps, and shows them in nine
 * image views in shuffled order. The int array order maps each grid cell to the tile it shows.
 * tileTapped swaps entries of that array, and showTiles repaints every cell from it, so order is
 * the one piece of state the views follow. onCreate must fill tiles and order before it builds and
 * paints the cells.
 */
package com.albelio.movies.puzzle.kareenakapoor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The picture at the grid's "position", cut into 3x3 tiles and shuffled; tapping two tiles swaps
 * them until every tile is back in its place.
 */
public class ActorPuzzle extends AppCompatActivity
{
    static final int SIDE = 3;
    /**
     * Indexed by home position: tile i is the piece cut from column i % SIDE, row i / SIDE of the
     * picture.
     */
    Bitmap[] tiles = new Bitmap[SIDE * SIDE];
    ImageView[] cells = new ImageView[SIDE * SIDE];
    // order[cell] is the tile shown in that cell; the puzzle is solved when order[i] == i.
    int[] order;
    /**
     * Cell index of the first tap of a pair, or -1 while no cell is marked.
     */
    int selected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actor_puzzle);

        int position = getIntent().getIntExtra("position", 0);
        // Builds a fresh adapter to read the same asset listing the grid used, so position picks
        // the same file only while that listing keeps its order; a position past its end throws.
        String file = new ImageAdapter(this).myfiles()[position];
        Bitmap picture;
        try
        {
            InputStream input = getAssets().open(ImageAdapter.FOLDER + "/" + file);
            picture = BitmapFactory.decodeStream(input);
            input.close();
        }
        catch (IOException e)
        {
            // A picture that cannot be opened ends the activity with an unchecked exception
            // instead of showing an empty puzzle.
            throw new RuntimeException(e);
        }

        // Integer division drops the remainder: a 1000 px wide picture gives w = 333, and its last
        // pixel column is left out of every tile.
        int w = picture.getWidth() / SIDE;
        int h = picture.getHeight() / SIDE;
        for (int i = 0; i < tiles.length; i++)
            tiles[i] = Bitmap.createBitmap(picture, (i % SIDE) * w, (i / SIDE) * h, w, h);

        order = shuffled(new Random());

        GridLayout grid = (GridLayout) findViewById(R.id.puzzle);
        int cellWidth = getResources().getDisplayMetrics().widthPixels / SIDE;
        for (int i = 0; i < cells.length; i++)
        {
            final int cell = i;
            cells[i] = new ImageView(this);
            cells[i].setScaleType(ImageView.ScaleType.FIT_XY);
            cells[i].setPadding(1, 1, 1, 1);
            // The height keeps each cell at the tile's aspect: a 1080 px wide screen gives
            // cellWidth 360, and 333x500 tiles give 360 * 500 / 333 = 540 px.
            grid.addView(cells[i], cellWidth, cellWidth * h / w);
            cells[i].setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    tileTapped(cell);
                }
            });
        }
        showTiles();
    }

    // A shuffle of the tile numbers that never starts solved.
    static int[] shuffled(Random random)
    {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < SIDE * SIDE; i++)
            list.add(i);

        int[] result = new int[list.size()];
        do
        {
            Collections.shuffle(list, random);
            for (int i = 0; i < result.length; i++)
                result[i] = list.get(i);
        }
        while (isSolved(result));
        return result;
    }

    static boolean isSolved(int[] order)
    {
        for (int i = 0; i < order.length; i++)
            if (order[i] != i)
                return false;
        return true;
    }

    // The first tap marks a tile; the second swaps it with the tapped one.
    public void tileTapped(int cell)
    {
        // A solved puzzle takes no more taps.
        if (isSolved(order))
            return;

        if (selected == -1)
        {
            selected = cell;
            cells[cell].setAlpha(0.4f);
            return;
        }

        // Tapping the marked cell again swaps it with itself, which leaves order unchanged and
        // only clears the mark.
        int tile = order[selected];
        order[selected] = order[cell];
        order[cell] = tile;
        cells[selected].setAlpha(1f);
        selected = -1;
        showTiles();

        if (isSolved(order))
            Toast.makeText(getApplicationContext(), "Puzzle Solved!", Toast.LENGTH_SHORT).show();
    }

    void showTiles()
    {
        for (int i = 0; i < cells.length; i++)
            cells[i].setImageBitmap(tiles[order[i]]);
    }
}
