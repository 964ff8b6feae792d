package welrebex.fulldhamal.djsong.virtualdjsong;

import com.appnext.core.callbacks.OnAdClosed;

/** Mixer Appnext interstitial: once closed, carries on with actionCode3 and loads the next ad. */
public class AppnextAdClosedListener implements OnAdClosed {
    public DJ_Mixer_Main_dj_studio mixer;

    public AppnextAdClosedListener(DJ_Mixer_Main_dj_studio mixer) {
        this.mixer = mixer;
    }

    @Override
    public void onAdClosed() {
        AdmobInterstitialListener.carryOn(mixer, mixer.actionCode3);
        mixer.actionCode3 = 0;
        mixer.appnextAd.loadAd();
    }
}
