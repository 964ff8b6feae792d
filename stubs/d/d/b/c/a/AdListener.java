// Stand-in for the AdMob SDK: the interstitial's listener.
package d.d.b.c.a;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdClosed() {}
}
