package welrebex.fulldhamal.djsong.virtualdjsong.ads;

import com.google.android.gms.ads.AdListener;

import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_Splash_Screen;

/**
 * The splash's AdMob interstitial: shown once loaded; closing it or a failed load opens the start
 * screen.
 */
public class AdmobAdListener extends AdListener {
    public final DJ_Mixer_Splash_Screen splashScreen;

    public AdmobAdListener(DJ_Mixer_Splash_Screen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onAdLoaded() {
        splashScreen.adShown = true;
        splashScreen.admobInterstitial.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        SplashTimerTask.openStartScreen(splashScreen);
    }

    @Override
    public void onAdClosed() {
        SplashTimerTask.openStartScreen(splashScreen);
    }
}
