package welrebex.fulldhamal.djsong.virtualdjsong;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/** Mixer AdMob interstitial: once closed, carries on with actionCode1 and loads the next ad. */
public class AdmobInterstitialListener extends AdListener {
    public DJ_Mixer_Main_dj_studio mixer;

    public AdmobInterstitialListener(DJ_Mixer_Main_dj_studio mixer) {
        this.mixer = mixer;
    }

    @Override
    public void onAdClosed() {
        carryOn(mixer, mixer.actionCode1);
        mixer.actionCode1 = 0;
        mixer.requestAdmobAd();
    }

    /**
     * What the user asked for before the ad, as chooseSong, eqA and eqB open it without one:
     * 1 the song list, 2 the equalizer of deck A, 3 of deck B, 0 nothing. Shared by every mixer
     * interstitial listener.
     */
    static void carryOn(DJ_Mixer_Main_dj_studio mixer, int actionCode) {
        if (actionCode == 1) {
            mixer.launchingActivity = true;
            mixer.startActivityForResult(new Intent(mixer, DJ_Mixer_ListViewActivity.class), 1);
        } else if (actionCode == 2 || actionCode == 3) {
            Intent i = new Intent(mixer, DJ_Mixer_EqualizerView.class);
            i.putExtra("nullaudioSessionId", DJ_Mixer_Main_dj_studio.deckPlayers[actionCode - 2].getAudioSessionId());
            mixer.launchingActivity = true;
            mixer.startActivityForResult(i, 1);
        }
    }
}
