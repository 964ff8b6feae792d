/*
 * Lists the MP3 files that the media store marks as music and returns the tapped file's path to
 * the caller as the "url" extra with RESULT_OK. onCreate loads one ad, chosen by the first entry
 * of the splash screen's static ad config list. It then queries external and internal audio, fills
 * filePaths and a parallel displayNames vector, and binds them to the list view. While this screen
 * is paused, it pauses any playing deck and loop players held statically by
 * DJ_Mixer_Main_dj_studio and flags them, and on resume it restarts only the flagged ones.
 */
package welrebex.fulldhamal.djsong.virtualdjsong;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;


import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;


import dj.mixer.app.ads.helpers.AdmobNativeAdListener;
import dj.mixer.app.ads.helpers.AppnextBannerListener;
import dj.mixer.common.components.FacebookNativeBannerListener;
import dj.mixer.common.components.Game;
import dj.mixer.common.components.SongListAdapter;

import java.util.ArrayList;
import java.util.Vector;

import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_Splash_Screen;

public class DJ_Mixer_ListViewActivity extends AppCompatActivity {
    public Context context;
    public Toolbar toolbar;
    public ListView listView;
    /**
     * Absolute paths of the listed songs, with external storage first. List position i maps to
     * element i, which the click handler relies on.
     */
    public Vector<String> filePaths;
    public Vector<String> displayNames;
    public int selectedIndex;
    public String selectedUrl;
    public LinearLayout adContainer;
    public TemplateView admobTemplateView;
    public CardView topAdCard;
    public NativeAdLayout facebookAdLayout;
    public NativeBannerAd facebookNativeAd;
    public BannerView appnextBanner;
    public StartAppNativeAd startAppNativeAd;
    public NativeAdDetails nativeAdDetails;
    public ImageView adImage;
    public TextView adTitle;
    /**
     * Built at construction, so it can capture filePaths through the inner class before onCreate
     * fills it.
     */
    public AdapterView.OnItemClickListener itemClickListener = new ItemClickHandler();

    /**
     * Runs before onCreate: the vectors start empty so onCreate only appends, and the native ad
     * object exists before the "startapp" branch loads into it.
     */
    public DJ_Mixer_ListViewActivity() {
        selectedIndex = 0;
        new StartAppAd(this);
        startAppNativeAd = new StartAppNativeAd(this);
        nativeAdDetails = null;
        adImage = null;
        adTitle = null;
        filePaths = new Vector<String>();
        displayNames = new Vector<String>();
    }

