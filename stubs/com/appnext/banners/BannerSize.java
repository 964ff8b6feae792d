// Stand-in for the Appnext SDK: a banner's size.
package com.appnext.banners;

public enum BannerSize {
    LARGE_BANNER
}
