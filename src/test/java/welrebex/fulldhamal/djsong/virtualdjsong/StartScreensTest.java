/*
 * Checks that the start screen loads the more-apps list from the configured URL and that its
 * button leads to tap-to-start, and that the thank-you screen closes itself after a delay. setUp
 * clears the static config and more-apps lists, so entries from earlier tests cannot satisfy the
 * size check.
 */
package welrebex.fulldhamal.djsong.virtualdjsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import adservice.AdConfigServer;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_MyApp;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_Splash_Screen;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_StartActivity;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_TapToStartActivity;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_Thanku;
import welrebex.fulldhamal.djsong.virtualdjsong.ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Before
    public void setUp() {
        DJ_Mixer_Splash_Screen.adConfigs.clear();
        DJ_Mixer_StartActivity.adAppList.clear();
    }

    @Test
    public void theStartScreenLoadsTheMoreAppsListAndOpensTapToStart() throws Exception {
        AdConfigServer adService = Host.adService();
        try {
            // The config points nativeUrl at the local service, and the test waits until two
            // entries have arrived.
            AdConfig config = new AdConfig();
            config.checkNative = true;
            config.nativeUrl = adService.baseUrl + "/more_apps";
            DJ_Mixer_Splash_Screen.adConfigs.add(config);
            Robolectric.buildActivity(DJ_Mixer_StartActivity.class).setup();
            assertTrue(Host.idleUntil(() -> DJ_Mixer_StartActivity.adAppList.size() == 2));
        } finally {
            // Stopped in finally, so a failed wait does not leave the server running.
            adService.stop();
        }
        // The start screen's list is the app-wide one.
        assertTrue(DJ_Mixer_StartActivity.adAppList == DJ_Mixer_MyApp.songs);
        // Entries reuse the song-info type for app data: artist holds the name, genre the package,
        // url the app link, title the privacy link and album the icon URL.
        DJ_Mixer_MyApp.SongInfo first = DJ_Mixer_StartActivity.adAppList.get(0);
        assertEquals("Drum Pads", first.artist);
        assertEquals("example.drum.pads", first.genre);
        assertEquals("https://apps.example/more", first.url);
        assertEquals("https://apps.example/privacy", first.title);
        assertTrue(first.album.endsWith("/icons/drum_pads.png"));

        Activity start = Robolectric.buildActivity(DJ_Mixer_StartActivity.class).setup().get();
        // The start button opens the tap-to-start screen and finishes this one.
        start.findViewById(R.id.btn_start).performClick();
        assertEquals(DJ_Mixer_TapToStartActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void theThankYouScreenClosesItself() {
        Activity thanku = Robolectric.buildActivity(DJ_Mixer_Thanku.class).setup().get();
        assertFalse(thanku.isFinishing());
        // Moves the looper's clock on by three seconds; the screen must not finish at once, but
        // must within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(thanku.isFinishing());
    }
}
