package dj.mixer.app.ads.helpers;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

/** Facebook native banner: a loaded ad is shown in the screen's top_ad card; on error it stays hidden. */
public class FbNativeBannerListener implements NativeAdListener {
    public Activity activity;

    public FbNativeBannerListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdmobNativeAdListener.showInTopAd(activity, new NativeAdLayout(activity));
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }
}
