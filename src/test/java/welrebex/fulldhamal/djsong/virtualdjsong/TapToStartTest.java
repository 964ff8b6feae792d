/*
 * Exercises the tap-to-start screen under each ad config: the start button, the exit sheet, the
 * more-apps grid, the store and share links, the quiz and game switches, and what follows when an
 * interstitial closes or a native ad loads. open() builds the screen and idles the main looper, so
 * ad loads queued during setup have reported before the assertions run. addApp fills the static
 * more-apps list the screen reads, and setUp clears that list and the config list before each
 * test. Links started from the application are read with openedFromApp, and those started from the
 * activity with opened.
 */
package welrebex.fulldhamal.djsong.virtualdjsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import dj.mixer.app.ads.helpers.AdmobInterstitialListener;
import dj.mixer.app.ads.helpers.AdmobNativeAdListener;
import dj.mixer.app.ads.helpers.AppnextAdErrorCallback;
import dj.mixer.app.ads.helpers.FbInterstitialListener;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_MyApp;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_Splash_Screen;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_StartActivity;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_TapToStartActivity;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_Thanku;

@RunWith(RobolectricTestRunner.class)
public class TapToStartTest {

    @Before
    public void setUp() {
        DJ_Mixer_Splash_Screen.adConfigs.clear();
        DJ_Mixer_StartActivity.adAppList.clear();
    }

