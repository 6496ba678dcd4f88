// Plain stand-in for the Google Mobile Ads listener; the app overrides onAdClosed.
package com.google.android.gms.ads;

public class AdListener
{
    public void onAdClosed()
    {
    }
}
