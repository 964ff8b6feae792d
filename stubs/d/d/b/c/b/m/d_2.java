// Stand-in for the AdMob SDK: its logging helper.
package d.d.b.c.b.m;

import android.util.Log;

public class d_2 {
    public static void Z1(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void V1(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
