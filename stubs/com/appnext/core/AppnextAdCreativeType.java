// Stand-in for the Appnext SDK: an ad's creative type.
package com.appnext.core;

public enum AppnextAdCreativeType {
    STATIC, VIDEO
}
