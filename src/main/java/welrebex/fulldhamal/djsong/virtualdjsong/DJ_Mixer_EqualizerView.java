/*
 * Shows up to five seek bars that set the band levels of an audio Equalizer attached to the audio
 * session id passed in the launching intent. If that id is missing, the screen closes at once with
 * RESULT_OK. onCreate builds the Equalizer, seeds each bar from the current band level, registers
 * this activity as the listener and enables the effect. After that, onProgressChanged writes each
 * bar move back to its band.
 */
package welrebex.fulldhamal.djsong.virtualdjsong;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

public class DJ_Mixer_EqualizerView extends Activity implements SeekBar.OnSeekBarChangeListener {
    public Equalizer equalizer;
    public MediaPlayer mediaPlayer;
    public int audioSessionId;
    public SeekBar[] bandSeekBars;
    public int numBands;
    /**
     * Bar view ids in band order: index i here is Equalizer band i, which onProgressChanged relies
     * on when it maps a bar back to a band.
     */
    public final int[] bandIds = {R.id.sb_band1, R.id.sb_band2, R.id.sb_band3, R.id.sb_band4, R.id.sb_band5};
    public short bandIndex = 0;
    public short[] bandLevelRange = new short[2];
    public void Back(View view)
    {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.equalizer_view);

        // A missing extra yields the default -1, which means there is no session to attach to.
        this.audioSessionId = getIntent().getIntExtra("nullaudioSessionId", -1);
        if (audioSessionId == -1) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        equalizer = new Equalizer(0, audioSessionId);

        // Caps the band count at the five bars in the layout, so with a three-band equalizer only
        // the first three bars are looked up and wired.
        numBands = Math.min(equalizer.getNumberOfBands(), bandIds.length);
        this.bandSeekBars = new SeekBar[numBands];
        for (int i = 0; i < numBands; i++) {
            this.bandSeekBars[i] = (SeekBar) findViewById(bandIds[i]);
            // Seek bar progress 0..3000 maps to band level -1500..1500 mB
            this.bandSeekBars[i].setProgress(equalizer.getBandLevel((short) i) + 1500);
            this.bandSeekBars[i].setOnSeekBarChangeListener(this);
        }
        bandLevelRange = equalizer.getBandLevelRange();
        short minLevel = bandLevelRange[0];
        short maxLevel = bandLevelRange[1];
        for (short i = 0; i < equalizer.getNumberOfBands(); i++) {
            equalizer.getBandFreqRange(bandIndex);
            int lowerFreq = equalizer.getBandFreqRange(bandIndex)[0];
            int upperFreq = equalizer.getBandFreqRange(bandIndex)[1];

            equalizer.getBandLevel(bandIndex);
            bandIndex++;
        }

        equalizer.getEnabled();
        equalizer.setEnabled(true);
        equalizer.getEnabled();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {

        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        for (int i = 0; i < numBands; i++) {
            // Finds the band by the bar's view id and applies the move whether or not the user
            // made it; for example, progress 2000 sets the band to 500 mB.
            if (seekBar.getId() == bandIds[i]) {
                equalizer.setBandLevel((short) i, (short) (progress - 1500));
                return;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
