// Stand-in for the AdMob SDK: the native-ad-loaded listener.
package d.d.b.c.a;

public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd ad);
}