    /**
     * Returns null when there is no content resolver or the provider throws
     * UnsupportedOperationException, and callers treat null as no results. With limit > 0, a
     * "limit" query parameter is added to the uri, e.g. limit 10 gives ...?limit=10. Both callers
     * here pass 0, so no parameter is added.
     */
    public static Cursor queryMediaCursor(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, int limit) {
        try {
            ContentResolver resolver = context.getContentResolver();
            if (resolver == null) {
                return null;
            }
            if (limit > 0) {
                uri = uri.buildUpon().appendQueryParameter("limit", "" + limit).build();
            }

            return resolver.query(uri, projection, selection, null, null);
        } catch (UnsupportedOperationException ex) {
            return null;
        }

    }

    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        // No result is set, so the caller receives the Activity default RESULT_CANCELED rather
        // than a url.
        finish();
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.list_view_activity);

        toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        context = this;
        // Only the first config entry is used. A null or empty list means no ad is loaded, and its
        // type string selects which one branch runs.
        if (DJ_Mixer_Splash_Screen.adConfigs != null && DJ_Mixer_Splash_Screen.adConfigs.size() > 0) {
            if (DJ_Mixer_Splash_Screen.adConfigs.get(0).type.equals("admob")) {
                MobileAds.initialize(this, DJ_Mixer_Splash_Screen.adConfigs.get(0).admobAppId);
                String adUnitId = DJ_Mixer_Splash_Screen.adConfigs.get(0).admobNativeId;
                AdmobNativeAdListener nativeAdListener = new AdmobNativeAdListener(this);
                AdLoader adLoader = new AdLoader.Builder(this, adUnitId)
                        .forUnifiedNativeAd(nativeAdListener)
                        .build();
                AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                adLoader.loadAd(adRequest);

            }
            if (DJ_Mixer_Splash_Screen.adConfigs.get(0).type.equals("fb")) {
                facebookNativeAd = new NativeBannerAd(this, DJ_Mixer_Splash_Screen.adConfigs.get(0).fbNativeBannerId);
                facebookNativeAd.setAdListener(new FacebookNativeBannerListener(this));
                facebookNativeAd.loadAd();
            }
            if (DJ_Mixer_Splash_Screen.adConfigs.get(0).type.equals("appnext")) {
                // Load errors for this banner are printed and swallowed, so the song list is still
                // built.
                try {
                    appnextBanner = (BannerView) findViewById(R.id.banner);
                    appnextBanner.setPlacementId(DJ_Mixer_Splash_Screen.adConfigs.get(0).appnextBannerId);
                    appnextBanner.loadAd(new BannerAdRequest());
                    appnextBanner.setBannerSize(BannerSize.LARGE_BANNER);
                    appnextBanner.setVisibility(View.VISIBLE);
                    appnextBanner.setBannerListener(new AppnextBannerListener(this));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Shows the top ad card with placeholder text and requests one native ad with its
            // bitmap downloaded. adEventListener later fills the card, and only this branch finds
            // the image and title views it needs.
            if (DJ_Mixer_Splash_Screen.adConfigs.get(0).type.equals("startapp")) {

                topAdCard = (CardView) findViewById(R.id.top_ad);
                topAdCard.setVisibility(View.VISIBLE);

                adImage = (ImageView) findViewById(R.id.imgFreeApp);
                adTitle = (TextView) findViewById(R.id.txtFreeApp);

                if (adTitle != null)
                    adTitle.setText("Loading Native Ad...");
                startAppNativeAd.loadAd(new NativeAdPreferences()
                                .setAdsNumber(1)
                                .setAutoBitmapDownload(true)
                                .setPrimaryImageSize(2), adEventListener);
            }
        }

        String[] projection = new String[]{MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA};

        Cursor externalCursor;
        externalCursor = queryMediaCursor(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Audio.Media.IS_MUSIC + " != 0 ", null, null, 0);
        Cursor internalCursor;
        internalCursor = queryMediaCursor(this, MediaStore.Audio.Media.INTERNAL_CONTENT_URI, projection, MediaStore.Audio.Media.IS_MUSIC + " != 0 ", null, null, 0);
        String displayName;
        // Column 1 is DATA, matching the projection order. The suffix check is case-sensitive, so
        // a path ending ".MP3" is skipped.
        if (externalCursor != null) {
            for (int i = 0; i < externalCursor.getCount(); i++) {
                externalCursor.moveToPosition(i);
                String currentData = externalCursor.getString(1);
                if (currentData.endsWith("mp3")) {
                    filePaths.addElement(currentData);
                }
            }
            externalCursor.close();
        }
        if (internalCursor != null) {
            for (int i = 0; i < internalCursor.getCount(); i++) {
                internalCursor.moveToPosition(i);
                String currentData = internalCursor.getString(1);
                if (currentData.endsWith("mp3")) {
                    filePaths.addElement(currentData);
                }
            }
            internalCursor.close();
        }

        // Display name is the text after the last slash, e.g. "/sdcard/Music/a.mp3" gives "a.mp3".
        // A path with no slash stays whole, because lastIndexOf returns -1 and the substring
        // starts at 0.
        for (int i = 0; i < filePaths.size(); i++) {
            String path = filePaths.get(i);
            displayName = path.substring(path.lastIndexOf("/") + 1);
            displayNames.addElement(displayName);
        }

        ArrayList<Game> games = new ArrayList<>();

        // songPaths runs parallel to filePaths. Each Game receives the whole displayNames vector, not
        // a single name.
        String[] songPaths = new String[filePaths.size()];
        for (int i = 0; i < filePaths.size(); i++) {
            Game game = new Game(displayNames);
            games.add(game);
            songPaths[i] = filePaths.elementAt(i);
        }

        // games and songPaths have one entry per file, in filePaths order, so adapter position i
        // is file i.
        SongListAdapter dataAdapter = new SongListAdapter(this, R.layout.list_item_activity, games, songPaths);

        listView = (ListView) findViewById(R.id.listView1);
        listView.setAdapter(dataAdapter);
        listView.setOnItemClickListener(itemClickListener);
        // no audio files were found
        if (filePaths.isEmpty()) {
            Toast message = Toast.makeText(this, "no media found", Toast.LENGTH_SHORT);
            message.setGravity(Gravity.CENTER, 0, 0);
            message.show();
        } else {
            // selectedIndex is 0 here, so the first path becomes the default selection. It is only
            // returned to the caller once an item is tapped.
            this.selectedUrl = filePaths.elementAt(selectedIndex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {

        // deckPlayers and deckPausedFlags are indexed in parallel, and every player must be
        // non-null because isPlaying is called on each. Only players that were playing get
        // flagged, so onResume does not start ones the user had stopped.
        for (int i = 0; i < DJ_Mixer_Main_dj_studio.deckPlayers.length; i++) {
            if (DJ_Mixer_Main_dj_studio.deckPlayers[i].isPlaying()) {
                DJ_Mixer_Main_dj_studio.deckPlayers[i].pause();
                DJ_Mixer_Main_dj_studio.deckPausedFlags[i] = true;
            }
        }
        for (int i = 0; i < DJ_Mixer_Main_dj_studio.loopPlayers.length; i++) {
            if (DJ_Mixer_Main_dj_studio.loopPlayers[i].isPlaying()) {
                DJ_Mixer_Main_dj_studio.loopPlayers[i].pause();
                DJ_Mixer_Main_dj_studio.loopPausedFlags[i] = true;
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each flag is cleared after its restart, so a later resume does not start the same player
        // again.
        for (int i = 0; i < DJ_Mixer_Main_dj_studio.deckPlayers.length; i++) {
            if (DJ_Mixer_Main_dj_studio.deckPausedFlags[i]) {
                DJ_Mixer_Main_dj_studio.deckPlayers[i].start();
                DJ_Mixer_Main_dj_studio.deckPausedFlags[i] = false;
            }
        }
        for (int j = 0; j < DJ_Mixer_Main_dj_studio.loopPlayers.length; j++) {
            if (DJ_Mixer_Main_dj_studio.loopPausedFlags[j]) {
                DJ_Mixer_Main_dj_studio.loopPlayers[j].start();
                DJ_Mixer_Main_dj_studio.loopPausedFlags[j] = false;
            }
        }
    }

    /**
     * Picks the path whose index equals the tapped position, e.g. position 2 returns filePaths
     * element 2, and finishes with it. A position past the end of filePaths matches nothing and
     * the screen stays open.
     */
    public class ItemClickHandler implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            for (int i = 0; i < filePaths.size(); i++) {
                if (i == position) {
                    selectedUrl = filePaths.elementAt(i);
                    Intent result = new Intent();
                    result.putExtra("url", selectedUrl);
                    setResult(RESULT_OK, result);
                    finish();
                }
            }
        }
    }

    public void freeAppClick(View view) {

    }

/**
 * Receives the "startapp" native ad request made in onCreate.
 */
public AdEventListener adEventListener = new AdEventListener() {
    @Override
    public void onReceiveAd(Ad ad) {
        // Takes the first returned ad. The card is filled only when the image and title views were
        // found, which happens only in the "startapp" branch.
        ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
        if (ads.size() > 0)
            nativeAdDetails = ads.get(0);
        if (nativeAdDetails != null && adImage != null && adTitle != null) {
            adImage.setEnabled(true);

            adTitle.setEnabled(true);

            adImage.setImageBitmap(nativeAdDetails.getImageBitmap());
            adTitle.setText(nativeAdDetails.getTitle());
        }
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // Replaces the placeholder text so the card shows that loading ended without an ad.
        if (adTitle != null)
            adTitle.setText("Error while loading Native Ad");
    }
};
}
