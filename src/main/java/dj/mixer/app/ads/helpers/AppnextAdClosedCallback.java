package dj.mixer.app.ads.helpers;

import com.appnext.core.callbacks.OnAdClosed;

import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_TapToStartActivity;

/** Tap-to-start Appnext interstitial: once closed, carries on with lastAction and loads the next ad. */
public class AppnextAdClosedCallback implements OnAdClosed {
    public DJ_Mixer_TapToStartActivity activity;

    public AppnextAdClosedCallback(DJ_Mixer_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        AdmobInterstitialListener.carryOn(activity, activity.lastAction);
        activity.lastAction = 0;
        activity.appnextInterstitial.loadAd();
    }
}
