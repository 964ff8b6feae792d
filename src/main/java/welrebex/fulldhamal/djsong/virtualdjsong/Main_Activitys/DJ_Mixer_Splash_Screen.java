/*
 * Launch splash screen that first needs both storage permissions, then posts the app's package
 * name to an ad-config service and schedules a SplashTimerTask for 7000 ms. The JSON answer
 * refills the static adConfigs list, and only its first entry decides which interstitial (AdMob,
 * Facebook or Appnext) loads for the splash. Any other value sends the user straight to
 * DJ_Mixer_StartActivity. Once a branch is chosen the timer is cancelled, and leaving the screen
 * then depends on the ad callbacks or the listener classes that receive this activity. Back
 * presses are ignored throughout.
 */
package welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;


import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;


import welrebex.fulldhamal.djsong.virtualdjsong.ads.AdConfig;
import welrebex.fulldhamal.djsong.virtualdjsong.ads.AdmobAdListener;
import welrebex.fulldhamal.djsong.virtualdjsong.ads.FbAdListener;
import welrebex.fulldhamal.djsong.virtualdjsong.ads.SplashTimerTask;

import java.util.ArrayList;
import java.util.Timer;

import welrebex.fulldhamal.djsong.virtualdjsong.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DJ_Mixer_Splash_Screen extends AppCompatActivity {

    /**
     * Assigned in onCreate before any fetch; fetchAdConfig reads the package name from it.
     */
    public Context context;
    public AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Holds the "success" integer of the latest answer; any value other than 1 returns before
     * adConfigs is cleared, so the list keeps whatever an earlier fetch left.
     */
    public int successFlag = 0;
    /**
     * Static, so parsed entries outlive this activity for the rest of the process.
     */
    public static ArrayList<AdConfig> adConfigs = new ArrayList<>();
    public InterstitialAd fbInterstitial;
    public Interstitial appnextInterstitial;
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Each ad-loading branch skips its load while this is true; it starts false.
     */
    public boolean adShown;
    /**
     * Stays null until both permissions are held; every branch checks for null before cancelling
     * it.
     */
    public Timer timer;
    /**
     * The showingAd layout, made visible for the 5 s between an Appnext ad loading and being
     * shown.
     */
    public LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws an
        // AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_screen);
        context = DJ_Mixer_Splash_Screen.this;
        adContainer = (LinearLayout) findViewById(R.id.showingAd);
        try {
            // LOLLIPOP is API 21, so this covers API 22 and up; on 21 or lower nothing below runs,
            // so no fetch and no timer start.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                int writeState = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int readState = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                // Both permissions must be held before the config fetch and the timer start.
                if (writeState == PackageManager.PERMISSION_GRANTED && readState == PackageManager.PERMISSION_GRANTED) {
                    fetchAdConfig();
                    // The task is handed this activity so it can act on it when the 7000 ms
                    // elapse.
                    SplashTimerTask splashTimerTask = new SplashTimerTask(DJ_Mixer_Splash_Screen.this);
                    timer = new Timer();
                    // This is a 7000 ms fallback. Every splash branch cancels it once the config
                    // arrives; the "off" and unknown branches navigate at once.
                    timer.schedule(splashTimerTask, 7000);
                } else {
                    // Request code 1 matches the case in onRequestPermissionsResult, and the order
                    // here fixes grantResults[0] as write and grantResults[1] as read.
                    ActivityCompat.requestPermissions(DJ_Mixer_Splash_Screen.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permission[], int[] grantResults) {
        // Only request code 1 is handled; any other code does nothing.
        switch (requestCode) {
            case 1:
                // Both granted takes the same path as onCreate; if either is denied, the splash
                // closes via finish.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    fetchAdConfig();
                    SplashTimerTask splashTimerTask = new SplashTimerTask(DJ_Mixer_Splash_Screen.this);
                    timer = new Timer();
                    timer.schedule(splashTimerTask, 7000);
                } else {
                    finish();
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts form field "packagename" to the URL in system property "adservice.url", falling back
     * to a built-in default; everything after that happens in the response callbacks.
     */
    public final void fetchAdConfig() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("packagename", context.getPackageName());
        httpClient.post(System.getProperty("adservice.url", "https://ads.example/adservice/get_Green_SHELL.php"), requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                response.toString();
                try {
                    JSONObject jsonObject;
                    // Parses a fresh copy of the response from its string form; the rest of the
                    // parse reads only from this copy.
                    jsonObject = new JSONObject(String.valueOf(response));
                    // getInt throws JSONException when "success" is missing, which the catch below
                    // absorbs.
                    successFlag = jsonObject.getInt("success");
                    if (successFlag != 1) {
                        return;
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Cleared only after success is confirmed, so a failed answer never empties
                    // the list.
                    adConfigs.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject temp = jsonArray.getJSONObject(i);
                        Log.i("ARRAY : ", "" + temp);
                        // getBoolean and getString throw JSONException for a missing key, so one
                        // absent field stops the loop and leaves only the entries added before it.
                        boolean check_native = temp.getBoolean("check_native");
                        String native_url = temp.getString("native_url");
                        String packagename = temp.getString("packagename");
                        String admob_appid = temp.getString("admob_appid");
                        String admob_splash_id = temp.getString("admob_splash_id");
                        String main_inter_id = temp.getString("main_inter_id");
                        String admob_native_id = temp.getString("admob_native_id");
                        String startappid = temp.getString("startappid");
                        String appnext_inter_id = temp.getString("appnext_inter_id");
                        String appnext_banner_id = temp.getString("appnext_banner_id");
                        temp.getString("appnext_native_id");
                        String check_ad_banner = temp.getString("check_ad_banner");
                        String check_ad_native = temp.getString("check_ad_native");
                        String check_ad_splash = temp.getString("check_ad_splash");
                        String check_ad_getstart = temp.getString("check_ad_getstart");
                        String check_ad_tapto_start = temp.getString("check_ad_tapto_start");
                        String check_ad_exit_inter = temp.getString("check_ad_exit_inter");
                        String check_ad_dj_mixer = temp.getString("check_ad_dj_mixer");
                        String gamezop_url = temp.getString("gamezop_url");
                        String check_gamezop_btn = temp.getString("check_gamezop_btn");
                        String qureka_url = temp.getString("qureka_url");
                        String check_qureka_btn = temp.getString("check_qureka_btn");
                        String fb_inter1 = temp.getString("fb_inter1");
                        String fb_inter2 = temp.getString("fb_inter2");
                        String fb_inter3 = temp.getString("fb_inter3");
                        String fb_inter4 = temp.getString("fb_inter4");
                        String fb_native_banner1 = temp.getString("fb_native_banner1");
                        String fb_native_banner2 = temp.getString("fb_native_banner2");
                        String fb_native_banner3 = temp.getString("fb_native_banner3");
                        String fb_native_banner4 = temp.getString("fb_native_banner4");
                        // Field names differ from the JSON keys: for example check_ad_banner goes
                        // to type, main_inter_id to admobInterstitialId, fb_inter2 to
                        // fbInterstitialId and fb_inter3 to facebookInterstitialId.
                        AdConfig adConfig = new AdConfig();
                        adConfig.checkNative = (check_native);
                        adConfig.nativeUrl = (native_url);
                        adConfig.packageName = (packagename);
                        adConfig.type = (check_ad_banner);
                        adConfig.nativeAdNetwork = (check_ad_native);
                        adConfig.admobSplashId = (admob_splash_id);
                        adConfig.admobAppId = (admob_appid);
                        adConfig.admobInterstitialId = (main_inter_id);
                        adConfig.admobNativeId = (admob_native_id);
                        adConfig.startAppId = (startappid);
                        adConfig.appnextInterId = (appnext_inter_id);
                        adConfig.appnextBannerId = (appnext_banner_id);
                        adConfig.checkAdSplash = (check_ad_splash);
                        adConfig.checkAdGetStart = (check_ad_getstart);
                        adConfig.startAdNetwork = (check_ad_tapto_start);
                        adConfig.exitAdNetwork = (check_ad_exit_inter);
                        adConfig.adType = (check_ad_dj_mixer);
                        adConfig.gamezopUrl = (gamezop_url);
                        adConfig.gamezopStatus = (check_gamezop_btn);
                        adConfig.qurekaUrl = (qureka_url);
                        adConfig.qurekaStatus = (check_qureka_btn);
                        adConfig.fbInter1 = (fb_inter1);
                        adConfig.fbInterstitialId = (fb_inter2);
                        adConfig.facebookInterstitialId = (fb_inter3);
                        adConfig.fbInter4 = (fb_inter4);
                        adConfig.fbNativeBannerId = (fb_native_banner1);
                        adConfig.fbNativeBanner2 = (fb_native_banner2);
                        adConfig.fbNativeBanner3 = (fb_native_banner3);
                        adConfig.fbNativeBanner4 = (fb_native_banner4);
                        // adConfigs is static; each successful fetch replaces what an earlier one
                        // in the same process left, so index 0 is this answer's first entry.
                        adConfigs.add(adConfig);
                    }
                    // Only the first entry decides the ad setup. An empty "data" array makes
                    // get(0) throw IndexOutOfBoundsException, which is caught below like a
                    // JSONException and leaves the timer to advance.
                    MobileAds.initialize(DJ_Mixer_Splash_Screen.this, adConfigs.get(0).admobAppId);
                    // Pick the splash ad network from the config, or go straight to the start screen.
                    if (adConfigs.get(0).checkAdSplash.equalsIgnoreCase("admob")) {
                        // cancel stops the pending splash task, and purge removes it from the
                        // timer's queue.
                        if (timer != null) {
                            timer.cancel();
                            timer.purge();
                        }
                        // Shows the AdMob splash interstitial; what happens after it closes or
                        // fails is up to AdmobAdListener.
                        if (!adShown) {
                            loadAdmobAd(DJ_Mixer_Splash_Screen.this);
                        }
                    } else {

                        // All checks use equalsIgnoreCase, so "FB" or "Admob" match too; the fb
                        // case is handled in the outer else further down.
                        if (!adConfigs.get(0).checkAdSplash.equalsIgnoreCase("fb")) {
                            if (adConfigs.get(0).checkAdSplash.equalsIgnoreCase("appnext")) {
                                if (timer != null) {
                                    timer.cancel();
                                    timer.purge();
                                }
                                if (!adShown) {
                                    loadAppnextAd();
                                }
                            } else if (adConfigs.get(0).checkAdSplash.equalsIgnoreCase("off")) {
                                // For "off", cancelling the timer keeps the task from running
                                // after this activity has already moved on.
                                if (timer != null) timer.cancel();
                                Intent in = new Intent(DJ_Mixer_Splash_Screen.this, DJ_Mixer_StartActivity.class);
                                // The start screen opens without a transition animation.
                                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(in);
                                // Finishing removes the splash from the back stack, so Back from
                                // the start screen does not return here.
                                finish();
                            } else {
                                // Any unrecognised value, an empty string included, behaves
                                // exactly like "off".
                                if (timer != null) timer.cancel();
                                Intent in = new Intent(DJ_Mixer_Splash_Screen.this, DJ_Mixer_StartActivity.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(in);
                                finish();
                            }
                        } else {
                            if (timer != null) {
                                timer.cancel();
                                timer.purge();
                            }
                            if (!adShown) {
                                // The Facebook splash uses fbInter1, read from key fb_inter1, not
                                // fbInterstitialId.
                                fbInterstitial = new InterstitialAd(DJ_Mixer_Splash_Screen.this, adConfigs.get(0).fbInter1);
                                fbInterstitial.loadAd();
                                try {
                                    // FbAdListener receives this activity; any exception while
                                    // attaching it is dropped.
                                    fbInterstitial.setAdListener(new FbAdListener(DJ_Mixer_Splash_Screen.this));
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                } catch (JSONException | IndexOutOfBoundsException e) {
                    // Covers malformed JSON and an empty list reaching get(0); the timer has
                    // already been cancelled or left running, depending on where the throw
                    // happened.
                    e.printStackTrace();
                }
            }

            // Nothing is done on an HTTP failure, so the scheduled timer task is the only pending
            // step.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * Creates an Appnext interstitial from the first config entry, attaches all callbacks, then
     * starts the load. Once loaded, the ad appears about 5000 ms later.
     */
    public void loadAppnextAd() {
        appnextInterstitial = new Interstitial(DJ_Mixer_Splash_Screen.this, adConfigs.get(0).appnextInterId);
        try {
            appnextInterstitial.setOnAdClickedCallback(new OnAdClicked() {
                @Override
                public void adClicked() {
                }
            });
            appnextInterstitial.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {
                    // Closing the ad opens the start screen and finishes the splash, the same exit
                    // used on error.
                    Intent in = new Intent(DJ_Mixer_Splash_Screen.this, DJ_Mixer_StartActivity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(in);
                    finish();

                    // Starts a new load on the same instance after the activity has been finished.
                    appnextInterstitial.loadAd();
                }
            });
            appnextInterstitial.setOnAdErrorCallback(new OnAdError() {
                @Override
                public void adError(String s) {
                    // A load or display error goes straight to the start screen, so the user is
                    // never left on the splash.
                    Intent in = new Intent(DJ_Mixer_Splash_Screen.this, DJ_Mixer_StartActivity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(in);
                    finish();
                }
            });
            appnextInterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                @Override
                public void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {
                    // The container stays visible until the delayed step hides it and shows the
                    // ad, 5000 ms after the load completes.
                    adContainer.setVisibility(View.VISIBLE);
                    // A Handler made with no arguments posts to the current thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adContainer.setVisibility(View.GONE);
                            appnextInterstitial.showAd();
                        }
                    }, 5000);
                }
            });
            // Loading starts only after every callback is attached.
            appnextInterstitial.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The method is static and takes the activity explicitly. The result is stored in
     * admobInterstitial on that activity.
     */
    public static void loadAdmobAd(DJ_Mixer_Splash_Screen splashScreen) {
        // Builds a new AdMob interstitial each call, replacing any earlier one on the activity.
        splashScreen.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(splashScreen);
        try {
            // Uses admobSplashId from the first entry; an empty list throws here and the empty
            // catch absorbs it.
            splashScreen.admobInterstitial.setAdUnitId(adConfigs.get(0).admobSplashId);

            // AdmobAdListener receives the activity and handles the ad's load, close and error
            // events.
            splashScreen.admobInterstitial.setAdListener(new AdmobAdListener(splashScreen));
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
            splashScreen.admobInterstitial.loadAd(adRequest);
        } catch (Exception e) {

        }
    }

    /**
     * The body is empty and super is not called, so Back neither finishes nor leaves the splash.
     */
    @Override
    public void onBackPressed() {}
}
