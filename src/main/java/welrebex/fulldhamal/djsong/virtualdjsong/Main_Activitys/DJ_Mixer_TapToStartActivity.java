/*
 * Serves as the start screen before the DJ studio: a tap opens DJ_Mixer_Main_dj_studio, and the
 * back key opens an exit sheet, each of which may first show a full-screen ad. onCreate reads
 * entry 0 of the static DJ_Mixer_Splash_Screen.adConfigs to choose the native or banner network,
 * whether the qureka and gamezop views show, and the network for each interstitial. It then
 * preloads Appnext, AdMob and Facebook interstitials so the click handlers can show whichever one
 * is ready. AdGridAdapter fills a grid from the static DJ_Mixer_StartActivity.adAppList, and the
 * other buttons open the store, a share chooser or URLs from those two lists.
 */
package welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.squareup.picasso.Picasso;


import dj.mixer.app.ads.helpers.AdViewHolder;
import dj.mixer.app.ads.helpers.AdmobInterstitialListener;
import dj.mixer.app.ads.helpers.AdmobNativeAdListener;
import dj.mixer.app.ads.helpers.AppnextAdClosedCallback;
import dj.mixer.app.ads.helpers.AppnextAdErrorCallback;
import dj.mixer.app.ads.helpers.AppnextBannerListener;
import dj.mixer.app.ads.helpers.ColorHelper;
import dj.mixer.app.ads.helpers.FbInterstitialListener;
import dj.mixer.app.ads.helpers.FbNativeBannerListener;
import dj.mixer.app.ads.helpers.ItemClickSupport;
import dj.mixer.app.ads.helpers.MoreAppClickListener;

import java.util.ArrayList;

import welrebex.fulldhamal.djsong.virtualdjsong.DJ_Mixer_Main_dj_studio;
import welrebex.fulldhamal.djsong.virtualdjsong.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Shares its state through public fields, which onCreate fills and which click handlers and the
 * helper listeners built with this activity can reach.
 */
public class DJ_Mixer_TapToStartActivity extends AppCompatActivity {
    public ImageView tapToStartButton;
    public CardView topAdCard;
    public ImageView privacyButton, moreAppButton, rateButton, shareButton,gamezopButton;
    public Context context;
    public AdGridAdapter adapter;
    public RecyclerView adRecyclerView;
    public AsyncHttpClient httpClient = new AsyncHttpClient();
    public StartAppNativeAd startAppNativeAd;
    public NativeAdDetails nativeAdDetails = null;
    public InterstitialAd fbInterstitial;
    public LinearLayout bannerContainer;
    public NativeAdLayout fbNativeLayout;
    public NativeBannerAd fbNativeBanner;
    public CardView qurekaCard;
    public ImageView qurekaButton;
    public GifImageView qurekaGif;
    public RelativeLayout localAdLayout, exitYesLayout, exitNoLayout;
    /**
     * The tap-to-start handler sets lastAction, exitAction and tapAction to 1, and the exit
     * handler sets them to 2, before any interstitial is shown. pendingAction is not assigned
     * anywhere in this class.
     */
    public int exitAction, tapAction,pendingAction,lastAction;
    public BannerView appnextBanner;
    public Interstitial appnextInterstitial;
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    public BottomSheetDialog exitDialog;
    /**
     * Stays null unless the startapp native branch looks it up, and nativeAdListener checks it
     * before use.
     */
    public ImageView freeAppImage = null;
    public TextView freeAppText = null;

    /**
     * Runs before onCreate, so startAppNativeAd exists when onCreate loads it. The
     * nativeAdListener field initializer also runs at construction, so that field is already set
     * by then.
     */
    public DJ_Mixer_TapToStartActivity() {
        // The StartApp ad instance is only created, never kept.
        new StartAppAd(this);
        startAppNativeAd = new StartAppNativeAd(this);
    }

    /**
     * Ignores appName and passes packageName to openPlayStore. That call uses the activity's
     * context field, so it only works after onCreate has run.
     */
    public static void openAppStorePage(DJ_Mixer_TapToStartActivity activity, String appName, String packageName) {
        activity.openPlayStore(packageName);
    }

