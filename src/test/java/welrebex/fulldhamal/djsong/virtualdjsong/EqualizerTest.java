/*
 * Checks the equalizer screen and its vertical fader under Robolectric, with Host.EqualizerShadow
 * answering band queries. It covers the fader count and default positions, how progress maps to
 * band levels, the screen without a session, a device with more bands, and the fader's touch
 * mapping.
 */
package welrebex.fulldhamal.djsong.virtualdjsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.EqualizerShadow.class)
public class EqualizerTest {

    @Test
    public void itsFiveBandsSetTheLevelsOfTheGivenSession() {
        // nullaudioSessionId is the same extra key that AdmobInterstitialListener.carryOn fills
        // with a deck's session id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DJ_Mixer_EqualizerView.class).putExtra("nullaudioSessionId", 7);
        DJ_Mixer_EqualizerView eq = Robolectric.buildActivity(DJ_Mixer_EqualizerView.class, intent).setup().get();
        assertEquals(7, eq.audioSessionId);
        assertEquals(5, eq.bandSeekBars.length);
        assertTrue(eq.bandSeekBars[4] instanceof DJ_Mixer_VerticalSeekBar);
        // The shadow reports every unset band at level 0, and faders run from 0 to 3000 with 1500
        // as level 0, so a fresh fader sits in the middle.
        assertEquals(1500, eq.bandSeekBars[0].getProgress());
        assertTrue(eq.equalizer.getEnabled());

        eq.bandSeekBars[0].setProgress(0);
        eq.bandSeekBars[4].setProgress(3000);
        // Level is progress minus 1500: progress 0 gives -1500, 3000 gives 1500, and the untouched
        // band 2 stays at 0.
        assertEquals(-1500, eq.equalizer.getBandLevel((short) 0));
        assertEquals(1500, eq.equalizer.getBandLevel((short) 4));
        assertEquals(0, eq.equalizer.getBandLevel((short) 2));

        // Back ignores its View argument here and must finish the screen with RESULT_OK.
        eq.Back(null);
        assertTrue(eq.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(eq).getResultCode());
    }

    @Test
    public void withoutASessionItCloses() {
        // With no session extra, the screen finishes at once with RESULT_OK and never creates an
        // Equalizer.
        DJ_Mixer_EqualizerView eq = Robolectric.buildActivity(DJ_Mixer_EqualizerView.class).setup().get();
        assertTrue(eq.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(eq).getResultCode());
        assertNull(eq.equalizer);
    }

    @Test
    public void onADeviceWithMoreBandsTheFadersDriveTheFirstFive() {
        // bands is a static shadow field shared by all tests, so it is reset to 5 in the finally
        // block.
        Host.EqualizerShadow.bands = 6;
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DJ_Mixer_EqualizerView.class).putExtra("nullaudioSessionId", 7);
            DJ_Mixer_EqualizerView eq = Robolectric.buildActivity(DJ_Mixer_EqualizerView.class, intent).setup().get();
            assertEquals(5, eq.bandSeekBars.length);
            // Band 4 is the last one wired; the sixth band has no fader.
            eq.bandSeekBars[4].setProgress(3000);
            assertEquals(1500, eq.equalizer.getBandLevel((short) 4));
        } finally {
            Host.EqualizerShadow.bands = 5;
        }
    }

    static boolean touch(DJ_Mixer_VerticalSeekBar bar, float y) {
        // Sends only an ACTION_MOVE at x = 20, with no ACTION_DOWN first.
        return bar.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 20, y, 0));
    }

    @Test
    public void aVerticalFaderIsAtItsMaxAtTheTopAndZeroAtTheBottom() {
        DJ_Mixer_VerticalSeekBar bar = new DJ_Mixer_VerticalSeekBar(RuntimeEnvironment.getApplication(), null);
        bar.setMax(100);
        // The asserted values fit progress = 100 - 100 * y / 400: y 4 gives 99, y 100 gives 75 and
        // y 400 gives 0, so the top is the maximum.
        bar.layout(0, 0, 40, 400);
        assertTrue(touch(bar, 4));
        assertEquals(99, bar.getProgress());
        touch(bar, 100);
        assertEquals(75, bar.getProgress());
        touch(bar, 400);
        assertEquals(0, bar.getProgress());

        // A disabled fader returns false and keeps its progress, even for a touch at the very top.
        bar.setEnabled(false);
        assertFalse(touch(bar, 0));
        assertEquals(0, bar.getProgress());
    }
}