    static DJ_Mixer_TapToStartActivity open() {
        DJ_Mixer_TapToStartActivity activity = Robolectric.buildActivity(DJ_Mixer_TapToStartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the ad stand-ins report no fill
        return activity;
    }

    /**
     * Fills the song-info fields the screen reads: artist is the shown name, genre the package
     * used for the store link, url and title the more-apps and privacy links.
     */
    static void addApp(String name, String packageName) {
        DJ_Mixer_MyApp.SongInfo app = new DJ_Mixer_MyApp.SongInfo();
        app.artist = name;
        app.genre = packageName;
        app.url = "https://apps.example/" + name;
        app.title = "https://apps.example/privacy/" + name;
        app.album = "https://apps.example/icon.png";
        DJ_Mixer_StartActivity.adAppList.add(app);
    }

    static String opened(DJ_Mixer_TapToStartActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The more-apps and privacy links are started from the application, not the activity, so they
     * land on the application shadow's queue.
     */
    static Intent openedFromApp() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tapToStartOpensTheMixer() {
        // null stands for no config at all; in every case, that one included, the button opens the
        // mixer with CLEAR_TOP and leaves this screen open.
        for (String network : new String[]{"off", "admob", "fb", "appnext", "startapp", null}) {
            if (network != null) {
                Host.adConfig(network);
            } else {
                DJ_Mixer_Splash_Screen.adConfigs.clear();
            }
            DJ_Mixer_TapToStartActivity activity = open();
            activity.tapToStartButton.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // The network value is the assertion message, so a failure names its case.
            assertEquals(network, DJ_Mixer_Main_dj_studio.class.getName(), intent.getComponent().getClassName());
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void backOpensTheExitSheetWhoseYesThanksAndNoGoesBackToTheStartScreen() {
        for (String network : new String[]{"off", "admob", "appnext"}) {
            Host.adConfig(network);
            DJ_Mixer_TapToStartActivity activity = open();
            // Under each config back shows the exit sheet, and Yes opens the thank-you screen and
            // finishes.
            activity.onBackPressed();
            assertTrue(activity.exitDialog.isShowing());
            activity.exitYesLayout.performClick();
            assertEquals(DJ_Mixer_Thanku.class.getName(), opened(activity));
            assertTrue(activity.isFinishing());
        }

        // The last loop's config is still in place here; No hides the sheet, returns to the start
        // screen and finishes.
        DJ_Mixer_TapToStartActivity activity = open();
        activity.onBackPressed();
        activity.exitNoLayout.performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertEquals(DJ_Mixer_StartActivity.class.getName(), opened(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theMoreAppsGridShowsTheListAndAClickOpensTheAppsStorePage() {
        addApp("Drum Pads", "example.drum.pads");
        addApp("Beat Maker", "example.beat.maker");
        DJ_Mixer_TapToStartActivity activity = open();
        // Two entries give two child rows, and row 1 is the second app added.
        assertEquals(2, activity.adRecyclerView.getChildCount());
        assertEquals("Beat Maker", ((android.widget.TextView) activity.adRecyclerView.getChildAt(1).findViewById(R.id.ad_name)).getText().toString());

        activity.adRecyclerView.getChildAt(1).performClick();
        // A row click opens the store page built from that entry's package.
        assertEquals("market://details?id=example.beat.maker", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsAndPrivacyOpenTheFirstEntrysLinksOrSayThereIsNoConnection() {
        DJ_Mixer_TapToStartActivity activity = open();
        // With an empty list the grid is never created, and the more-apps button shows the
        // no-connection toast and opens nothing.
        assertNull(activity.adRecyclerView);
        activity.moreAppButton.performClick();
        assertEquals("please connect internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(openedFromApp());

        // An entry added after the screen opened is enough, since the buttons read the list at
        // click time and use entry 0's url and title.
        addApp("Drum Pads", "example.drum.pads");
        activity.moreAppButton.performClick();
        assertEquals("https://apps.example/Drum Pads", openedFromApp().getDataString());
        activity.privacyButton.performClick();
        assertEquals("https://apps.example/privacy/Drum Pads", openedFromApp().getDataString());
    }

    @Test
    public void rateOpensTheStorePageAndShareOffersTheAppsLink() {
        DJ_Mixer_TapToStartActivity activity = open();
        activity.rateButton.performClick();
        // Rate opens the store page for this app's own package.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        activity.shareButton.performClick();
        // Share starts a chooser whose inner intent carries the subject and a text ending in this
        // app's store link.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("DJ Mixer", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
    }

    @Test
    public void quizAndGameButtonsFollowTheirSwitches() {
        Host.adConfig("off");
        DJ_Mixer_TapToStartActivity activity = open();
        assertEquals(View.VISIBLE, activity.qurekaCard.getVisibility());
        assertEquals(View.VISIBLE, activity.gamezopButton.getVisibility());

        // Both switches are set to "off" on the first config; the quiz card, button and gif then
        // become GONE, while the game button is only INVISIBLE.
        Host.adConfig("off").qurekaStatus = "off";
        DJ_Mixer_Splash_Screen.adConfigs.get(0).gamezopStatus = "off";
        activity = open();
        assertEquals(View.GONE, activity.qurekaCard.getVisibility());
        assertEquals(View.GONE, activity.qurekaButton.getVisibility());
        assertEquals(View.GONE, activity.qurekaGif.getVisibility());
        assertEquals(View.INVISIBLE, activity.gamezopButton.getVisibility());
    }

    @Test
    public void aClosedInterstitialCarriesOnWithThePendingAction() {
        Host.adConfig("admob");
        DJ_Mixer_TapToStartActivity activity = open();
        // An ad error before any tap must start nothing.
        new AppnextAdErrorCallback(activity).adError("No Ads"); // before any tap: nothing
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With tapAction 1, a closed ad opens the mixer and keeps this screen; with exitAction 2,
        // a dismissed ad opens the thank-you screen and finishes.
        activity.tapAction = 1;
        new AdmobInterstitialListener(activity).onAdClosed();
        assertEquals(DJ_Mixer_Main_dj_studio.class.getName(), opened(activity));
        assertFalse(activity.isFinishing());

        activity.exitAction = 2;
        new FbInterstitialListener(activity).onInterstitialDismissed(null);
        assertEquals(DJ_Mixer_Thanku.class.getName(), opened(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdsShowWhenLoadedAndStayHiddenOnError() {
        Host.adConfig("appnext");
        DJ_Mixer_TapToStartActivity activity = open();
        // Under one config the banner stays hidden after its load fails; under the other, the top
        // card stays hidden until a native ad reaches its listener.
        assertEquals(View.GONE, activity.appnextBanner.getVisibility());

        Host.adConfig("admob");
        activity = open();
        assertEquals(View.GONE, activity.topAdCard.getVisibility());
        new AdmobNativeAdListener(activity).onUnifiedNativeAdLoaded(new UnifiedNativeAd() {});
        assertEquals(View.VISIBLE, activity.topAdCard.getVisibility());
    }
}
