/*
 * Runs a full launch end to end. Host grants storage, makes media playable, adds demo.mp3 to the
 * media store and starts the ad-config server. The test then walks the splash, start, tap-to-start
 * and mixer screens by taking each started intent and building it, and prints each screen's
 * visible texts.
 */
package welrebex.fulldhamal.djsong.virtualdjsong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import adservice.AdConfigServer;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_Splash_Screen;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_StartActivity;

/**
 * Starts the app under Robolectric, its host here (README: "Start the app"): does the host's part,
 * launches the splash and follows the app's own navigation as a user would, printing each screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.EqualizerShadow.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.grantStorage();
        Host.mediaInfo();
        Host.mediaStore().addFile("external", "/sdcard/Music/demo.mp3");
        AdConfigServer adService = Host.adService();
        try {
            Activity splash = Robolectric.buildActivity(DJ_Mixer_Splash_Screen.class).setup().get();
            print(splash);
            Activity start = next(splash);
            // The more-apps list fills from an HTTP response posted to the main looper, so the
            // start screen is printed only once the list is non-empty. idleUntil gives up after 10
            // s, and its result is ignored here.
            Host.idleUntil(() -> !DJ_Mixer_StartActivity.adAppList.isEmpty());
            print(start);
            start.findViewById(R.id.btn_start).performClick();
            Activity tapToStart = next(start);
            print(tapToStart);
            tapToStart.findViewById(R.id.btn_taptostart).performClick();
            Activity mixer = next(tapToStart);
            // Only a touch-down is sent, with no click. The line after the print reports whether
            // deck A's player started.
            press(mixer.findViewById(R.id.iv_playA));
            print(mixer);
            System.out.println("  deck A playing: " + DJ_Mixer_Main_dj_studio.deckPlayers[0].isPlaying());
        } finally {
            // Runs even when a step throws, so the server does not outlive a failed run.
            adService.stop();
        }
    }

    /** Waits for the screen that the activity opens, and starts it as the system would. */
    static Activity next(Activity from) throws InterruptedException {
        // Peeking lets the loop wait without consuming anything. getNextStartedActivity then takes
        // the intent off the queue, so each call handles one start. If nothing starts within 10 s,
        // intent is null and the next line throws NullPointerException.
        Host.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Building with the captured intent lets the new screen read its extras. setup runs it
        // through create, start and resume.
        return Robolectric.buildActivity((Class<? extends Activity>) classOf(intent), intent).setup().get();
    }

    /**
     * Works only for explicit intents: an intent without a component makes getComponent return
     * null.
     */
    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void press(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":" + texts);
    }

    static void collectTexts(View view, StringBuilder texts) {
        // Hidden subtrees are skipped whole, so texts inside a GONE or INVISIBLE parent never
        // print, for example the top_ad card before an ad loads.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are dropped. Each remaining text is appended as [text] in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
