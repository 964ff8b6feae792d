// Stand-in for the AdMob SDK: wraps a request for the loader.
package d.d.b.c.e.a;

import android.content.Context;

public class vk2 {
    public static LoadRequest a(Context context, bo2 request) {
        return new LoadRequest();
    }
}
