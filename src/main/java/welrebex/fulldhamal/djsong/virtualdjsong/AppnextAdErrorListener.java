package welrebex.fulldhamal.djsong.virtualdjsong;

import com.appnext.core.callbacks.OnAdError;

/** Mixer Appnext interstitial failed: carries on with actionCode3 if one is pending (0 does nothing). */
public class AppnextAdErrorListener implements OnAdError {
    public DJ_Mixer_Main_dj_studio mixer;

    public AppnextAdErrorListener(DJ_Mixer_Main_dj_studio mixer) {
        this.mixer = mixer;
    }

    @Override
    public void adError(String error) {
        AdmobInterstitialListener.carryOn(mixer, mixer.actionCode3);
        mixer.actionCode3 = 0;
    }
}