    /**
     * Replaces the default back behaviour: a new sheet is built on every press, and the activity
     * is not closed unless the user picks one of the sheet's two rows.
     */
    @Override
    public void onBackPressed() {
        exitDialog = new BottomSheetDialog(this,R.style.SheetDialog);
        View view = getLayoutInflater().inflate(R.layout.bottom_dialog, null);
        exitDialog.setContentView(view);
        exitDialog.setCancelable(true);
        exitDialog.show();

        // These lookups run after show(), and view is the layout inflated for this sheet, so both
        // rows come from the sheet and not from the activity layout.
        exitYesLayout = (RelativeLayout) view.findViewById(R.id.exit_yes);
        exitNoLayout = (RelativeLayout) view.findViewById(R.id.exit_no);
        exitYesLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {

                  exitDialog.dismiss();
                  // Without any config entry, the exit goes straight to DJ_Mixer_Thanku and skips
                  // all ads.
                  if(DJ_Mixer_Splash_Screen.adConfigs!=null&&DJ_Mixer_Splash_Screen.adConfigs.size()>0){
                    lastAction=2;
                    exitAction = 2;
                    tapAction = 2;
                    // Picks the exit interstitial from exitAdNetwork. If the chosen ad is ready,
                    // it is shown and this handler neither navigates nor finishes. Otherwise it
                    // opens DJ_Mixer_Thanku and finishes. Any value other than the five names
                    // listed lands in the final else, which behaves like "off".
                    if(DJ_Mixer_Splash_Screen.adConfigs.get(0).exitAdNetwork.equals("admob"))
                    {
                        // admobInterstitial is created in onCreate only when a config entry
                        // exists, and this branch is also only reached when one exists.
                        if (admobInterstitial.isLoaded()) {
                            admobInterstitial.show();
                        } else {
                            Intent i= new Intent(DJ_Mixer_TapToStartActivity.this,DJ_Mixer_Thanku.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            finish();
                        }
                    }else if(DJ_Mixer_Splash_Screen.adConfigs.get(0).exitAdNetwork.equals("fb"))
                    {
                        // The null check covers the case where onCreate never reached the Facebook
                        // setup.
                        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                            fbInterstitial.show();
                        } else {
                            Intent i= new Intent(DJ_Mixer_TapToStartActivity.this,DJ_Mixer_Thanku.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            finish();
                        }
                    }else if(DJ_Mixer_Splash_Screen.adConfigs.get(0).exitAdNetwork.equals("appnext"))
                    {
                        if (appnextInterstitial.isAdLoaded()) {
                            appnextInterstitial.showAd();
                        }else {
                            Intent i= new Intent(DJ_Mixer_TapToStartActivity.this,DJ_Mixer_Thanku.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            finish();
                        }
                    }
                    else if(DJ_Mixer_Splash_Screen.adConfigs.get(0).exitAdNetwork.equals("startapp"))
                    {
                        // For startapp there is no readiness check: DJ_Mixer_Thanku starts and
                        // this activity finishes first, and then StartAppAd.showAd is called with
                        // this activity.
                        Intent i= new Intent(DJ_Mixer_TapToStartActivity.this,DJ_Mixer_Thanku.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        finish();
                        StartAppAd.showAd(DJ_Mixer_TapToStartActivity.this);
                    }else if(DJ_Mixer_Splash_Screen.adConfigs.get(0).exitAdNetwork.equals("off")){
                        Intent i= new Intent(DJ_Mixer_TapToStartActivity.this,DJ_Mixer_Thanku.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        finish();
                    }
                      else{
                          Intent i= new Intent(DJ_Mixer_TapToStartActivity.this,DJ_Mixer_Thanku.class);
                          i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                          startActivity(i);
                          finish();
                      }

                }
                else
                {
                    Intent i= new Intent(DJ_Mixer_TapToStartActivity.this,DJ_Mixer_Thanku.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    finish();
                }

            }
        });

        exitNoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No dismisses the sheet, returns to DJ_Mixer_StartActivity and ends this
                // activity. Yes dismisses the sheet as well.
                exitDialog.dismiss();
                Intent i= new Intent(DJ_Mixer_TapToStartActivity.this,DJ_Mixer_StartActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Wires up every view, then configures ads only when adConfigs has an entry. The click
     * listeners attached at the end are set up whether or not a config exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navaratri_tap_to_start_activity);
        context = DJ_Mixer_TapToStartActivity.this;

        tapToStartButton = findViewById(R.id.btn_taptostart);
        privacyButton = findViewById(R.id.btn_privacy);


        moreAppButton = findViewById(R.id.btn_moreapp);


        rateButton = findViewById(R.id.rate);


        shareButton = findViewById(R.id.share);

        qurekaCard = (CardView) findViewById(R.id.qurekaplay);
        qurekaButton = (ImageView) findViewById(R.id.qureka);
        gamezopButton=findViewById(R.id.gamezop);

        qurekaGif = (GifImageView) findViewById(R.id.acion_qureka);

        topAdCard = findViewById(R.id.top_ad);


        // Hiding and then showing the layout leaves it VISIBLE, whatever the shared list holds.
        localAdLayout = (RelativeLayout) findViewById(R.id.localad);
        localAdLayout.setVisibility(View.GONE);
        localAdLayout.setVisibility(View.VISIBLE);
        // The grid is built only for a non-null, non-empty list. This matters because
        // AdGridAdapter.getItemCount reads the list's size directly.
        boolean showRecycleview = DJ_Mixer_StartActivity.adAppList != null && DJ_Mixer_StartActivity.adAppList.size() > 0;
        if (showRecycleview) {
            adRecyclerView = (RecyclerView) findViewById(R.id.ad_recycle_view);
            adRecyclerView.setHasFixedSize(true);
            // Freezing the layout stops the RecyclerView from running layout and scroll passes, so
            // the grid stays as first laid out.
            adRecyclerView.setLayoutFrozen(true);
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            adRecyclerView.setLayoutManager(mLayoutManager);
            adapter = new AdGridAdapter(context);
            adRecyclerView.setAdapter(adapter);

            // Reuses the ItemClickSupport already stored in the view's tag, or creates one when
            // the tag holds none. Its click listener is then pointed at a MoreAppClickListener for
            // this activity.
            ItemClickSupport itemClick = (ItemClickSupport) adRecyclerView.getTag(R.id.item_click_support);
            if (itemClick == null) {
                itemClick = new ItemClickSupport(adRecyclerView);
            }
            itemClick.onItemClickListener = new MoreAppClickListener(DJ_Mixer_TapToStartActivity.this);

        }
        if(DJ_Mixer_Splash_Screen.adConfigs!=null&&DJ_Mixer_Splash_Screen.adConfigs.size()>0) {
            // Only the exact values "on" and "off" change visibility. Any other qurekaStatus
            // leaves the three views as the layout declares them.
            if(DJ_Mixer_Splash_Screen.adConfigs.get(0).qurekaStatus.equals("on")) {
                qurekaCard.setVisibility(View.VISIBLE);
                qurekaButton.setVisibility(View.VISIBLE);
                qurekaGif.setVisibility(View.VISIBLE);
            }else if(DJ_Mixer_Splash_Screen.adConfigs.get(0).qurekaStatus.equals("off")){
                qurekaCard.setVisibility(View.GONE);
                qurekaButton.setVisibility(View.GONE);
                qurekaGif.setVisibility(View.GONE);
            }
            if(DJ_Mixer_Splash_Screen.adConfigs.get(0).gamezopStatus.equals("on")) {
                gamezopButton.setVisibility(View.VISIBLE);
            }else if(DJ_Mixer_Splash_Screen.adConfigs.get(0).gamezopStatus.equals("off")){
                // INVISIBLE, unlike the GONE used for the qureka views, keeps the gamezop button's
                // space in the layout.
                gamezopButton.setVisibility(View.INVISIBLE);
            }
            // Exactly one native or banner network is set up, based on nativeAdNetwork. An unknown
            // value sets up none of them.
            if (DJ_Mixer_Splash_Screen.adConfigs.get(0).nativeAdNetwork.equals("admob")) {


                    // Builds the AdMob native ad loader and requests one ad.
                    try {
                        String adUnitId = DJ_Mixer_Splash_Screen.adConfigs.get(0).admobNativeId;
                        AdmobNativeAdListener nativeListener = new AdmobNativeAdListener(DJ_Mixer_TapToStartActivity.this);
                        // The loaded unified native ad is delivered to AdmobNativeAdListener,
                        // which is built with this activity. The try block means any exception
                        // during setup leaves the slot empty without stopping onCreate.
                        AdLoader adLoader = new AdLoader.Builder(DJ_Mixer_TapToStartActivity.this, adUnitId)
                                .forUnifiedNativeAd(nativeListener)
                                .build();
                        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                        adLoader.loadAd(adRequest);
                    } catch (Exception e) {

                    }

            } else if (DJ_Mixer_Splash_Screen.adConfigs.get(0).nativeAdNetwork.equals("fb")) {
                // Loading starts right away. Results go to FbNativeBannerListener, which holds
                // this activity.
                fbNativeBanner = new NativeBannerAd(DJ_Mixer_TapToStartActivity.this, DJ_Mixer_Splash_Screen.adConfigs.get(0).fbNativeBannerId);
                NativeAdListener nativeAdListener = new FbNativeBannerListener(DJ_Mixer_TapToStartActivity.this);

                fbNativeBanner.setAdListener(nativeAdListener);
                fbNativeBanner.loadAd();

            } else if (DJ_Mixer_Splash_Screen.adConfigs.get(0).nativeAdNetwork.equals("appnext")) {

                    try {
                        // The banner is made visible as soon as its load is requested, before any
                        // result arrives. Load events go to AppnextBannerListener.
                        appnextBanner = (BannerView) findViewById(R.id.banner);
                        appnextBanner.setPlacementId(DJ_Mixer_Splash_Screen.adConfigs.get(0).appnextBannerId);
                        appnextBanner.setBannerSize(BannerSize.LARGE_BANNER);
                        appnextBanner.loadAd(new BannerAdRequest());
                        appnextBanner.setVisibility(View.VISIBLE);

                        appnextBanner.setBannerListener(new AppnextBannerListener(DJ_Mixer_TapToStartActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

            } else if (DJ_Mixer_Splash_Screen.adConfigs.get(0).nativeAdNetwork.equals("startapp")) {
                topAdCard.setVisibility(View.VISIBLE);
                freeAppImage = (ImageView)findViewById(R.id.imgFreeApp);
                freeAppText = (TextView)findViewById(R.id.txtFreeApp);

                // The text view can be absent from the layout, so it is checked before the
                // placeholder text is set.
                if (freeAppText != null)
                    freeAppText.setText("Loading Native Ad...");

                // Asks for a single native ad with its bitmap downloaded automatically. The result
                // arrives in the nativeAdListener field, which fills freeAppImage and freeAppText.
                startAppNativeAd.loadAd(new NativeAdPreferences()
                        .setAdsNumber(1)
                        .setAutoBitmapDownload(true)
                        .setPrimaryImageSize(2), nativeAdListener);
            }

            // These interstitials are preloaded whatever the start and exit networks are, so the
            // tap and exit handlers can show any of them later. Closed and error callbacks go to
            // helper classes that hold this activity.
            appnextInterstitial = new Interstitial(DJ_Mixer_TapToStartActivity.this, DJ_Mixer_Splash_Screen.adConfigs.get(0).appnextInterId);
            appnextInterstitial.loadAd();
            appnextInterstitial.setOnAdClosedCallback(new AppnextAdClosedCallback(DJ_Mixer_TapToStartActivity.this));
            appnextInterstitial.setOnAdErrorCallback(new AppnextAdErrorCallback(DJ_Mixer_TapToStartActivity.this));
            try {
                // Built on the application context, not the activity. loadAdmobBanner sends its
                // first load request once the listener is attached.
                admobInterstitial = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
                admobInterstitial.setAdUnitId(DJ_Mixer_Splash_Screen.adConfigs.get(0).admobInterstitialId);
                admobInterstitial.setAdListener(new AdmobInterstitialListener(DJ_Mixer_TapToStartActivity.this));
                loadAdmobBanner();
            } catch (Exception e) {

            }
            // Created outside the try block, so fbInterstitial is non-null whenever a config entry
            // exists, even if the listener setup or load that follows throws.
            fbInterstitial = new InterstitialAd(DJ_Mixer_TapToStartActivity.this, DJ_Mixer_Splash_Screen.adConfigs.get(0).fbInterstitialId);

            try {
                InterstitialAdListener interstitialAdListener = new FbInterstitialListener(DJ_Mixer_TapToStartActivity.this);

                fbInterstitial.setAdListener(interstitialAdListener);
                fbInterstitial.loadAd();
            } catch (Exception e) {
            }

        }
// Each of the four handlers below builds the same intent shape. It is an ACTION_VIEW intent
// carrying the custom-tabs SESSION extra (a null binder), a toolbar colour and an instant-apps
// flag, and it is locked to one browser package. The URL is read from adConfigs entry 0 at click
// time.
gamezopButton.setOnClickListener(new View.OnClickListener() {
    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        final Bundle extras = new Bundle();

        // Putting the SESSION key in the extras, even with a null binder, is what marks the VIEW
        // intent as a custom-tab request.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ColorHelper.getColor(DJ_Mixer_TapToStartActivity.this, R.color.colorPrimary));

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        intent.setPackage("com.android.chrome");
        intent.setData(Uri.parse(DJ_Mixer_Splash_Screen.adConfigs.get(0).gamezopUrl));
        startActivity(intent, null);
    }
});
// The qureka card, image and GIF all open the same qurekaUrl, so tapping any of the three views
// has the same effect.
qurekaCard.setOnClickListener(new View.OnClickListener() {
    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        final Bundle extras = new Bundle();

        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ColorHelper.getColor(DJ_Mixer_TapToStartActivity.this, R.color.colorPrimary));

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        intent.setPackage("com.android.chrome");
        intent.setData(Uri.parse(DJ_Mixer_Splash_Screen.adConfigs.get(0).qurekaUrl));
        startActivity(intent, null);
    }
});

qurekaButton.setOnClickListener(new View.OnClickListener() {
    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        final Bundle extras = new Bundle();

        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ColorHelper.getColor(DJ_Mixer_TapToStartActivity.this, R.color.colorPrimary));

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        intent.setPackage("com.android.chrome");
        intent.setData(Uri.parse(DJ_Mixer_Splash_Screen.adConfigs.get(0).qurekaUrl));
        startActivity(intent, null);
    }
});
        qurekaGif.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                final Bundle extras = new Bundle();

                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras);

                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ColorHelper.getColor(DJ_Mixer_TapToStartActivity.this, R.color.colorPrimary));

                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(DJ_Mixer_Splash_Screen.adConfigs.get(0).qurekaUrl));
                startActivity(intent, null);
            }
        });

        // Mirrors the exit flow with action value 1 and startAdNetwork. A ready ad is shown
        // without navigating. Otherwise DJ_Mixer_Main_dj_studio opens with CLEAR_TOP. This
        // activity is not finished, so the back key from the studio can return here.
        tapToStartButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (DJ_Mixer_Splash_Screen.adConfigs != null && DJ_Mixer_Splash_Screen.adConfigs.size() > 0) {
                    lastAction=1;
                    exitAction = 1;
                    tapAction = 1;
                    if (DJ_Mixer_Splash_Screen.adConfigs.get(0).startAdNetwork.equals("admob")) {
                        if (admobInterstitial.isLoaded()) {
                            admobInterstitial.show();
                        } else {
                            Intent intent = new Intent(DJ_Mixer_TapToStartActivity.this, DJ_Mixer_Main_dj_studio.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    } else if (DJ_Mixer_Splash_Screen.adConfigs.get(0).startAdNetwork.equals("fb")) {

                        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                            fbInterstitial.show();
                        } else {
                            Intent intent = new Intent(DJ_Mixer_TapToStartActivity.this, DJ_Mixer_Main_dj_studio.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    } else if (DJ_Mixer_Splash_Screen.adConfigs.get(0).startAdNetwork.equals("appnext")) {
                        if (appnextInterstitial.isAdLoaded()) {
                            appnextInterstitial.showAd();
                        }else {
                            Intent intent = new Intent(DJ_Mixer_TapToStartActivity.this, DJ_Mixer_Main_dj_studio.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    } else if(DJ_Mixer_Splash_Screen.adConfigs.get(0).startAdNetwork.equals("startapp"))
                    {
                        // For startapp the studio is started first and the ad is shown afterwards,
                        // with no readiness check.
                        Intent intent = new Intent(DJ_Mixer_TapToStartActivity.this, DJ_Mixer_Main_dj_studio.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        StartAppAd.showAd(DJ_Mixer_TapToStartActivity.this);
                    } else if(DJ_Mixer_Splash_Screen.adConfigs.get(0).startAdNetwork.equals("off"))
                    {
                        Intent intent = new Intent(DJ_Mixer_TapToStartActivity.this, DJ_Mixer_Main_dj_studio.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    else{
                        Intent intent = new Intent(DJ_Mixer_TapToStartActivity.this, DJ_Mixer_Main_dj_studio.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }

                }
                else{
                    Intent intent = new Intent(DJ_Mixer_TapToStartActivity.this, DJ_Mixer_Main_dj_studio.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

        });
        // Opens the url of the first adAppList entry. A null list, an empty list, or no app to
        // handle the URI all throw inside the try block and end as a toast.
        moreAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Application-context launches need FLAG_ACTIVITY_NEW_TASK, because that
                    // context has no task of its own.
                    intent.setData(Uri.parse(DJ_Mixer_StartActivity.adAppList.get(0).url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    DJ_Mixer_TapToStartActivity.this.getApplicationContext().startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();

                }
            }
        });


        // Tries the market: scheme first. Only when no activity handles it does the handler fall
        // back to the web store page for the same package.
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // With these flags the store page opens as a separate document task and is not
                // kept in the back stack.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Reads the title field of the first adAppList entry and parses it as the URI
                    // to view. Any failure, including an empty or null list, ends in the same
                    // toast.
                    intent.setData(Uri.parse(DJ_Mixer_StartActivity.adAppList.get(0).title));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    DJ_Mixer_TapToStartActivity.this.getApplicationContext().startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();

                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the app label's resource id so the share subject is the app name. The body
                // adds the web store link built from getPackageName().
                int stringId = DJ_Mixer_TapToStartActivity.this.getApplicationInfo().labelRes;

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareSubject = getString(stringId);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                String storeLink = "https://play.google.com/store/apps/details?id=" + getPackageName();


                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Install this cool application:  " + storeLink);

                // The chooser lets the user pick the target app and always shows the "Share link:"
                // title.
                startActivity(Intent.createChooser(sharingIntent, "Share link:"));
            }
        });
    }

    /**
     * Builds one grid cell for each adAppList entry. It is only created once onCreate has checked
     * that the list is non-null and non-empty.
     */
    public class AdGridAdapter extends RecyclerView.Adapter {

        public Context context;

        public AdGridAdapter(Context context) {
            super();
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.adview_listitem, viewGroup, false);
            // AdViewHolder provides the iconView and nameView that onBindViewHolder fills.
            return new AdViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

            // Each row reads its own position i from the shared list. The icon comes from the
            // album field through Picasso, and the label comes from the artist field.
            final AdViewHolder holder = (AdViewHolder) viewHolder;
            try {
                Picasso.with(context).load(DJ_Mixer_StartActivity.adAppList.get(i).album).into(holder.iconView, null);
                holder.nameView.setText(DJ_Mixer_StartActivity.adAppList.get(i).artist);
                holder.nameView.setTextSize(11);
                // Selecting the label lets a marquee ellipsize, if the layout sets one, scroll the
                // text.
                holder.nameView.setSelected(true);
            } catch (Exception e) {

            }

        }

        @Override
        public int getItemCount() {
            // Reads the live list size on every call, so any change to the static list shows up
            // the next time the grid lays out.
            return DJ_Mixer_StartActivity.adAppList.size();
        }
    }

    /**
     * Tries a market: URI for the given package id and falls back to the web store page on
     * ActivityNotFoundException. It needs the context field that onCreate sets.
     */
    public final void openPlayStore(String link) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + link)));
        }
    }
    /**
     * Sends a load request to the AdMob interstitial, not to a banner. onCreate calls it after the
     * ad unit id and listener are set, and the handlers later check isLoaded().
     */
    public final void loadAdmobBanner() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        admobInterstitial.loadAd(adRequest);
    }

    /**
     * Click handler that takes no action.
     */
    public void freeAppClick(View view) {
    }

    /**
     * Handles the StartApp native ad result for the startapp branch of onCreate, writing into the
     * views that branch looked up.
     */
    public AdEventListener nativeAdListener = new AdEventListener() {
        @Override
        public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
            ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();

            // An empty result keeps any earlier nativeAdDetails, so an older ad can still be
            // shown.
            if (ads.size() > 0) {
                nativeAdDetails = ads.get(0);
            }

            // Returns without doing anything when the views were never looked up, which happens
            // whenever nativeAdNetwork is not startapp.
            if (nativeAdDetails == null ||
                    freeAppImage == null ||
                    freeAppText == null)
                return;

            freeAppImage.setEnabled(true);
            freeAppText.setEnabled(true);
            freeAppImage.setImageBitmap(nativeAdDetails.getImageBitmap());
            freeAppText.setText(nativeAdDetails.getTitle());
        }

        @Override
        public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
            // Replaces the loading text with an error message and leaves the image as it was.
            if (freeAppText != null)
                freeAppText.setText("Error while loading Native Ad");
        }
    };

}
