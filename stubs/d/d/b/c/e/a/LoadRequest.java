// Stand-in for the AdMob SDK: what vk2.a builds for the loader.
package d.d.b.c.e.a;

import android.content.Context;

public class LoadRequest {
    public final Context context;
    public final bo2 request;

    public LoadRequest(Context context, bo2 request) {
        this.context = context;
        this.request = request;
    }
}
