// Stand-in for the AdMob SDK: a loaded native ad (none ever loads).
package d.d.b.c.a;

public class NativeAd {}
