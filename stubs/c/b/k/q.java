// Stand-in for AdMob helpers: init does nothing; o() is a null check.
package c.b.k;

import android.content.Context;

public class q {
    public static void i0(Context context, String appId) {}

    public static <T> T o(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
