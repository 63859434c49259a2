/*
 * Stand-in for the share SDK's platform keys, which no registry serves: it keeps the keys that the
 * app sets, by platform, and sends them nowhere.
 */
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    static final Map<String, String[]> keys = new HashMap<>();

    public static void setWeixin(String id, String secret) {
        keys.put("weixin", new String[]{id, secret});
    }

    public static void setSinaWeibo(String id, String secret, String redirectUrl) {
        keys.put("sina", new String[]{id, secret, redirectUrl});
    }

    public static void setQQZone(String id, String key) {
        keys.put("qzone", new String[]{id, key});
    }
}
