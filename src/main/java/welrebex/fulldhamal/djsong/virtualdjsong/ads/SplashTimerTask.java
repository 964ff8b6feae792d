package welrebex.fulldhamal.djsong.virtualdjsong.ads;

import android.content.Intent;

import java.util.TimerTask;

import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_Splash_Screen;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_StartActivity;

/**
 * The splash's 7 s fallback: opens the start screen unless the splash has already moved on.
 */
public class SplashTimerTask extends TimerTask {
    public final DJ_Mixer_Splash_Screen splashScreen;

    public SplashTimerTask(DJ_Mixer_Splash_Screen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        splashScreen.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The splash may have moved on after this run was posted.
                if (!splashScreen.isFinishing()) {
                    openStartScreen(splashScreen);
                }
            }
        });
    }

    /**
     * Opens the start screen without a transition and takes the splash off the back stack.
     */
    public static void openStartScreen(DJ_Mixer_Splash_Screen splashScreen) {
        Intent in = new Intent(splashScreen, DJ_Mixer_StartActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        splashScreen.startActivity(in);
        splashScreen.finish();
    }
}
