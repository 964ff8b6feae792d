/*
 * Application subclass that installs MultiDex when the base context is attached and holds
 * process-wide state: a static song list, an HTTP client and a counter.
 */
package welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.loopj.android.http.AsyncHttpClient;

import java.util.ArrayList;

public class DJ_Mixer_MyApp extends Application{

    public Callback callback;
    /**
     * Static, so the list lives as long as the process rather than with one Application instance.
     */
    public static ArrayList<SongInfo> songs = new ArrayList<>();
    public AsyncHttpClient client = new AsyncHttpClient();
    public int count = 0;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs at attach time, before onCreate, so classes in secondary dex files can load.
        MultiDex.install(this);
    }


    public interface Callback
    {
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    public static class SongInfo {
        public String url;
        public String title;
        public String artist = "";
        public String genre = "";
        public String album = "";
    }
}
