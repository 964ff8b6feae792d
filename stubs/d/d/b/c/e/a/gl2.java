// Stand-in for the AdMob SDK: the ad client.
package d.d.b.c.e.a;

public class gl2 {}
