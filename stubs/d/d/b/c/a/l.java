// Stand-in for the AdMob SDK: the interstitial; it never fills.
package d.d.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class l {
    private AdListener listener;

    public l(Context context) {}

    public void d(String adUnitId) {}

    public void c(AdListener listener) {
        this.listener = listener;
    }

    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(3);
                }
            }
        });
    }

    public boolean a() {
        return false;
    }

    public void f() {}
}
