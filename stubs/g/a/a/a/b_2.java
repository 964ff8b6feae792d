// Stand-in for an outside library's policies dialog, which PoliciesClickListener drives.
package g.a.a.a;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

public class b_2 extends Dialog {
    public a n;
    public SharedPreferences p;

    public b_2(Context context, a listener) {
        super(context);
        this.n = listener;
        this.p = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void a(b_2 dialog) {
        dialog.dismiss();
    }

    public interface a {
        void a(boolean accepted);

        void b();
    }
}
