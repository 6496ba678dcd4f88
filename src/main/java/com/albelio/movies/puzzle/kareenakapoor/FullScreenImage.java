/*
 * Opens the asset picture at the grid position given in the "position" extra (0 if absent), and
 * Glide loads it into the full-screen image view, scaled to fit whole. The file list comes from a
 * new ImageAdapter, so a position out of range, or an empty folder, throws.
 */
package com.albelio.movies.puzzle.kareenakapoor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows the wallpaper at the "position" of the grid full screen.
 */
public class FullScreenImage extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen_image);

        int position = getIntent().getIntExtra("position", 0);
        String file = new ImageAdapter(this).myfiles()[position];

        ImageView image = (ImageView) findViewById(R.id.fullimage);
        Glide.with(getApplicationContext()).load("file:///android_asset/" + ImageAdapter.FOLDER + "/" + file).fitCenter().into(image);
    }
}
