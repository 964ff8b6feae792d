// Stand-in for the StartApp SDK: the interstitial; showing does nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {}

    public static void showAd(Context context) {}
}
