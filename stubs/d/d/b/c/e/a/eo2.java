// Stand-in for the AdMob SDK: request builder holding the test-device ids.
package d.d.b.c.e.a;

import java.util.HashSet;

public class eo2 {
    public final HashSet<String> d = new HashSet<>();
}
