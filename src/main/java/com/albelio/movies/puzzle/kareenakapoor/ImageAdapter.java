/*
 * Lists the files of the assets' wallpapers folder once, in the constructor, and serves them to a
 * GridView. Glide loads each picture into a fixed-height, cropped tile. The activities that open a
 * picture call myfiles() on a fresh adapter and index it with the grid position.
 */
package com.albelio.movies.puzzle.kareenakapoor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.IOException;

/**
 * Tiles of the pictures in the assets' wallpapers folder, in the order myfiles() gives them.
 */
public class ImageAdapter extends BaseAdapter
{
    static final String FOLDER = "wallpapers";
    private Context mContext;
    private String[] files;

    public ImageAdapter(Context c)
    {
        mContext = c;
        try
        {
            files = c.getAssets().list(FOLDER);
        }
        catch (IOException e)
        {
            // An unreadable folder leaves an empty list, so the grid shows nothing instead of
            // failing.
            files = new String[0];
        }
    }

    public String[] myfiles()
    {
        return files;
    }

    public int getCount()
    {
        return files.length;
    }

    public Object getItem(int position)
    {
        return files[position];
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        ImageView imageView;
        if (convertView == null)
        {
            imageView = new ImageView(mContext);
            // 150 dp in pixels: on a density 2.0 screen the tile is 300 px high.
            int height = (int) (150 * mContext.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, height));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        else
            imageView = (ImageView) convertView;

        // Runs for new and recycled views alike, so a reused view gets the picture of its new
        // position.
        Glide.with(mContext).load("file:///android_asset/" + FOLDER + "/" + files[position]).centerCrop().into(imageView);
        return imageView;
    }
}
