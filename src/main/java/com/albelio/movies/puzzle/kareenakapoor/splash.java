/*
 * Shows a full-screen splash with two animated GIFs while an interstitial loads, then moves on to
 * MainActivity. Five seconds after onCreate, a posted step shows the ad if it has loaded and
 * otherwise opens MainActivity directly. When a shown ad is closed, its listener opens
 * MainActivity. Both paths finish the splash, so Back does not return to it, and onDestroy cancels
 * the pending step through the shared Handler.
 */
package com.albelio.movies.puzzle.kareenakapoor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Timer;

public class splash extends AppCompatActivity {
    Timer wait;
    boolean adcanseled=false;
    private InterstitialAd mInterstitialAd;
    private final Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);
        MobileAds.initialize(this, getString(R.string.adinit));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.adunitid));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        ImageView loading_image =   (ImageView) findViewById(R.id.mygif);
        Glide.with(getApplicationContext()).load(R.drawable.waiting2).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(loading_image);

        ImageView splash = (ImageView) findViewById(R.id.mygifsplash);
        // Draws the heart animation at half opacity.
        splash.setAlpha(0.5f);
        Glide.with(getApplicationContext()).load(R.drawable.heart).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(splash);

        // The listener is registered before the delayed step can show the ad, so closing the ad
        // always leads to MainActivity.
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (mInterstitialAd.isLoaded())
                    mInterstitialAd.show();
                else
                {
                    Intent in = new Intent(splash.this, MainActivity.class);
                    startActivity(in);
                    finish();
                }
            }
        }, 5000L);
    }

    // Leaving the splash early (Back) drops the pending step, so it opens nothing afterwards.
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
