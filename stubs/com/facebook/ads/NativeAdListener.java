// Stand-in for the Facebook Audience Network SDK: the native ad's listener.
package com.facebook.ads;

public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);
}
