// Stand-in for the Google Mobile Ads SDK (AdMob): an ad's listener.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdClosed() {}
}
