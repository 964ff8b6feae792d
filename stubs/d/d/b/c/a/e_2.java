// Stand-in for the AdMob SDK: an ad request and its builder.
package d.d.b.c.a;

import d.d.b.c.e.a.eo2;

public class e_2 {
    public e_2(e_2.a builder) {}

    public static class a {
        public final eo2 a = new eo2();
    }
}
