/*
 * Runs a two-deck DJ mixer screen: two looping MediaPlayers for decks A and B, six looping loop
 * players, a SoundPool of effect samples and two scratch sounds, all driven by touch and seek-bar
 * handlers in this one activity. Touch presses play, pause, stop, restart (sync) or load a song.
 * Loading opens a song list through startActivityForResult, and its reply in onActivityResult
 * replaces the player of the deck stored in activeDeck. Each deck's gain is the product of a
 * crossfade factor and a per-deck level, recomputed by applyVolume, setDeckVolume and the
 * crossfade case of onProgressChanged. Before the song list or equalizer opens, an interstitial ad
 * may be shown instead, chosen by the first entry of the splash screen's ad configuration.
 * launchingActivity keeps onPause from pausing audio while those screens open, and the paused
 * flags let onResume restart only what onPause stopped.
 */
package welrebex.fulldhamal.djsong.virtualdjsong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.ads.interstitial.Interstitial;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.startapp.sdk.adsbase.StartAppAd;


import java.io.IOException;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_Splash_Screen;
import welrebex.fulldhamal.djsong.virtualdjsong.utils.ResourceUtils;

/**
 * Implements three listener interfaces itself, so every seek bar, every touch control and every
 * SoundPool report into this single object, and each handler tells its sources apart by view id.
 */
