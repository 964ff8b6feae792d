package dj.mixer.app.ads.helpers;

import android.app.Activity;
import android.view.View;

import com.appnext.banners.BannerListener;
import com.appnext.core.AppnextAdCreativeType;

import welrebex.fulldhamal.djsong.virtualdjsong.R;

/** Appnext banner: shows the screen's banner view when an ad loads, hides it on error. */
public class AppnextBannerListener extends BannerListener {
    public Activity activity;

    public AppnextBannerListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(String bannerId, AppnextAdCreativeType type) {
        activity.findViewById(R.id.banner).setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String error) {
        activity.findViewById(R.id.banner).setVisibility(View.GONE);
    }
}
