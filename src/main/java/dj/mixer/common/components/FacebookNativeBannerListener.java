package dj.mixer.common.components;

import android.app.Activity;

import dj.mixer.app.ads.helpers.FbNativeBannerListener;

/** The song list's Facebook native banner listener: the same as the tap-to-start screen's. */
public class FacebookNativeBannerListener extends FbNativeBannerListener {
    public FacebookNativeBannerListener(Activity activity) {
        super(activity);
    }
}
