// Stand-in for the AdMob SDK: wraps the native-ad-loaded listener.
package d.d.b.c.e.a;

import d.d.b.c.a.OnNativeAdLoadedListener;

public class l5 {
    public final OnNativeAdLoadedListener a;

    public l5(OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
