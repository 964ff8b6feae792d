package welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import welrebex.fulldhamal.djsong.virtualdjsong.R;

/**
 * The thank-you screen shown on exit; it closes itself after a short delay.
 */
public class DJ_Mixer_Thanku extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thanku_screen);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }
}
