/*
 * Maps a click in the tap-to-start screen's more-apps grid to the app entry at the same index of
 * DJ_Mixer_StartActivity.adAppList, and opens that app's store page through the screen's
 * openAppStorePage.
 */
package dj.mixer.app.ads.helpers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_MyApp;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_StartActivity;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_TapToStartActivity;

/** A click on a more-apps cell opens that app's store page (genre holds its package name). */
public class MoreAppClickListener implements ItemClickSupport.OnItemClickListener {
    public DJ_Mixer_TapToStartActivity activity;

    public MoreAppClickListener(DJ_Mixer_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        // The position indexes adAppList directly, so the grid must list those entries in the same
        // order. A position of -1 or one past the end throws IndexOutOfBoundsException.
        DJ_Mixer_MyApp.SongInfo item = DJ_Mixer_StartActivity.adAppList.get(position);
        DJ_Mixer_TapToStartActivity.openAppStorePage(activity, item.artist, item.genre);
    }
}
