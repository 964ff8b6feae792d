/*
 * Links the mixer's Facebook interstitial to the shared mixer dispatch. A dismissal replays the
 * pending actionCode2 through AdmobInterstitialListener.carryOn, which opens the song list or an
 * equalizer, then reloads facebookAd.
 */
package welrebex.fulldhamal.djsong.virtualdjsong;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/** Mixer Facebook interstitial: once dismissed, carries on with actionCode2 and loads the next ad. */
public class FacebookInterstitialListener implements InterstitialAdListener {
    public DJ_Mixer_Main_dj_studio mixer;

    public FacebookInterstitialListener(DJ_Mixer_Main_dj_studio mixer) {
        this.mixer = mixer;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        AdmobInterstitialListener.carryOn(mixer, mixer.actionCode2);
        // Zeroed so the next dismissal does nothing unless a new request has been queued.
        mixer.actionCode2 = 0;
        mixer.facebookAd.loadAd();
    }
}
