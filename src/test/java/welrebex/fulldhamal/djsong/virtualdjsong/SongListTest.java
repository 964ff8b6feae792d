/*
 * Opens the song-list activity against a media store filled per test and checks which files it
 * lists, what a pick returns to the caller, the empty case and the ad card. setUp clears the
 * static ad configs and builds a mixer before any list is opened. open() builds the list and idles
 * the main looper, so posted loading has finished before the assertions.
 */
package welrebex.fulldhamal.djsong.virtualdjsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import mediastore.MediaStoreProvider;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_Splash_Screen;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.EqualizerShadow.class)
public class SongListTest {
    /**
     * Filled by each test before open(), since the list reads the store when it starts.
     */
    MediaStoreProvider mediaStore;

    @Before
    public void setUp() {
        Host.mediaInfo();
        DJ_Mixer_Splash_Screen.adConfigs.clear();
        mediaStore = Host.mediaStore();
        // The song list is opened from the mixer, whose players it pauses and restarts.
        Robolectric.buildActivity(DJ_Mixer_Main_dj_studio.class).setup();
    }

    static DJ_Mixer_ListViewActivity open() {
        DJ_Mixer_ListViewActivity list = Robolectric.buildActivity(DJ_Mixer_ListViewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void itListsTheMp3FilesOfBothVolumesAndAPickReturnsItsPath() {
        // Only names ending in lower-case ".mp3" are listed: two.wav and three.MP3 are dropped,
        // and internal-volume files follow external ones, giving one.mp3 then four.mp3.
        mediaStore.addFile("external", "/sdcard/Music/one.mp3");
        mediaStore.addFile("external", "/sdcard/Music/two.wav");
        mediaStore.addFile("external", "/sdcard/Music/three.MP3");
        mediaStore.addFile("internal", "/system/media/four.mp3");
        DJ_Mixer_ListViewActivity list = open();

        assertEquals(Arrays.asList("/sdcard/Music/one.mp3", "/system/media/four.mp3"), list.filePaths);
        assertEquals(2, list.listView.getAdapter().getCount());
        // A row shows the file name alone, so row 1 reads four.mp3 without its directory.
        assertEquals("four.mp3", ((TextView) list.listView.getAdapter().getView(1, null, list.listView)).getText().toString());

        // A pick finishes the list with RESULT_OK and the full path under the "url" extra.
        list.listView.performItemClick(null, 1, 1);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("/system/media/four.mp3", shadowOf(list).getResultIntent().getStringExtra("url"));
    }

    @Test
    public void anEmptyStoreSaysSoAndBackReturnsNoPick() {
        // With an empty store a toast says so, and back then finishes with RESULT_CANCELED and no
        // result intent.
        DJ_Mixer_ListViewActivity list = open();
        assertEquals("no media found", ShadowToast.getTextOfLatestToast());
        list.onBackPressed();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
        assertNull(shadowOf(list).getResultIntent());
    }

    @Test
    public void aStartappAdCardShowsAndSaysWhenNoAdCame() {
        // Under the first config the top card is visible and shows the error title when no ad
        // arrived; under the second, both the banner and the top ad are gone.
        Host.adConfig("startapp");
        DJ_Mixer_ListViewActivity list = open();
        assertEquals(View.VISIBLE, list.topAdCard.getVisibility());
        assertEquals("Error while loading Native Ad", list.adTitle.getText().toString());

        Host.adConfig("appnext");
        list = open();
        assertEquals(View.GONE, list.findViewById(R.id.banner).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.top_ad).getVisibility());
    }
}
