// Stand-in for the Appnext SDK: the banner's listener.
package com.appnext.banners;

import com.appnext.core.AppnextAdCreativeType;

public class BannerListener {
    public void onAdLoaded(String bannerId, AppnextAdCreativeType type) {}

    public void onError(String error) {}
}
