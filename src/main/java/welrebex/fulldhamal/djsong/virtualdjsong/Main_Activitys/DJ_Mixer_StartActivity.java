package welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import welrebex.fulldhamal.djsong.virtualdjsong.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start screen. It loads the more-apps list that the first ad config names, once per process,
 * and its start button opens the tap-to-start screen.
 */
public class DJ_Mixer_StartActivity extends AppCompatActivity {

    /**
     * The app-wide list held by DJ_Mixer_MyApp. Entry 0's url and title are the more-apps and
     * privacy links of the tap-to-start screen.
     */
    public static ArrayList<DJ_Mixer_MyApp.SongInfo> adAppList = DJ_Mixer_MyApp.songs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_screen);
        if (DJ_Mixer_Splash_Screen.adConfigs.size() > 0 && DJ_Mixer_Splash_Screen.adConfigs.get(0).checkNative
                && adAppList.isEmpty()) {
            loadMoreApps(DJ_Mixer_Splash_Screen.adConfigs.get(0).nativeUrl);
        }
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DJ_Mixer_StartActivity.this, DJ_Mixer_TapToStartActivity.class));
                finish();
            }
        });
    }

    /**
     * Fills adAppList from {"success":1,"data":[{"url","title","artist","genre","album"}]}: artist
     * is the app's name, album its icon, genre its package name. A failure leaves the list empty.
     */
    public void loadMoreApps(String nativeUrl) {
        ((DJ_Mixer_MyApp) getApplication()).client.get(nativeUrl, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    if (response.getInt("success") != 1) {
                        return;
                    }
                    JSONArray data = response.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject app = data.getJSONObject(i);
                        DJ_Mixer_MyApp.SongInfo info = new DJ_Mixer_MyApp.SongInfo();
                        info.url = app.getString("url");
                        info.title = app.getString("title");
                        info.artist = app.getString("artist");
                        info.genre = app.getString("genre");
                        info.album = app.getString("album");
                        adAppList.add(info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
