// Stand-in for the AdMob SDK: the native ad loader.
package d.d.b.c.a;

import android.content.Context;

import d.d.b.c.e.a.AdLoaderService;

public class d_2 {
    public final Context a;
    public final AdLoaderService b;

    public d_2(Context context, AdLoaderService loader) {
        this.a = context;
        this.b = loader;
    }
}
