/*
 * Shows a grid of images from ImageAdapter and opens the tapped one either full screen or as a
 * puzzle, depending on the "name" string carried by the starting Intent. The same value also picks
 * the toolbar title. An interstitial is loaded in onCreate and requested again on each onResume.
 * It is shown only after a tap in wallpaper mode, and only if one has finished loading.
 */
package com.albelio.movies.puzzle.kareenakapoor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class WallpaperGridMenu extends AppCompatActivity
{
    String[] files;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_gridmenu);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.wallpapertitle);

        ActionBar ab = getSupportActionBar();
        // Shows the Up arrow, which onSupportNavigateUp handles like Back.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);

        MobileAds.initialize(this, getString(R.string.adinit));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.adunitid));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // The extra must be present, since getStringExtra returns null otherwise and the equals
        // call throws. Any value other than "Wall Papers" gets the puzzle title, but only "Puzzle"
        // opens anything on tap.
        final String name = getIntent().getStringExtra("name");
        if (name.equals("Wall Papers"))
            setTitle(R.string.wallpapertitle);
        else
            setTitle(R.string.puzzletitle);

        GridView gridview = (GridView) findViewById(R.id.grid);
        ImageAdapter imageAdapter = new ImageAdapter(this);
        gridview.setAdapter(imageAdapter);
        files = imageAdapter.myfiles();

        gridview.setOnItemClickListener( new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

                if (name.equals("Wall Papers"))
                {
                    Intent intent = new Intent(WallpaperGridMenu.this, FullScreenImage.class);
                    // Only the grid position is passed, as an int extra under "position".
                    intent.putExtra("position", position);
                    startActivity(intent);

                    // The ad is shown right after the full-screen activity is started; if it has
                    // not loaded yet, no ad appears and nothing waits for it.
                    if (mInterstitialAd.isLoaded())
                        mInterstitialAd.show();
                }
                else if(name.equals("Puzzle"))
                {
                    Intent intent = new Intent(WallpaperGridMenu.this, ActorPuzzle.class);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onResume()
    {
        // Runs on every return to this screen, including right after onCreate, so each return
        // requests a fresh interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        super.onResume();
    }
}
