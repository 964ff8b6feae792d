/*
 * Runs the splash screen against a local HTTP ad-config service and checks how the config fetch,
 * the fallback timer, the splash ad and the storage-permission answer each lead on to the start
 * screen. startScreenOpened idles until an activity has been started, then requires it to be the
 * start screen, launched without animation, with the splash finishing. Each test clears the static
 * config list first, and tearDown cancels the splash timer and stops the service so neither
 * outlives the test.
 */
package welrebex.fulldhamal.djsong.virtualdjsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;

import adservice.AdConfigServer;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_Splash_Screen;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_StartActivity;
import welrebex.fulldhamal.djsong.virtualdjsong.ads.AdConfig;
import welrebex.fulldhamal.djsong.virtualdjsong.ads.SplashTimerTask;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Set by tests that start the service, so tearDown can stop it; left null by the test that
     * runs its own server.
     */
    AdConfigServer adService;
    DJ_Mixer_Splash_Screen splash;

    @Before
    public void setUp() {
        DJ_Mixer_Splash_Screen.adConfigs.clear();
    }

    @After
    public void tearDown() {
        // Cancelled even when a test ends early, so a pending fallback task cannot fire after the
        // test.
        if (splash != null && splash.timer != null) {
            splash.timer.cancel();
        }
        if (adService != null) {
            adService.stop();
        }
    }

    Intent startScreenOpened() throws InterruptedException {
        // Peeking leaves the intent queued, so the next line can take and inspect it.
        assertTrue(Host.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DJ_Mixer_StartActivity.class.getName(), next.getComponent().getClassName());
        // The bitwise test requires FLAG_ACTIVITY_NO_ANIMATION and ignores any other flags.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void fetchesTheConfigAndOffOpensTheStartScreenAtOnce() throws Exception {
        adService = Host.adService("check_ad_splash", "admob", "off");
        Host.grantStorage();
        splash = Robolectric.buildActivity(DJ_Mixer_Splash_Screen.class).setup().get();
        startScreenOpened();

        // Every parsed field must match what the service returned, and nativeUrl points back at
        // the same service's more_apps path.
        AdConfig config = DJ_Mixer_Splash_Screen.adConfigs.get(0);
        assertEquals("fb", config.adType);
        assertEquals("appnext", config.exitAdNetwork);
        assertEquals("admob", config.startAdNetwork);
        assertEquals("startapp", config.type);
        assertEquals("fb", config.nativeAdNetwork);
        assertEquals("on", config.qurekaStatus);
        assertEquals("on", config.gamezopStatus);
        assertEquals("admob-inter-1", config.admobInterstitialId);
        assertEquals("fb-inter-2", config.fbInterstitialId);
        assertEquals("fb-inter-3", config.facebookInterstitialId);
        assertEquals("fb-native-banner-1", config.fbNativeBannerId);
        assertEquals(adService.baseUrl + "/more_apps", config.nativeUrl);
        assertTrue(config.checkNative);

        // The "off" branch cancels the fallback timer, and a run already posted opens nothing more.
        assertThrows(IllegalStateException.class, () -> splash.timer.schedule(new SplashTimerTask(splash), 0));
        // The start screen was already taken off the queue above, so running the task by hand and
        // idling must start nothing new.
        new SplashTimerTask(splash).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void anAdmobSplashAdThatNeverFillsOpensTheStartScreenThroughItsListener() throws Exception {
        adService = Host.adService();
        Host.grantStorage();
        // Wall-clock start, so the test also requires the start screen to open in under 7000 ms.
        long started = System.currentTimeMillis();
        splash = Robolectric.buildActivity(DJ_Mixer_Splash_Screen.class).setup().get();
        startScreenOpened();
        assertNotNull(splash.admobInterstitial);
        assertTrue(System.currentTimeMillis() - started < 7000);
    }

    @Test
    public void aFailedFetchLeavesTheTimerToOpenTheStartScreen() throws Exception {
        adService = Host.adService();
        // Stopping the service before the splash starts makes the fetch fail; the start screen
        // must still open, with no config stored.
        adService.stop();
        Host.grantStorage();
        splash = Robolectric.buildActivity(DJ_Mixer_Splash_Screen.class).setup().get();
        startScreenOpened();
        assertTrue(DJ_Mixer_Splash_Screen.adConfigs.isEmpty());
    }

    @Test
    public void aSuccessWithNoEntriesLeavesTheTimerRunning() throws Exception {
        // Port 0 lets the system pick a free port; every path answers success 1 with an empty data
        // array.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            byte[] body = "{\"success\":1,\"data\":[]}".getBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        // Points the splash's fetch at this server through the adservice.url property.
        System.setProperty("adservice.url", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        Host.grantStorage();
        try {
            splash = Robolectric.buildActivity(DJ_Mixer_Splash_Screen.class).setup().get();
            // Waits for the response to be handled, then idles so posted work runs; with no
            // entries nothing is stored and the splash must not be finishing yet.
            assertTrue(Host.idleUntil(() -> splash.successFlag == 1));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(DJ_Mixer_Splash_Screen.adConfigs.isEmpty());
            assertFalse(splash.isFinishing());
        } finally {
            // Runs even if an assertion fails; the 0 delay stops the server without waiting for
            // open exchanges.
            empty.stop(0);
        }
    }

    @Test
    public void withoutPermissionsItAsksAndARefusalClosesIt() throws Exception {
        adService = Host.adService("check_ad_splash", "admob", "off");
        // No storage grant here, so setup asks for write and then read storage.
        splash = Robolectric.buildActivity(DJ_Mixer_Splash_Screen.class).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[1]);
        // Takes off the queue the activity the permission request started, so the later null check
        // sees only what the answer starts.
        shadowOf(splash).getNextStartedActivity(); // the system's permission request

        // Request code 1; one denied entry is enough to finish the splash without starting
        // anything.
        splash.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash = Robolectric.buildActivity(DJ_Mixer_Splash_Screen.class).setup().get();
        shadowOf(splash).getNextStartedActivity();
        // With both permissions granted the flow goes on to the start screen.
        splash.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        startScreenOpened();
    }
}
