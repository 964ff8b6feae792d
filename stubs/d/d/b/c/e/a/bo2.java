// Stand-in for the AdMob SDK: a native ad request.
package d.d.b.c.e.a;

public class bo2 {
    public bo2(eo2 builder) {}
}
