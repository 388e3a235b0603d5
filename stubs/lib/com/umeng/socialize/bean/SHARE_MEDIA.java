/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry; the service
 * is not rebuilt): the platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ, WEIXIN_CIRCLE
}