public class DJ_Mixer_Main_dj_studio extends Activity
        implements SeekBar.OnSeekBarChangeListener, View.OnTouchListener, SoundPool.OnLoadCompleteListener {

    /**
     * Static, so these arrays outlive a single instance of the activity, and onCreate releases any
     * players left in them before creating new ones. loopPausedFlags[i] is set only when onPause
     * pauses loop i and is cleared when onResume restarts it.
     */
    public static boolean[] loopPausedFlags = new boolean[6];
    /**
     * Indexed in step with loopViewIds, loopRawIds and loopButtons: slot i plays loopRawIds[i] and
     * is toggled by the button whose id is loopViewIds[i].
     */
    public static MediaPlayer[] loopPlayers = new MediaPlayer[6];
    /**
     * Index 0 is deck A and index 1 is deck B; each starts on the matching entry of beatRawIds and
     * is replaced when a song is loaded for that deck.
     */
    public static MediaPlayer[] deckPlayers = new MediaPlayer[2];
    /**
     * Plays the same role as loopPausedFlags, for the two decks.
     */
    public static boolean[] deckPausedFlags = new boolean[2];
    public static String selectedSongPath;
    public LinearLayout stopButtonA;
    public LinearLayout stopButtonB;
    public ImageView nextButton;
    public ImageView prevButton;
    public ImageView albumArtA;
    public ImageView albumArtB;
    /**
     * Sample id in soundPoolA, played when record A is pressed while deck A is playing;
     * scratch4SoundId does the same for soundPoolB and deck B.
     */
    public int scratch3SoundId;
    public AudioManager audioManager;
    public Equalizer equalizer;
    /**
     * Effect labels from R.array.fx_array. fxIndex walks this array and also indexes fxRawIds, so
     * it must have no more entries than fxRawIds.
     */
    public String[] fxNames;
    public int eqBandCount;
    public int volumeScale;
    /**
     * Maximum index of the music stream. It is the max of both level bars, so a bar's progress
     * divided by it gives a gain from 0 to 1.
     */
    public int maxVolume;
    public MediaPlayer fxPlayer;
    public int scratch4SoundId;
    public Animation rotateAnimA;
    public Animation rotateAnimB;
    public SeekBar crossfadeBar;
    public SeekBar pitchBar;
    public SeekBar levelABar;
    public SeekBar levelBBar;
    public TextView songNameA;
    public TextView songNameB;
    public SoundPool soundPoolA;
    public int fxSoundId;
    public SoundPool soundPoolB;
    public Activity activity;
    public SoundPool fxSoundPool;
    public Button fxButton;
    /**
     * Stream id returned by the latest fxSoundPool.play. The pitch bar and the effect selectors
     * change the rate of this stream, so a new rate reaches a sound that is still playing.
     */
    public int fxStreamId;
    public LinearLayout syncButton;
    public String currentUrl;
    public LinearLayout gameLayout;
    public Context context;
    public Context appContext;
    public InterstitialAd facebookAd;
    /**
     * Set to 1 by chooseSong, 2 by eqA and 3 by eqB, so it records which of those actions was
     * requested last.
     */
    public int actionCode1;
    public int actionCode2;
    public ImageView audioIconA;
    public int actionCode3;
    public com.google.android.gms.ads.InterstitialAd admobAd;
    public Interstitial appnextAd;
    public ImageView playIconA;
    public ImageView playIconB;
    public ImageView replayIcon;
    public LinearLayout fxLeftButton;
    public LinearLayout fxRightButton;
    public LinearLayout loadButtonA;
    public LinearLayout loadButtonB;
    public LinearLayout playButtonA;
    public LinearLayout playButtonB;
    public ImageView audioIconB;
    public ImageView recordImageA;
    public ImageView recordImageB;

    /**
     * True while the song list or equalizer screen started from here is expected to come to the
     * front; onPause then leaves all audio running. onActivityResult sets it back to false.
     */
    public boolean launchingActivity = false;
    /**
     * Deck, 0 or 1, that the next song picked in the list is loaded into; chooseSong sets it and
     * onActivityResult reads it.
     */
    public int activeDeck = 0;

    /**
     * Filled in onCreate from loopViewIds; a touch on one toggles the loop player with the same
     * index.
     */
    public Button[] loopButtons = new Button[6];

    /**
     * Default track for each deck, created looping in onCreate before any song is chosen.
     */
    public int[] beatRawIds = new int[]{
            R.raw.record1_beat,
            R.raw.record2_beat
    };

    public final int[] loopViewIds = new int[]{
            R.id.iv_loop1,
            R.id.iv_loop2,
            R.id.iv_loop3,
            R.id.iv_loop4,
            R.id.iv_loop5,
            R.id.iv_loop6
    };

    /**
     * Loop sample for each loop button, in the same order as loopViewIds.
     */
    public final int[] loopRawIds = new int[]{
            R.raw.loop10,
            R.raw.loop11,
            R.raw.loop12,
            R.raw.loop7,
            R.raw.loop8,
            R.raw.loop9
    };

    public final int[] recordViewIds = new int[]{
            R.id.iv_record1,
            R.id.iv_record2
    };

    /**
     * Filled at the end of onCreate with the two record views, the same views that recordImageA
     * and recordImageB hold.
     */
    public ImageView[] recordImages = new ImageView[2];

    /**
     * Effect samples selected by fxIndex; entry i is loaded into fxSoundPool when fxIndex becomes
     * i.
     */
    public final int[] fxRawIds = new int[]{
            R.raw.fx1, R.raw.fx2, R.raw.fx3, R.raw.fx4,
            R.raw.fx5, R.raw.fx6, R.raw.fx7, R.raw.fx8,
            R.raw.fx9, R.raw.fx10, R.raw.fx11, R.raw.fx12,
            R.raw.fx13, R.raw.fx14
    };

    /**
     * Index into fxNames and fxRawIds of the current effect. It starts at 0 to match the fx1
     * sample loaded in onCreate.
     */
    public int fxIndex = 0;

    /**
     * Builds the screen, sets up the optional game link and ad from the splash screen's first ad
     * config, then creates the sound pools, players and equalizer and wires every control to this
     * activity. The order matters: the players must exist before the equalizer attaches to deck
     * A's session, and the bars must be set up before applyVolume reads them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.new_dj_studio1);
        DJ_Mixer_Main_dj_studio.this.context = this;
        DJ_Mixer_Main_dj_studio.this.activity = this;
        DJ_Mixer_Main_dj_studio.this.appContext = this;
        gameLayout = (LinearLayout) findViewById(R.id.gamesope);
        // Only the first entry of adConfigs is read. With no config list, or an empty one, the
        // game link keeps its layout visibility and no ad or click handler is created.
        if (DJ_Mixer_Splash_Screen.adConfigs != null) {
            if (DJ_Mixer_Splash_Screen.adConfigs.size() > 0) {
                // The status is matched ignoring case; any value other than on or off leaves the
                // view as the layout declares it.
                if (DJ_Mixer_Splash_Screen.adConfigs.get(0).gamezopStatus.equalsIgnoreCase("on")) {
                    gameLayout.setVisibility(View.VISIBLE);
                } else if (DJ_Mixer_Splash_Screen.adConfigs.get(0).gamezopStatus.equalsIgnoreCase("off")) {
                    gameLayout.setVisibility(View.GONE);
                }
                gameLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Opens the link in Chrome as a custom tab
                        Intent i = new Intent(android.content.Intent.ACTION_VIEW);
                        // The session extra, even with a null binder, is what marks the view
                        // intent as a custom tab request; the toolbar colour comes from
                        // colorPrimary.
                        Bundle b = new Bundle();
                        b.putBinder("android.support.customtabs.extra.SESSION", null);
                        i.putExtras(b);
                        i.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ResourceUtils.getColor(DJ_Mixer_Main_dj_studio.this,
                                R.color.colorPrimary));
                        i.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        // Restricting the intent to the Chrome package means no other browser is
                        // offered for the link.
                        i.setPackage("com.android.chrome");
                        // The target is the gamezopUrl of the same first config entry, read when
                        // the click happens.
                        i.setData(Uri.parse(DJ_Mixer_Splash_Screen.adConfigs.get(0).gamezopUrl));
                        startActivity(i, null);
                    }
                });
                // adType is compared case-sensitively, unlike gamezopStatus. Any exception during
                // this setup is swallowed and leaves the ad without a load.
                if (DJ_Mixer_Splash_Screen.adConfigs.get(0).adType.equals("admob")) {
                    DJ_Mixer_Main_dj_studio.this.admobAd = new com.google.android.gms.ads.InterstitialAd(DJ_Mixer_Main_dj_studio.this);
                    try {
                        DJ_Mixer_Main_dj_studio.this.admobAd.setAdUnitId(DJ_Mixer_Splash_Screen.adConfigs.get(0).admobInterstitialId);
                        DJ_Mixer_Main_dj_studio.this.admobAd.setAdListener(new AdmobInterstitialListener(DJ_Mixer_Main_dj_studio.this));
                        // Starts the first load; chooseSong, eqA and eqB later check isLoaded
                        // before calling show.
                        requestAdmobAd();
                    } catch (Exception e) {
                    }
                }
                if (DJ_Mixer_Splash_Screen.adConfigs.get(0).adType.equals("fb")) {
                    // The ad object is built outside the try, so only listener setup and loading
                    // are guarded.
                    DJ_Mixer_Main_dj_studio.this.facebookAd = new InterstitialAd(DJ_Mixer_Main_dj_studio.this, DJ_Mixer_Splash_Screen.adConfigs.get(0).facebookInterstitialId);
                    try {
                        DJ_Mixer_Main_dj_studio.this.facebookAd.setAdListener(new FacebookInterstitialListener(DJ_Mixer_Main_dj_studio.this));
                        DJ_Mixer_Main_dj_studio.this.facebookAd.loadAd();
                    } catch (Exception e) {
                    }
                }
                if (DJ_Mixer_Splash_Screen.adConfigs.get(0).adType.equals("appnext")) {
                    // This branch has no try block, and its closed and error callbacks are
                    // registered after loadAd is called.
                    DJ_Mixer_Main_dj_studio.this.appnextAd = new Interstitial(DJ_Mixer_Main_dj_studio.this, DJ_Mixer_Splash_Screen.adConfigs.get(0).appnextInterId);
                    DJ_Mixer_Main_dj_studio.this.appnextAd.loadAd();
                    DJ_Mixer_Main_dj_studio.this.appnextAd.setOnAdClosedCallback(new AppnextAdClosedListener(DJ_Mixer_Main_dj_studio.this));
                    DJ_Mixer_Main_dj_studio.this.appnextAd.setOnAdErrorCallback(new AppnextAdErrorListener(DJ_Mixer_Main_dj_studio.this));
                }
            }
        }

        new Intent();
        albumArtA = (ImageView) findViewById(R.id.iv_simage1);
        albumArtB = (ImageView) findViewById(R.id.iv_simage2);
        // The hardware volume keys adjust the stream the players use.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // deckPlayers and loopPlayers are static, so players left from an earlier instance are
        // released here before the loops below replace them; fxPlayer is still null at this point.
        releasePlayers();
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Each pool allows one stream, so a second play on the same pool while a sound is still
        // playing can stop the first.
        soundPoolA = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundPoolA.setOnLoadCompleteListener(this);
        soundPoolB = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundPoolB.setOnLoadCompleteListener(this);
        fxSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        fxSoundPool.setOnLoadCompleteListener(this);
        // load is asynchronous and onLoadComplete does nothing, so only the returned ids are kept
        // and they are played whenever the user presses a control.
        fxSoundId = fxSoundPool.load(this, R.raw.fx1, 1);
        scratch3SoundId = soundPoolA.load(this, R.raw.scratch3, 1);
        scratch4SoundId = soundPoolB.load(this, R.raw.scratch4, 1);
        // Each deck gets its own animation object, so one record's rotation can be cancelled
        // without stopping the other.
        rotateAnimA = AnimationUtils.loadAnimation(this, R.anim.rotate);
        rotateAnimB = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // fxPlayer holds the first effect as a MediaPlayer and is freed by releasePlayers; the FX
        // button itself plays through fxSoundPool.
        fxPlayer = MediaPlayer.create(this, fxRawIds[0]);
        fxNames = getResources().getStringArray(R.array.fx_array);
        getResources().getStringArray(R.array.music_array);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // For example, a maxVolume of 15 gives 15 * 2 + 1 = 31.
        volumeScale = maxVolume * 2 + 1;
        Arrays.fill(loopPausedFlags, false);
        // deckPlayers has two slots, matching beatRawIds, and each default track loops until a
        // song replaces it.
        for (int i = 0; i < deckPlayers.length; i++) {
            deckPlayers[i] = MediaPlayer.create(this, beatRawIds[i]);
            deckPlayers[i].setAudioStreamType(AudioManager.STREAM_MUSIC);
            deckPlayers[i].setLooping(true);
        }
        for (int i = 0; i < loopPlayers.length; i++) {
            loopPlayers[i] = MediaPlayer.create(this, loopRawIds[i]);
            loopPlayers[i].setAudioStreamType(AudioManager.STREAM_MUSIC);
            loopPlayers[i].setLooping(true);
        }
        deckPlayers[0].getAudioSessionId();
        // Priority 0 on deck A's audio session, so the effect follows deck A's audio. The band
        // count read next decides whether the EQ buttons are shown.
        equalizer = new Equalizer(0, deckPlayers[0].getAudioSessionId());
        short bandCount = equalizer.getNumberOfBands();
        eqBandCount = bandCount;
        // Both EQ buttons are hidden unless the device equalizer reports exactly five bands.
        if (bandCount != 5) {
            LinearLayout eqB = findViewById(R.id.btn_eqB);
            ((LinearLayout) findViewById(R.id.btn_eqA)).setVisibility(View.INVISIBLE);
            eqB.setVisibility(View.INVISIBLE);
        }

        for (int i = 0; i < loopButtons.length; i++) {
            loopButtons[i] = findViewById(loopViewIds[i]);
            loopButtons[i].setOnTouchListener(this);
        }
        fxLeftButton = findViewById(R.id.iv_fx_left);
        fxRightButton = findViewById(R.id.iv_fx_right);
        loadButtonA = findViewById(R.id.iv_loadA);
        loadButtonB = findViewById(R.id.iv_loadB);
        playButtonA = findViewById(R.id.iv_playA);
        playButtonB = findViewById(R.id.iv_playB);
        stopButtonA = findViewById(R.id.iv_stopA);
        stopButtonB = findViewById(R.id.iv_stopB);
        recordImageA = findViewById(R.id.iv_record1);
        recordImageB = findViewById(R.id.iv_record2);
        fxButton = findViewById(R.id.btn_fx);
        syncButton = findViewById(R.id.btn_sync);
        songNameA = findViewById(R.id.songname1);
        songNameB = findViewById(R.id.songname2);
        playIconA = findViewById(R.id.ic_play1);
        playIconB = findViewById(R.id.ic_play2);
        audioIconA = findViewById(R.id.ic_audio1);
        audioIconB = findViewById(R.id.ic_audio2);
        prevButton = findViewById(R.id.iv_prev);
        nextButton = findViewById(R.id.iv_next);
        replayIcon = findViewById(R.id.ic_replay);
        // The effect selectors, load, play and stop buttons, both records, FX and sync all share
        // onTouch, which tells them apart by view id.
        fxLeftButton.setOnTouchListener(this);
        fxRightButton.setOnTouchListener(this);
        loadButtonA.setOnTouchListener(this);
        loadButtonB.setOnTouchListener(this);
        playButtonA.setOnTouchListener(this);
        playButtonB.setOnTouchListener(this);
        stopButtonA.setOnTouchListener(this);
        stopButtonB.setOnTouchListener(this);
        recordImageA.setOnTouchListener(this);
        recordImageB.setOnTouchListener(this);
        fxButton.setOnTouchListener(this);
        syncButton.setOnTouchListener(this);

        crossfadeBar = findViewById(R.id.sb_AB_volume);
        levelABar = findViewById(R.id.sb_levelA_volume);
        levelBBar = findViewById(R.id.sb_levelB_volume);
        pitchBar = findViewById(R.id.sb_pitch_fx);
        // The level bars run from 0 to maxVolume and the crossfade bar from 0 to 100, starting
        // centred at 50.
        levelABar.setMax(maxVolume);
        levelBBar.setMax(maxVolume);
        crossfadeBar.setMax(100);
        crossfadeBar.setProgress(50);
        // Deck A starts at 85% and deck B at 15% of maxVolume, truncated: with maxVolume 15, A
        // gets 12 and B gets 2.
        levelABar.setProgress((int) ((float) maxVolume * 0.85F));
        levelBBar.setProgress((int) ((float) maxVolume * 0.15F));
        // The listeners are attached after the initial progress is set, so those setProgress calls
        // do not reach onProgressChanged.
        crossfadeBar.setOnSeekBarChangeListener(this);
        levelABar.setOnSeekBarChangeListener(this);
        levelBBar.setOnSeekBarChangeListener(this);
        pitchBar.setOnSeekBarChangeListener(this);

        // Applies the starting mix once. With crossfade 0.5, maxVolume 15 and the levels above,
        // deck A gets 0.5 * 12/15 = 0.4 and deck B gets 0.5 * 2/15, about 0.067.
        applyVolume(0);
        applyVolume(1);
        Arrays.fill(deckPausedFlags, false);
        for (int i = 0; i < recordImages.length; i++)
            recordImages[i] = findViewById(recordViewIds[i]);
    }

    /**
     * Sets one deck's gain from a level value passed in rather than read from its bar: gain =
     * level / maxVolume times (1 - crossfade) for deck A, or times crossfade for deck B. For
     * example, level 15, maxVolume 15 and the crossfade bar at 25 give deck A 0.75 or deck B 0.25.
     * A playing deck is paused, given the new volume and started again; a stopped deck only takes
     * the volume.
     */
    public final void setDeckVolume(int level, int deck) {
        float crossfade = (float) crossfadeBar.getProgress() / 100.0F;

        if (!deckPlayers[deck].isPlaying()) {
            switch (deck) {
                case 0:
                    float volumeA = (1.0F - crossfade) * level;
                    deckPlayers[deck].setVolume(volumeA / maxVolume, volumeA / maxVolume);
                    break;

                case 1:
                    float volumeB = level * crossfade;
                    deckPlayers[deck].setVolume(volumeB / maxVolume, volumeB / maxVolume);
                    break;
            }

        } else {
            deckPlayers[deck].pause();
            switch (deck) {
                case 0:
                    float volumeA = (1.0F - crossfade) * level;
                    deckPlayers[deck].setVolume(volumeA / maxVolume, volumeA / maxVolume);
                    break;

                case 1:
                    float volumeB = level * crossfade;
                    deckPlayers[deck].setVolume(volumeB / maxVolume, volumeB / maxVolume);
                    break;
            }

            deckPlayers[deck].start();
        }
    }

    /**
     * Opens the song list for deck 0 or 1. If an interstitial of the configured ad type is loaded,
     * the ad is shown instead and the list is not started here. launchingActivity is set first, so
     * audio keeps playing when onPause runs as the next screen appears. Ad types other than admob
     * and fb, and a missing config, go straight to the list; every launch uses request code 1.
     */
    public final void chooseSong(int deck) {
        launchingActivity = true;
        actionCode1 = 1;
        actionCode2 = 1;
        actionCode3 = 1;

        if (DJ_Mixer_Splash_Screen.adConfigs != null && DJ_Mixer_Splash_Screen.adConfigs.size() > 0) {
            if (DJ_Mixer_Splash_Screen.adConfigs.get(0).adType.equals("admob")) {
                if (admobAd.isLoaded()) {
                    admobAd.show();
                } else {
                    startActivityForResult(new Intent(DJ_Mixer_Main_dj_studio.this, DJ_Mixer_ListViewActivity.class),
                            1);
                }
            } else if (DJ_Mixer_Splash_Screen.adConfigs.get(0).adType.equals("fb")) {
                if (facebookAd != null && facebookAd.isAdLoaded()) {
                    facebookAd.show();

                } else {
                    startActivityForResult(new Intent(DJ_Mixer_Main_dj_studio.this, DJ_Mixer_ListViewActivity.class),
                            1);
                }
            } else if (DJ_Mixer_Splash_Screen.adConfigs.get(0).adType.equals("off")) {
                startActivityForResult(new Intent(DJ_Mixer_Main_dj_studio.this, DJ_Mixer_ListViewActivity.class), 1);
            } else {
                startActivityForResult(new Intent(DJ_Mixer_Main_dj_studio.this, DJ_Mixer_ListViewActivity.class),
                        1);
            }
        } else {
            startActivityForResult(new Intent(DJ_Mixer_Main_dj_studio.this, DJ_Mixer_ListViewActivity.class), 1);
        }

        // Set after the launch call; this works because onActivityResult runs on the main thread
        // only after this method has returned.
        activeDeck = deck;
    }

    /**
     * Switches a deck between playing and paused and shows the new state on the given button
     * layout, the deck's play/pause icon and its record rotation. layoutId is the play button of
     * the same deck. Pausing keeps the playback position, unlike stopPlayback.
     */
    public final void togglePlay(int layoutId, int deck) {
        LinearLayout layout = (LinearLayout) findViewById(layoutId);

        if (deckPlayers[deck].isPlaying()) {
            deckPlayers[deck].pause();

            if (deck == 0) {
                layout.setBackgroundResource(R.drawable.btn_bg);
                playIconA.setImageResource(R.drawable.ic_play_song);
            }

            if (deck == 1) {
                layout.setBackgroundResource(R.drawable.btn_bg);
                playIconB.setImageResource(R.drawable.ic_play_song);
            }

            switch (deck) {
                case 0:
                    rotateAnimA.cancel();
                    break;

                case 1:
                    rotateAnimB.cancel();
                    break;
            }

        } else {
            deckPlayers[deck].start();
            if (deck == 0) {
                layout.setBackgroundResource(R.drawable.selected_btn_bg);
                playIconA.setImageResource(R.drawable.ic_pause_black_24dp);
            }

            if (deck == 1) {
                layout.setBackgroundResource(R.drawable.selected_btn_bg);
                playIconB.setImageResource(R.drawable.ic_pause_black_24dp);
            }

            switch (deck) {
                case 0:
                    recordImageA.startAnimation(rotateAnimA);
                    break;

                case 1:
                    recordImageB.startAnimation(rotateAnimB);
                    break;
            }
        }
    }

    /**
     * Releases and nulls every deck player, fxPlayer and every loop player. Null slots are
     * skipped, so a second call does nothing to slots already nulled. An exception from one
     * release is printed, and the remaining players are still released.
     */
    public final void releasePlayers() {
        int i;
        for (i = 0; i < deckPlayers.length; i++) {
            if (deckPlayers[i] != null) {
                try {
                    deckPlayers[i].release();
                    deckPlayers[i] = null;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        if (fxPlayer != null) {
            try {
                fxPlayer.release();
                fxPlayer = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        for (i = 0; i < loopPlayers.length; i++) {
            if (loopPlayers[i] != null) {
                try {
                    loopPlayers[i].release();
                    loopPlayers[i] = null;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a request with a test-device entry and starts loading the admob interstitial. admobAd
     * must already exist with its unit id set, as onCreate arranges.
     */
    public final void requestAdmobAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        DJ_Mixer_Main_dj_studio.this.admobAd.loadAd(adRequest);
    }

    /**
     * Opens the equalizer screen for deck A, passing deck A's audio session id under the key
     * nullaudioSessionId. If the configured ad type has a loaded interstitial, that ad is shown
     * instead. For startapp, the screen is started and the startapp ad is shown right after. For
     * off, unknown types or no config, the screen opens directly. launchingActivity is set only in
     * the branches that start the screen.
     */
    public void eqA(View v) {
        actionCode1 = 2;
        actionCode2 = 2;
        actionCode3 = 2;

        if (DJ_Mixer_Splash_Screen.adConfigs != null && DJ_Mixer_Splash_Screen.adConfigs.size() > 0) {
            if (DJ_Mixer_Splash_Screen.adConfigs.get(0).adType.equals("admob")) {
                if (admobAd.isLoaded()) {
                    admobAd.show();
                } else {
                    Intent i = new Intent(DJ_Mixer_Main_dj_studio.this, DJ_Mixer_EqualizerView.class);
                    i.putExtra("nullaudioSessionId", deckPlayers[0].getAudioSessionId());
                    launchingActivity = true;
                    deckPlayers[0].getAudioSessionId();
                    startActivityForResult(i, 1);
                }
            } else if (DJ_Mixer_Splash_Screen.adConfigs.get(0).adType.equals("fb")) {

                if (facebookAd != null && facebookAd.isAdLoaded()) {
                    facebookAd.show();

                } else {
                    Intent i = new Intent(DJ_Mixer_Main_dj_studio.this, DJ_Mixer_EqualizerView.class);
                    i.putExtra("nullaudioSessionId", deckPlayers[0].getAudioSessionId());
                    launchingActivity = true;
                    deckPlayers[0].getAudioSessionId();
                    startActivityForResult(i, 1);
                }
            } else if (DJ_Mixer_Splash_Screen.adConfigs.get(0).adType.equals("startapp")) {

                Intent i = new Intent(DJ_Mixer_Main_dj_studio.this, DJ_Mixer_EqualizerView.class);
                i.putExtra("nullaudioSessionId", deckPlayers[0].getAudioSessionId());
                launchingActivity = true;
                deckPlayers[0].getAudioSessionId();
                startActivityForResult(i, 1);
                // Called after the equalizer screen has been requested, so in this branch both the
                // screen and the ad are started.
                StartAppAd.showAd(DJ_Mixer_Main_dj_studio.this);

            } else if (DJ_Mixer_Splash_Screen.adConfigs.get(0).adType.equals("appnext")) {

                if (appnextAd.isAdLoaded()) {
                    appnextAd.showAd();

                } else {
                    Intent i = new Intent(DJ_Mixer_Main_dj_studio.this, DJ_Mixer_EqualizerView.class);
                    i.putExtra("nullaudioSessionId", deckPlayers[0].getAudioSessionId());
                    launchingActivity = true;
                    deckPlayers[0].getAudioSessionId();
                    startActivityForResult(i, 1);

                }
            } else if (DJ_Mixer_Splash_Screen.adConfigs.get(0).adType.equals("off")) {

                Intent i = new Intent(DJ_Mixer_Main_dj_studio.this, DJ_Mixer_EqualizerView.class);
                i.putExtra("nullaudioSessionId", deckPlayers[0].getAudioSessionId());
                launchingActivity = true;
                deckPlayers[0].getAudioSessionId();
                startActivityForResult(i, 1);
            } else {

                Intent i = new Intent(DJ_Mixer_Main_dj_studio.this, DJ_Mixer_EqualizerView.class);
                i.putExtra("nullaudioSessionId", deckPlayers[0].getAudioSessionId());
                launchingActivity = true;
                deckPlayers[0].getAudioSessionId();
                startActivityForResult(i, 1);
            }
        } else {

            Intent i = new Intent(DJ_Mixer_Main_dj_studio.this, DJ_Mixer_EqualizerView.class);
            i.putExtra("nullaudioSessionId", deckPlayers[0].getAudioSessionId());
            launchingActivity = true;
            deckPlayers[0].getAudioSessionId();
            startActivityForResult(i, 1);

        }
    }

    /**
     * Same flow as eqA, for deck B's session and with action code 3. There is no startapp branch,
     * so that type falls to the final else and opens the screen without an ad.
     */
    public void eqB(View v) {
        actionCode1 = 3;
        actionCode2 = 3;
        actionCode3 = 3;

        if (DJ_Mixer_Splash_Screen.adConfigs != null && DJ_Mixer_Splash_Screen.adConfigs.size() > 0) {
            if (DJ_Mixer_Splash_Screen.adConfigs.get(0).adType.equals("admob")) {
                if (admobAd.isLoaded()) {
                    admobAd.show();
                } else {
                    Intent i = new Intent(DJ_Mixer_Main_dj_studio.this, DJ_Mixer_EqualizerView.class);
                    i.putExtra("nullaudioSessionId", deckPlayers[1].getAudioSessionId());
                    launchingActivity = true;
                    deckPlayers[1].getAudioSessionId();
                    startActivityForResult(i, 1);
                }
            } else if (DJ_Mixer_Splash_Screen.adConfigs.get(0).adType.equals("fb")) {

                if (facebookAd != null && facebookAd.isAdLoaded()) {
                    facebookAd.show();

                } else {
                    Intent i = new Intent(DJ_Mixer_Main_dj_studio.this, DJ_Mixer_EqualizerView.class);
                    i.putExtra("nullaudioSessionId", deckPlayers[1].getAudioSessionId());
                    launchingActivity = true;
                    deckPlayers[1].getAudioSessionId();
                    startActivityForResult(i, 1);
                }
            } else if (DJ_Mixer_Splash_Screen.adConfigs.get(0).adType.equals("off")) {

                Intent i = new Intent(DJ_Mixer_Main_dj_studio.this, DJ_Mixer_EqualizerView.class);
                i.putExtra("nullaudioSessionId", deckPlayers[1].getAudioSessionId());
                launchingActivity = true;
                deckPlayers[1].getAudioSessionId();
                startActivityForResult(i, 1);
            } else {

                Intent i = new Intent(DJ_Mixer_Main_dj_studio.this, DJ_Mixer_EqualizerView.class);
                i.putExtra("nullaudioSessionId", deckPlayers[1].getAudioSessionId());
                launchingActivity = true;
                deckPlayers[1].getAudioSessionId();
                startActivityForResult(i, 1);
            }
        } else {

            Intent i = new Intent(DJ_Mixer_Main_dj_studio.this, DJ_Mixer_EqualizerView.class);
            i.putExtra("nullaudioSessionId", deckPlayers[1].getAudioSessionId());
            launchingActivity = true;
            deckPlayers[1].getAudioSessionId();
            startActivityForResult(i, 1);
        }
    }

    /**
     * Recomputes one deck's gain from the current bars: deck A gets (1 - crossfade) * levelA and
     * deck B gets crossfade * levelB, each level being bar progress / maxVolume. With the
     * crossfade bar at 0, deck B is silent and deck A plays at its level; at 100 it is the
     * reverse. As in setDeckVolume, a playing deck is paused around setVolume and then restarted.
     */
    public final void applyVolume(int deck) {
        float crossfade = (float) crossfadeBar.getProgress() / 100.0F;
        float levelA = (float) levelABar.getProgress() / (float) maxVolume;
        float levelB = (float) levelBBar.getProgress() / (float) maxVolume;

        if (!deckPlayers[deck].isPlaying()) {
            switch (deck) {
                case 0:
                    float volumeA = (1.0F - crossfade) * levelA;
                    deckPlayers[deck].setVolume(volumeA, volumeA);
                    break;

                case 1:
                    float volumeB = crossfade * levelB;
                    deckPlayers[deck].setVolume(volumeB, volumeB);
                    break;
            }

        } else {
            deckPlayers[deck].pause();

            switch (deck) {
                case 0:
                    float volumeA = (1.0F - crossfade) * levelA;
                    deckPlayers[deck].setVolume(volumeA, volumeA);
                    break;

                case 1:
                    float volumeB = crossfade * levelB;
                    deckPlayers[deck].setVolume(volumeB, volumeB);
                    break;
            }

            deckPlayers[deck].start();
        }
    }

    /**
     * Pauses a deck and rewinds it to 0, then resets its play button, icon and record rotation. A
     * deck that is not playing is left untouched, including its playback position.
     */
    public final void stopPlayback(int layoutId, int deck) {
        LinearLayout layout = (LinearLayout) findViewById(layoutId);

        if (deckPlayers[deck].isPlaying()) {
            deckPlayers[deck].pause();
            deckPlayers[deck].seekTo(0);

            if (deck == 0) {
                layout.setBackgroundResource(R.drawable.btn_bg);
                playIconA.setImageResource(R.drawable.ic_play_song);
            }

            if (deck == 1) {
                layout.setBackgroundResource(R.drawable.btn_bg);
                playIconB.setImageResource(R.drawable.ic_play_song);
            }

            switch (deck) {
                case 0:
                    rotateAnimA.cancel();
                    break;

                case 1:
                    rotateAnimB.cancel();
                    break;
            }

        }
    }

    /**
     * Handles every reply to request code 1, since requestCode is not checked. With no data, only
     * launchingActivity is cleared. Otherwise the url extra is loaded into a new player for
     * activeDeck and its embedded art and file name are shown. After a successful prepare, the
     * player loops at the current mix and starts only if the old player had been playing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            launchingActivity = false;
            return;
        }

        launchingActivity = false;
        currentUrl = data.getStringExtra("url");
        // Read before the old player is released, so a deck that was playing keeps playing once
        // the new song is ready.
        boolean wasPlaying = deckPlayers[activeDeck].isPlaying();

        if (deckPlayers[activeDeck] != null) {
            try {
                if (deckPlayers[activeDeck].isPlaying()) deckPlayers[activeDeck].setLooping(false);
                // Looping is switched off on a playing deck before stop and release. Errors here
                // are printed, and the slot is replaced anyway.
                deckPlayers[activeDeck].stop();
                deckPlayers[activeDeck].release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // A new MediaPlayer starts in the idle state, which setDataSource requires.
        deckPlayers[activeDeck] = new MediaPlayer();

        try {

            deckPlayers[activeDeck].setDataSource(currentUrl);
            String path = currentUrl;
            Bitmap songImage = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(currentUrl);
            // getEmbeddedPicture returns null when the file has no art; the deck then shows the
            // default simage drawable.
            byte[] rawArt = retriever.getEmbeddedPicture();
            retriever.release();
            if (rawArt != null)
                songImage = BitmapFactory.decodeByteArray(rawArt, 0, rawArt.length, options);

            if (songImage == null) {
                if (activeDeck == 0) {
                    albumArtA.setImageResource(R.drawable.simage);
                } else {
                    albumArtB.setImageResource(R.drawable.simage);
                }
            } else if (songImage != null) {
                if (activeDeck == 0) {
                    albumArtA.setImageBitmap(songImage);
                } else {
                    albumArtB.setImageBitmap(songImage);
                }
            }

            // The song name is the text after the last slash; for example, /sdcard/Music/mix.mp3
            // gives mix.mp3.
            String[] parts = path.split("/");
            String songName = parts[parts.length - 1];

            if (activeDeck == 0) {
                songNameA.setText("" + songName);
            } else {
                songNameB.setText("" + songName);
            }

        } catch (java.lang.IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Runs even if setDataSource failed above; prepare then throws, and the check below
        // reports the failure.
        deckPlayers[activeDeck].setAudioStreamType(AudioManager.STREAM_MUSIC);

        boolean prepared = false;
        try {
            // prepare is synchronous, so the song is fully ready when it returns.
            deckPlayers[activeDeck].prepare();
            prepared = true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A song that can't be read or prepared is reported, and its player is not started.
        if (!prepared) {
            Toast.makeText(this, "this song can't be played", Toast.LENGTH_SHORT).show();
            return;
        }

        // Looping is set after prepare, and applyVolume gives the new player the current crossfade
        // and level before it can start.
        deckPlayers[activeDeck].setLooping(true);
        applyVolume(activeDeck);

        if (wasPlaying) deckPlayers[activeDeck].start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Releases the players, the three sound pools and the equalizer before the superclass call;
     * afterwards the static player slots are null.
     */
    @Override
    public void onDestroy() {
        releasePlayers();
        soundPoolA.release();
        soundPoolB.release();
        fxSoundPool.release();
        equalizer.release();
        super.onDestroy();
    }

    /**
     * Pauses every deck and loop that is playing and marks it in the matching paused flag. When
     * launchingActivity is set because the song list or equalizer is opening, everything keeps
     * playing and no flag is set.
     */
    @Override
    public void onPause() {
        int i = 0;

        while (i < deckPlayers.length) {
            if (!launchingActivity && deckPlayers[i].isPlaying()) {
                deckPlayers[i].pause();
                deckPausedFlags[i] = true;
            }

            i++;
        }

        i = 0;
        while (true) {
            if (i < loopPlayers.length) {
                if (!launchingActivity && loopPlayers[i].isPlaying()) {
                    loopPlayers[i].pause();
                    loopPausedFlags[i] = true;
                }

                i++;
                continue;
            }

            super.onPause();
            return;
        }
    }

    /**
     * Routes bar changes by id. A level bar sets its own deck through setDeckVolume with the new
     * progress. The crossfade bar recomputes both decks from the new progress and the current
     * levels. The pitch bar changes the rate of the last effect stream. fromUser is ignored, so
     * programmatic changes take the same path.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float levelA;
        switch (seekBar.getId()) {
            case R.id.sb_levelA_volume:
                setDeckVolume(progress, 0);
                break;

            case R.id.sb_levelB_volume:
                setDeckVolume(progress, 1);
                break;

            // Uses the same formula as applyVolume, but with the passed-in progress; for example,
            // progress 75 gives deck A 0.25 of its level and deck B 0.75 of its level.
            case R.id.sb_AB_volume:
                levelA = (float) levelABar.getProgress() / (float) maxVolume;
                float levelB = (float) levelBBar.getProgress() / (float) maxVolume;
                float crossfade = (float) progress / 100.0F;

                for (int i = 0; i < deckPlayers.length; i++) {
                    if (!deckPlayers[i].isPlaying()) {
                        switch (i) {
                            case 0:
                                float volumeA = (1.0F - crossfade) * levelA;
                                deckPlayers[i].setVolume(volumeA, volumeA);
                                break;

                            case 1:
                                float volumeB = levelB * crossfade;
                                deckPlayers[i].setVolume(volumeB, volumeB);
                                break;
                        }

                    } else {
                        deckPlayers[i].pause();

                        switch (i) {
                            case 0:
                                float volumeA = (1.0F - crossfade) * levelA;
                                deckPlayers[i].setVolume(volumeA, volumeA);
                                break;

                            case 1:
                                float volumeB = levelB * crossfade;
                                deckPlayers[i].setVolume(volumeB, volumeB);
                                break;
                        }

                        deckPlayers[i].start();
                    }
                }

                return;

            case R.id.sb_pitch_fx:
                // Rate is progress * 2 / 100, so progress 50 plays at normal speed 1.0 and
                // progress 25 at 0.5.
                fxSoundPool.setRate(fxStreamId, (float) (progress * 2) / 100.0F);
                break;
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Restarts only the players that onPause paused and clears their flags. On the first start all
     * flags are false, so nothing is started here.
     */
    @Override
    public void onResume() {
        super.onResume();

        int i;
        for (i = 0; i < deckPlayers.length; i++) {
            if (deckPausedFlags[i]) {
                deckPlayers[i].start();
                deckPausedFlags[i] = false;
            }
        }

        i = 0;
        while (true) {
            if (i < loopPlayers.length) {
                if (loopPausedFlags[i]) {
                    loopPlayers[i].start();
                    loopPausedFlags[i] = false;
                }

                i++;
                continue;
            }

            return;
        }
    }

    /**
     * Load completion is not acted on; the sample ids are stored when load is called.
     */
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    }

    /**
     * Handles every control, dispatched by view id. Loop buttons are matched first, in a pass over
     * loopViewIds; the switch then handles the effect selectors, load, play, stop, record scratch,
     * FX and sync. Returning false leaves the event unconsumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every control reacts on press, not on release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // A playing loop is paused, rewound to its start and given the normal background; a
            // stopped loop starts with the hover background, so each press toggles it.
            for (int i = 0; i < loopButtons.length; i++) {
                if (v.getId() == loopViewIds[i]) {
                    if (loopPlayers[i].isPlaying()) {
                        loopButtons[i].setBackgroundResource(R.drawable.bass_normal_btn);
                        if (loopPlayers[i].isPlaying()) {
                            loopPlayers[i].pause();
                            loopPlayers[i].seekTo(0);
                        }

                    } else {
                        loopButtons[i].setBackgroundResource(R.drawable.bass_hover_btn);
                        if (!loopPlayers[i].isPlaying()) {
                            loopPlayers[i].start();
                        }
                    }
                }
            }

            switch (v.getId()) {

                case R.id.iv_fx_left:
                    prevButton.setImageResource(R.drawable.blue_play_icon);
                    fxLeftButton.setBackgroundResource(R.drawable.selected_btn_bg);
                    // The Timer fires on a background thread, so a Handler created here on the
                    // main thread carries the 300 ms highlight reset back to the UI. The task
                    // cancels its own Timer so that thread ends.
                    final Handler handlerLeft = new Handler();
                    Timer timerLeft = new Timer();
                    timerLeft.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timerLeft.cancel();
                            handlerLeft.post(new Runnable() {
                                @Override
                                public void run() {
                                    prevButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                                    fxLeftButton.setBackgroundResource(R.drawable.btn_bg);
                                }
                            });
                        }
                    }, 300L);

                    // Steps back through the effects, wrapping from 0 to the last name; for
                    // example, with fourteen names, 0 becomes 13.
                    if (fxIndex > 0) {
                        fxIndex = fxIndex - 1;
                    } else {
                        fxIndex = fxNames.length - 1;
                    }

                    fxButton.setText(fxNames[fxIndex]);
                    // The previous sample is unloaded and the new one is loaded into the same
                    // pool; the pitch rate is reapplied to fxStreamId, the last stream played.
                    fxSoundPool.unload(fxSoundId);
                    fxSoundId = fxSoundPool.load(this, fxRawIds[fxIndex], 1);
                    fxSoundPool.setRate(fxStreamId, (float) (pitchBar.getProgress() * 2) / 100.0F);
                    break;

                case R.id.iv_fx_right:
                    nextButton.setImageResource(R.drawable.blue_play_icon);
                    fxRightButton.setBackgroundResource(R.drawable.selected_btn_bg);
                    final Handler handlerRight = new Handler();
                    Timer timerRight = new Timer();
                    timerRight.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timerRight.cancel();
                            handlerRight.post(new Runnable() {
                                @Override
                                public void run() {
                                    nextButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                                    fxRightButton.setBackgroundResource(R.drawable.btn_bg);
                                }
                            });
                        }
                    }, 300L);

                    // Steps forward, wrapping from the last name back to 0.
                    if (fxIndex < fxNames.length - 1) {
                        fxIndex = fxIndex + 1;
                    } else {
                        fxIndex = 0;
                    }
                    fxButton.setText(fxNames[fxIndex]);
                    fxSoundPool.unload(fxSoundId);
                    fxSoundId = fxSoundPool.load(this, fxRawIds[fxIndex], 1);
                    fxSoundPool.setRate(fxStreamId, (float) (pitchBar.getProgress() * 2) / 100.0F);
                    break;

                case R.id.iv_loadA:
                    audioIconA.setImageResource(R.drawable.blue_ic_headset_);
                    loadButtonA.setBackgroundResource(R.drawable.selected_btn_bg);
                    // Same 300 ms highlight reset as above, then chooseSong opens the list for
                    // deck A.
                    final Handler handlerLoadA = new Handler();
                    Timer timerLoadA = new Timer();
                    timerLoadA.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timerLoadA.cancel();
                            handlerLoadA.post(new Runnable() {
                                @Override
                                public void run() {
                                    audioIconA.setImageResource(R.drawable.ic_headset_black_24dp);
                                    loadButtonA.setBackgroundResource(R.drawable.btn_bg);
                                }
                            });
                        }
                    }, 300L);
                    chooseSong(0);
                    break;

                case R.id.iv_loadB:
                    audioIconB.setImageResource(R.drawable.blue_ic_headset_);
                    loadButtonB.setBackgroundResource(R.drawable.selected_btn_bg);
                    // Same highlight reset, then chooseSong opens the list for deck B.
                    final Handler handlerLoadB = new Handler();
                    Timer timerLoadB = new Timer();
                    timerLoadB.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timerLoadB.cancel();
                            handlerLoadB.post(new Runnable() {
                                @Override
                                public void run() {
                                    audioIconB.setImageResource(R.drawable.ic_headset_black_24dp);
                                    loadButtonB.setBackgroundResource(R.drawable.btn_bg);
                                }
                            });
                        }
                    }, 300L);
                    chooseSong(1);
                    break;

                case R.id.iv_playA:
                    togglePlay(R.id.iv_playA, 0);
                    break;

                case R.id.iv_playB:
                    togglePlay(R.id.iv_playB, 1);
                    break;

                case R.id.iv_record1:
                    // A scratch sound plays only over a deck that is playing, at full volume, with
                    // no loop and at normal rate.
                    if (deckPlayers[0].isPlaying()) {
                        soundPoolA.play(scratch3SoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                    }

                    break;

                case R.id.iv_record2:
                    if (deckPlayers[1].isPlaying()) {
                        soundPoolB.play(scratch4SoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                    }

                    break;

                case R.id.iv_stopA:
                    stopPlayback(R.id.iv_playA, 0);
                    break;

                case R.id.iv_stopB:
                    stopPlayback(R.id.iv_playB, 1);
                    break;

                case R.id.btn_fx:
                    fxButton.setBackgroundResource(R.drawable.selected_btn_bg);
                    // The FX button flashes its highlight for 300 ms, like the other controls.
                    final Handler handlerFx = new Handler();
                    Timer timerFx = new Timer();
                    timerFx.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timerFx.cancel();
                            handlerFx.post(new Runnable() {
                                @Override
                                public void run() {
                                    fxButton.setBackgroundResource(R.drawable.btn_bg);
                                }
                            });
                        }
                    }, 300L);

                    // Rate from the pitch bar as in onProgressChanged, plus 0.01, so progress 50
                    // gives 1.01 and progress 0 gives 0.01 instead of 0.
                    float pitch = 0.01F + (float) (pitchBar.getProgress() * 2) / 100.0F;
                    // The stream id is kept so later pitch changes reach this stream.
                    fxStreamId = fxSoundPool.play(fxSoundId, 1.0F, 1.0F, 0, 0, pitch);

                    break;

                case R.id.btn_sync:
                    syncButton.setBackgroundResource(R.drawable.selected_btn_bg);
                    replayIcon.setImageResource(R.drawable.blue_ic_replay);
                    final Handler handler = new Handler();
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    syncButton.setBackgroundResource(R.drawable.btn_bg);
                                    replayIcon.setImageResource(R.drawable.ic_replay_black_24dp);
                                }
                            });
                        }
                    }, 300L);

                    // Restart every playing deck and loop from the beginning at the same moment
                    boolean[] deckWasPlaying = new boolean[2];
                    boolean[] loopWasPlaying = new boolean[6];
                    Arrays.fill(loopWasPlaying, false);
                    int j = 0;

                    int k;
                    // Both passes pause and rewind each playing deck and loop and record which
                    // ones were playing. Nothing starts until both passes finish, so every player
                    // that was running restarts from position 0 at the same moment.
                    while (j < deckPlayers.length) {
                        if (deckPlayers[j].isPlaying()) {
                            deckPlayers[j].pause();
                            deckPlayers[j].seekTo(0);
                            deckWasPlaying[j] = true;
                        }
                        j++;
                    }

                    k = 0;

                    while (k < loopPlayers.length) {
                        if (loopPlayers[k].isPlaying()) {
                            loopPlayers[k].pause();
                            loopPlayers[k].seekTo(0);
                            loopWasPlaying[k] = true;
                        }

                        k++;
                    }

                    k = 0;

                    // Loops are restarted before decks, and only those recorded as playing.
                    while (k < loopPlayers.length) {
                        if (loopWasPlaying[k]) {
                            loopPlayers[k].start();
                        }

                        k++;
                    }

                    k = 0;
                    while (k < deckPlayers.length) {
                        if (deckWasPlaying[k]) {
                            deckPlayers[k].start();
                        }

                        k++;
                    }

                    break;
            }
        }

        return false;
    }
}
