/*
 * Handles the tap-to-start screen's Facebook interstitial. Only a dismissal does anything: it
 * passes the pending exitAction to the shared AdmobInterstitialListener.carryOn dispatch, then
 * reloads fbInterstitial.
 */
package dj.mixer.app.ads.helpers;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_TapToStartActivity;

/** Tap-to-start Facebook interstitial: once dismissed, carries on with exitAction and loads the next ad. */
public class FbInterstitialListener implements InterstitialAdListener {
    public DJ_Mixer_TapToStartActivity activity;

    public FbInterstitialListener(DJ_Mixer_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        AdmobInterstitialListener.carryOn(activity, activity.exitAction);
        // Cleared after carryOn, so a later dismissal with no new request falls through carryOn as
        // 0 and opens nothing.
        activity.exitAction = 0;
        activity.fbInterstitial.loadAd();
    }
}
