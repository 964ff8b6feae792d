// Stand-in for the AdMob SDK: makes the loader builder; its loader never fills.
package d.d.b.c.e.a;

import android.content.Context;

public class ml2 {
    public ml2(gl2 client, Context context, String adUnitId, va adapterCreator) {}

    public fm2 b(Context context, boolean unused) {
        return new fm2() {
            @Override
            public void M6(l5 listener) {}

            @Override
            public AdLoaderService W6() {
                return new AdLoaderService() {
                    @Override
                    public void J6(LoadRequest request) {}
                };
            }
        };
    }
}
