/* Stand-in for Umeng's SHARE_MEDIA (sign-in service, not served by any registry): the platforms. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    SINA
}
