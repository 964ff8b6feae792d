package dj.mixer.app.ads.helpers;

import welrebex.fulldhamal.djsong.virtualdjsong.utils.ResourceUtils;

/** The tap-to-start screen's name for ResourceUtils.getColor. */
public class ColorHelper extends ResourceUtils {
}
