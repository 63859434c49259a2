/*
 * Wraps fastjson parsing so that a failure prints a stack trace and returns null instead of
 * throwing. It also adds dot-separated path helpers: getJsonData reads the string at a path like
 * "a.b.c", and removeNode deletes the node at such a path and re-serialises the result. Each path
 * part except the last is the key of a nested object.
 */
package cn.net.ralrevo.study.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * @Description: json转换工具
 */

public class JsonUtil {
    public static JSONObject toJSONObject(String jsonString) {
        JSONObject data = null;
        try {
            data = JSON.parseObject(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static <T> T toJSONObject(String jsonString, Class<T> tClass) {
        T data = null;
        try {
            data = JSON.parseObject(jsonString, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static <T> T toJSONObject(JSONObject jsonObject, Class<T> tClass) {
        T data = null;
        try {
            data = jsonObject.toJavaObject(tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static JSONArray toJSONArray(String jsonString) {
        JSONArray data = null;
        try {
            data = JSON.parseArray(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    public static <T> List<T> toJSONArray(String jsonString, Class<T> tClass) {
        List<T> data = null;
        try {
            data = JSON.parseArray(jsonString, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Example "data.user.name": nodes has 3 parts, steps 0 and 1 descend into objects, and step 2
     * reads getString("name"). A missing level makes getJSONObject return null, and the next call
     * throws; that exception is caught, so the result stays "".
     */
    public static String getJsonData(JSONObject jsonObject ,String nodeData) {
        if (jsonObject == null) return "";
        String[] nodes = nodeData.split("\\.");
        String data = "";
        int n = 0;
        JSONObject subObject = jsonObject;
        try {
            for (String node:nodes) {
                // The comparison uses n before the increment, so only the last index, nodes.length
                // - 1, reads the value; a path that splits into zero parts skips the loop and
                // returns "".
                if (n++ == (nodes.length==0?0:nodes.length-1)) {
                    data = subObject.getString(node);
                } else {
                    subObject = subObject.getJSONObject(node);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data != null ? data : "";
    }

    public static JSONObject getJSONObject(JSONObject jsonObject, String node) {
        // Null when the parent is null or has no object under that key.
        return jsonObject != null ? jsonObject.getJSONObject(node) : null;
    }

    public static JSONObject getJSONObject(JSONArray jsonArray, int idx) {
        return jsonArray != null ? jsonArray.getJSONObject(idx) : null;
    }

    public static String removeNode(String data, String nodes) {

        // nodes is split before the data check and outside the try, so a null nodes throws to the
        // caller.
        String[] nodesAry = nodes.split("\\.");
        if (TextUtils.isEmpty(data)) return "";

        try {
            JSONObject jsonObject = JSON.parseObject(data);
            // Removes in place on the parsed object: "a.b" on {"a":{"b":1,"c":2}} gives
            // {"a":{"c":2}}; unparsable data returns "".
            removeNodeGo(jsonObject, nodesAry, 0);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static void removeNodeGo(JSONObject jsonObject, String []nodes, int nodeIdx) {

        try {
            if (nodeIdx == (nodes.length==0?0:nodes.length-1)) {
                jsonObject.remove(nodes[nodeIdx]);
                return;
            } else {
                JSONObject subObject = jsonObject.getJSONObject(nodes[nodeIdx]);
                // A missing intermediate key passes null down, and the next level's call throws;
                // that exception is caught, leaving the object unchanged.
                removeNodeGo(subObject, nodes, nodeIdx+1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
