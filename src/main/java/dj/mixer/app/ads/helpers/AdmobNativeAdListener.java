package dj.mixer.app.ads.helpers;

import android.app.Activity;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.TemplateView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import welrebex.fulldhamal.djsong.virtualdjsong.R;

/** AdMob native ad: a loaded ad is shown in a template inside the screen's top_ad card. */
public class AdmobNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public Activity activity;

    public AdmobNativeAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        TemplateView template = new TemplateView(activity);
        template.setNativeAd(ad);
        showInTopAd(activity, template);
    }

    /** Adds adView to the top_ad card, hidden until now, and shows the card. */
    static void showInTopAd(Activity activity, View adView) {
        CardView topAd = (CardView) activity.findViewById(R.id.top_ad);
        topAd.addView(adView);
        topAd.setVisibility(View.VISIBLE);
    }
}
