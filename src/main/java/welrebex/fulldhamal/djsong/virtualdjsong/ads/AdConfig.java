package welrebex.fulldhamal.djsong.virtualdjsong.ads;

/**
 * One entry of the ad-config service's "data" array, as DJ_Mixer_Splash_Screen stores it. The
 * screens read the first entry of DJ_Mixer_Splash_Screen.adConfigs.
 */
public class AdConfig {
    public boolean checkNative;
    public String nativeUrl;
    public String packageName;
    /** Song list ad network (check_ad_banner). */
    public String type;
    /** Tap-to-start native ad network (check_ad_native). */
    public String nativeAdNetwork;
    public String admobSplashId;
    public String admobAppId;
    public String admobInterstitialId;
    public String admobNativeId;
    public String startAppId;
    public String appnextInterId;
    public String appnextBannerId;
    public String checkAdSplash;
    public String checkAdGetStart;
    /** Tap-to-start button interstitial network (check_ad_tapto_start). */
    public String startAdNetwork;
    /** Exit interstitial network (check_ad_exit_inter). */
    public String exitAdNetwork;
    /** Mixer interstitial network (check_ad_dj_mixer). */
    public String adType;
    public String gamezopUrl;
    public String gamezopStatus;
    public String qurekaUrl;
    public String qurekaStatus;
    public String fbInter1;
    public String fbInterstitialId;
    public String facebookInterstitialId;
    public String fbInter4;
    public String fbNativeBannerId;
    public String fbNativeBanner2;
    public String fbNativeBanner3;
    public String fbNativeBanner4;
}
