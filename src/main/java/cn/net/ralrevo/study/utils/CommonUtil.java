package cn.net.ralrevo.study.utils;

import com.alibaba.fastjson.JSONObject;

import cn.net.ralrevo.study.Config;

import java.io.File;

public class CommonUtil {
    /**
     * Makes the image folder beside Config.VIDEO_URL's video folder, <root>/zjt/image/, and
     * returns its path.
     */
    public static String setImageDownPath() {
        File dir = new File(new File(Config.VIDEO_URL).getParentFile(), "image");
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    /**
     * The JSON that Pdu's openUnit command reads: the unit to open, with an optional action and
     * parameters; null values are left out.
     */
    public static String genClickEventJson(String unit, String action, JSONObject params) {
        JSONObject event = new JSONObject();
        event.put("unit", unit);
        event.put("action", action);
        event.put("params", params);
        return event.toJSONString();
    }
}
