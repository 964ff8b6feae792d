package dj.mixer.app.ads.helpers;

import com.appnext.core.callbacks.OnAdError;

import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_TapToStartActivity;

/** Tap-to-start Appnext interstitial failed: carries on with lastAction if one is pending (0 does nothing). */
public class AppnextAdErrorCallback implements OnAdError {
    public DJ_Mixer_TapToStartActivity activity;

    public AppnextAdErrorCallback(DJ_Mixer_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adError(String error) {
        AdmobInterstitialListener.carryOn(activity, activity.lastAction);
        activity.lastAction = 0;
    }
}
