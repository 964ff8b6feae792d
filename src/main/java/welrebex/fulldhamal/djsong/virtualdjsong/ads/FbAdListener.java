/*
 * Drives the splash from its Facebook interstitial. A loaded ad sets adShown and is shown at once.
 * An error or a dismissal leaves through SplashTimerTask.openStartScreen, which starts the start
 * screen and finishes the splash.
 */
package welrebex.fulldhamal.djsong.virtualdjsong.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_Splash_Screen;

/**
 * The splash's Facebook interstitial: shown once loaded; dismissing it or an error opens the start
 * screen.
 */
public class FbAdListener implements InterstitialAdListener {
    public final DJ_Mixer_Splash_Screen splashScreen;

    public FbAdListener(DJ_Mixer_Splash_Screen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        splashScreen.adShown = true;
        splashScreen.fbInterstitial.show();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // A failed load goes straight on to the start screen instead of waiting for the 7 s
        // SplashTimerTask.
        SplashTimerTask.openStartScreen(splashScreen);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        SplashTimerTask.openStartScreen(splashScreen);
    }
}
