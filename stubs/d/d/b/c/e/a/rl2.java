// Stand-in for the AdMob SDK: holder of the ad client.
package d.d.b.c.e.a;

public class rl2 {
    public static final rl2 j = new rl2();
    public final gl2 b = new gl2();
}
