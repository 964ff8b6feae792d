/*
 * Drives the mixer activity under Robolectric and checks the player, sound-pool, view and intent
 * state it leaves behind after presses, fader moves, activity results and lifecycle changes. Each
 * test calls open(), which builds and resumes a fresh mixer and then runs queued main-looper work,
 * so anything posted during setup has happened before the first assertion. Deck and loop players
 * are read through static arrays on the activity class, so the tests always see the players the
 * activity holds now, including one replaced by a song load. Tests that need an ad config add it
 * through Host before calling open().
 */
package welrebex.fulldhamal.djsong.virtualdjsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_Splash_Screen;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.EqualizerShadow.class)
public class MixerTest {
    /**
     * Kept so tests can pause and resume the same activity after open(), and so the song-list test
     * can hand it a result.
     */
    ActivityController<DJ_Mixer_Main_dj_studio> controller;
    DJ_Mixer_Main_dj_studio mixer;

    @Before
    public void setUp() {
        Host.mediaInfo();
        // The config list is static, so it is cleared here or an earlier test's entries would
        // reach this test's mixer.
        DJ_Mixer_Splash_Screen.adConfigs.clear();
    }

    /**
     * Must run before controller or mixer is used; a second call replaces both with a new
     * activity, which the game-link test relies on after it changes the config.
     */
    void open() {
        controller = Robolectric.buildActivity(DJ_Mixer_Main_dj_studio.class).setup();
        mixer = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the static array on every call instead of caching it, because loading a song puts a
     * new player at that index.
     */
    static MediaPlayer deck(int i) {
        return DJ_Mixer_Main_dj_studio.deckPlayers[i];
    }

    /**
     * Compares icons by the resource id the drawable was created from, since each load gives a new
     * drawable object.
     */
    static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Idles after seeking so any work the seek posts has run before positions or states are
     * asserted.
     */
    static void seek(MediaPlayer player, int millis) {
        player.seekTo(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playPauseTogglesADeckItsIconAndItsRecordAndStopRewindsAPlayingDeck() {
        open();
        AppStart.press(mixer.playButtonA);
        assertTrue(deck(0).isPlaying());
        assertFalse(deck(1).isPlaying());
        assertEquals(R.drawable.ic_pause_black_24dp, imageOf(mixer.playIconA));
        // An identity check: the record must run the exact animation object held in rotateAnimA,
        // not just any animation.
        assertTrue(mixer.recordImageA.getAnimation() == mixer.rotateAnimA);

        AppStart.press(mixer.playButtonA);
        assertFalse(deck(0).isPlaying());
        assertEquals(R.drawable.ic_play_song, imageOf(mixer.playIconA));

        // A paused deck keeps its place on stop; a playing one stops and rewinds.
        seek(deck(0), 300);
        AppStart.press(mixer.stopButtonA);
        assertEquals(300, deck(0).getCurrentPosition());
        AppStart.press(mixer.playButtonA);
        AppStart.press(mixer.stopButtonA);
        // Idles so any posted part of the stop has run before the position is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(deck(0).isPlaying());
        assertEquals(0, deck(0).getCurrentPosition());
        assertEquals(R.drawable.ic_play_song, imageOf(mixer.playIconA));
    }

    @Test
    public void levelFadersAndTheCrossfaderSetTheDeckVolumes() {
        open();
        // The starting levels are 85% and 15% of maxVolume, truncated to int, and each deck gets
        // half its level at the starting crossfader position; with maxVolume 15, levelA = (int)
        // 12.75 = 12, so deck A's left volume is 0.5 * 12 / 15 = 0.4.
        float max = mixer.maxVolume;
        int levelA = (int) (max * 0.85F);
        int levelB = (int) (max * 0.15F);
        assertEquals(0.5F * levelA / max, shadowOf(deck(0)).getLeftVolume(), 1e-6);
        assertEquals(0.5F * levelB / max, shadowOf(deck(1)).getLeftVolume(), 1e-6);

        AppStart.press(mixer.playButtonB);
        // Moving level B to 10 while B plays changes only its volume, to 0.5 * 10 / max, and must
        // not stop the player.
        mixer.levelBBar.setProgress(10);
        assertEquals(0.5F * 10 / max, shadowOf(deck(1)).getRightVolume(), 1e-6);
        assertTrue(deck(1).isPlaying());

        // At crossfader 20 the weights become 0.8 for A and 0.2 for B, each times that deck's
        // level over max; with max 15 and levelA 12, deck A's left volume is 0.8 * 12 / 15 = 0.64.
        mixer.crossfadeBar.setProgress(20);
        assertEquals(0.8F * levelA / max, shadowOf(deck(0)).getLeftVolume(), 1e-6);
        assertEquals(0.2F * 10 / max, shadowOf(deck(1)).getLeftVolume(), 1e-6);
        assertTrue(deck(1).isPlaying());
    }

    @Test
    public void eachLoopButtonTogglesItsOwnLoop() {
        open();
        // Six loop players, each started by its own button; starting one must not stop those
        // started before it.
        for (int i = 0; i < 6; i++) {
            AppStart.press(mixer.loopButtons[i]);
            assertTrue(DJ_Mixer_Main_dj_studio.loopPlayers[i].isPlaying());
        }
        // A second press on loop 2 stops it and rewinds it from 200 to 0, while loop 3 keeps
        // playing.
        seek(DJ_Mixer_Main_dj_studio.loopPlayers[2], 200);
        AppStart.press(mixer.loopButtons[2]);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DJ_Mixer_Main_dj_studio.loopPlayers[2].isPlaying());
        assertEquals(0, DJ_Mixer_Main_dj_studio.loopPlayers[2].getCurrentPosition());
        assertTrue(DJ_Mixer_Main_dj_studio.loopPlayers[3].isPlaying());
    }

    @Test
    public void fxSelectionWrapsAtBothEndsAndTheFxButtonPlaysTheSelectedSample() {
        open();
        // The list has 14 names: left from the first selection wraps to index 13, whose sample is
        // fx14, and right from there wraps back to index 0.
        String[] names = mixer.getResources().getStringArray(R.array.fx_array);
        assertEquals(14, names.length);
        AppStart.press(mixer.fxLeftButton);
        assertEquals(names[13], mixer.fxButton.getText().toString());
        AppStart.press(mixer.fxButton);
        assertTrue(shadowOf(mixer.fxSoundPool).wasResourcePlayed(R.raw.fx14));
        AppStart.press(mixer.fxRightButton);
        assertEquals(names[0], mixer.fxButton.getText().toString());
        AppStart.press(mixer.fxRightButton);
        assertEquals(names[1], mixer.fxButton.getText().toString());
    }

    @Test
    public void scratchingARecordSoundsOnlyOverAPlayingDeck() {
        open();
        // A press on the record before deck A plays must not play the scratch sample.
        AppStart.press(mixer.recordImageA);
        assertFalse(shadowOf(mixer.soundPoolA).wasResourcePlayed(R.raw.scratch3));
        AppStart.press(mixer.playButtonA);
        AppStart.press(mixer.recordImageA);
        assertTrue(shadowOf(mixer.soundPoolA).wasResourcePlayed(R.raw.scratch3));
    }

    @Test
    public void syncRestartsWhatWasPlayingFromTheStart() {
        open();
        // Deck A and loop 0 play, while deck B is only seeked; sync must restart the playing ones,
        // whose positions fall below 400 to allow for time played since, and leave B stopped at
        // its 400 ms.
        AppStart.press(mixer.playButtonA);
        AppStart.press(mixer.loopButtons[0]);
        seek(deck(0), 400);
        seek(DJ_Mixer_Main_dj_studio.loopPlayers[0], 400);
        seek(deck(1), 400);
        AppStart.press(mixer.syncButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(deck(0).isPlaying());
        assertTrue(DJ_Mixer_Main_dj_studio.loopPlayers[0].isPlaying());
        assertFalse(deck(1).isPlaying());
        assertEquals(400, deck(1).getCurrentPosition());
        assertTrue(deck(0).getCurrentPosition() < 400);
        assertTrue(DJ_Mixer_Main_dj_studio.loopPlayers[0].getCurrentPosition() < 400);
    }

    @Test
    public void aSongPickedFromTheSongListGoesIntoThatDeckWhichKeepsPlaying() {
        // One file in the store gives the song list a single entry to pick at index 0.
        Host.mediaStore().addFile("external", "/sdcard/Music/night drive.mp3");
        open();
        AppStart.press(mixer.playButtonA);
        AppStart.press(mixer.loadButtonA);
        Intent request = shadowOf(mixer).getNextStartedActivity();
        assertEquals(DJ_Mixer_ListViewActivity.class.getName(), request.getComponent().getClassName());
        controller.pause(); // an in-app screen: the decks keep playing
        assertTrue(deck(0).isPlaying());

        // The list is built from the intent the mixer sent, and its result is handed back through
        // receiveResult as the system would do it.
        ActivityController<DJ_Mixer_ListViewActivity> list = Robolectric.buildActivity(DJ_Mixer_ListViewActivity.class, request).setup();
        list.get().listView.performItemClick(null, 0, 0);
        Intent result = shadowOf(list.get()).getResultIntent();
        list.pause().stop().destroy();
        // Kept to prove that a load makes a new deck player instead of reusing the old one.
        MediaPlayer old = deck(0);
        shadowOf(mixer).receiveResult(request, Activity.RESULT_OK, result);
        controller.resume();

        assertTrue(deck(0) != old);
        assertTrue(deck(0).isPlaying());
        assertEquals("night drive.mp3", mixer.songNameA.getText().toString());
        // Deck B's label must not pick up the song loaded into deck A.
        assertFalse(mixer.songNameB.getText().toString().contains("night drive"));
    }

    @Test
    public void aSongThatCannotBeReadIsReportedAndNotStarted() {
        open();
        AppStart.press(mixer.playButtonA);
        AppStart.press(mixer.loadButtonA);
        Intent request = shadowOf(mixer).getNextStartedActivity();
        // Registers an IOException for this path, so setting it as a data source fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/Music/broken.mp3"), new IOException("unreadable"));
        // Like a device's player, the new one refuses calls that its state does not allow.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        shadowOf(mixer).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("url", "/sdcard/Music/broken.mp3"));
        // Clears the listener at once, so it applies only to players created while this one result
        // is handled.
        ShadowMediaPlayer.setCreateListener(null);

        // The failure must show this toast and leave deck A stopped, although it was playing
        // before the load.
        assertEquals("this song can't be played", ShadowToast.getTextOfLatestToast());
        assertFalse(deck(0).isPlaying());
    }

    @Test
    public void theEqButtonsOpenTheEqualizerOnTheirDecksSession() {
        open();
        // Each EQ button passes its own deck's audio session id under "nullaudioSessionId"; the
        // default of -1 makes a missing extra fail the check.
        mixer.findViewById(R.id.btn_eqA).performClick();
        Intent eq = shadowOf(mixer).getNextStartedActivity();
        assertEquals(DJ_Mixer_EqualizerView.class.getName(), eq.getComponent().getClassName());
        assertEquals(deck(0).getAudioSessionId(), eq.getIntExtra("nullaudioSessionId", -1));
        mixer.findViewById(R.id.btn_eqB).performClick();
        assertEquals(deck(1).getAudioSessionId(), shadowOf(mixer).getNextStartedActivity().getIntExtra("nullaudioSessionId", -1));
    }

    @Test
    public void leavingTheMixerPausesWhatPlaysAndComingBackRestartsIt() {
        open();
        AppStart.press(mixer.playButtonB);
        AppStart.press(mixer.loopButtons[5]);
        // Pausing stops deck B and loop 5; resuming restarts just those, leaves deck A stopped and
        // clears deck B's paused flag.
        controller.pause();
        assertFalse(deck(1).isPlaying());
        assertFalse(DJ_Mixer_Main_dj_studio.loopPlayers[5].isPlaying());
        controller.resume();
        assertTrue(deck(1).isPlaying());
        assertTrue(DJ_Mixer_Main_dj_studio.loopPlayers[5].isPlaying());
        assertFalse(deck(0).isPlaying());
        assertFalse(DJ_Mixer_Main_dj_studio.deckPausedFlags[1]);
    }

    @Test
    public void theGameLinkOpensTheConfiguredGameInACustomTabUnlessItIsOff() {
        // Under the "off" config the game layout is shown, and a click starts a view intent for
        // the configured game URL, aimed at one browser package and carrying a custom-tab session
        // extra.
        Host.adConfig("off");
        open();
        assertEquals(View.VISIBLE, mixer.gameLayout.getVisibility());
        mixer.gameLayout.performClick();
        Intent game = shadowOf(mixer).getNextStartedActivity();
        assertEquals("https://games.example/", game.getDataString());
        assertEquals("com.android.chrome", game.getPackage());
        assertTrue(game.getExtras().containsKey("android.support.customtabs.extra.SESSION"));

        // The second open() reads the changed config, in which "Off" hides the layout.
        Host.adConfig("off").gamezopStatus = "Off";
        open();
        assertEquals(View.GONE, mixer.gameLayout.getVisibility());
    }

    @Test
    public void aClosedInterstitialCarriesOnWithThePendingAction() {
        Host.adConfig("appnext");
        open();
        assertNull(shadowOf(mixer).getNextStartedActivity()); // the load failed before any press
        // With code 3 pending, a closed ad must open the equalizer on deck B's session and then
        // reset the code to 0.
        mixer.actionCode3 = 3;
        new AppnextAdClosedListener(mixer).onAdClosed();
        Intent eq = shadowOf(mixer).getNextStartedActivity();
        assertEquals(DJ_Mixer_EqualizerView.class.getName(), eq.getComponent().getClassName());
        assertEquals(deck(1).getAudioSessionId(), eq.getIntExtra("nullaudioSessionId", -1));
        assertEquals(0, mixer.actionCode3);
        shadowOf(Looper.getMainLooper()).idle(); // the next ad's load fails: nothing more opens
        assertNull(shadowOf(mixer).getNextStartedActivity());
    }
}
