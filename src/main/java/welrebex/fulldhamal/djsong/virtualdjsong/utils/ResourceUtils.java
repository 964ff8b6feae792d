package welrebex.fulldhamal.djsong.virtualdjsong.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Resource look-ups shared by the screens. */
public class ResourceUtils {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
