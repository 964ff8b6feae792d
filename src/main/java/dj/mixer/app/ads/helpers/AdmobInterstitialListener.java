package dj.mixer.app.ads.helpers;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import welrebex.fulldhamal.djsong.virtualdjsong.DJ_Mixer_Main_dj_studio;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_TapToStartActivity;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_Thanku;

/** Tap-to-start AdMob interstitial: once closed, carries on with tapAction and loads the next ad. */
public class AdmobInterstitialListener extends AdListener {
    public DJ_Mixer_TapToStartActivity activity;

    public AdmobInterstitialListener(DJ_Mixer_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        carryOn(activity, activity.tapAction);
        activity.tapAction = 0;
        activity.loadAdmobBanner();
    }

    /**
     * What the user asked for before the ad: 1 (start button) opens the mixer, 2 (exit "Yes")
     * opens the thank-you screen and ends this one, 0 does nothing. Shared by every interstitial
     * listener of this screen.
     */
    static void carryOn(DJ_Mixer_TapToStartActivity activity, int action) {
        if (action == 1) {
            Intent intent = new Intent(activity, DJ_Mixer_Main_dj_studio.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } else if (action == 2) {
            Intent i = new Intent(activity, DJ_Mixer_Thanku.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
            activity.finish();
        }
    }
}
