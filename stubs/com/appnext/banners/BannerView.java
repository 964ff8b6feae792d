// Stand-in for the Appnext SDK: the banner view; it never fills.
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    private BannerListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {}

    public void setBannerSize(BannerSize size) {}

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    /**
     * The real banner requests an ad; this stub only posts onError, never onAdLoaded.
     */
    public void loadAd(BannerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError("No Ads");
                }
            }
        });
    }
}
