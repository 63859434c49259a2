/*
 * Stand-in for the Pdu unit framework, which no registry serves. It does only what the app calls:
 * init keeps the base package of the units, and cmd.run carries out "openUnit", which starts
 * <base>.<unit>.page.<Unit>Activity, the unit's name in CamelCase (startup_first ->
 * StartupFirstActivity).
 */
package cn.net.liantigou.pdu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;

public class Pdu {
    private static final String TAG = "Pdu";
    private static String unitPackage;
    public static final Cmd cmd = new Cmd();

    public static void init(Context context, String appKey, String appVersion, String unitPackage) {
        Pdu.unitPackage = unitPackage;
    }

    public static class Cmd {
        /** Unknown commands and units are logged, not thrown. */
        public void run(Activity activity, String command, String json) {
            if (!"openUnit".equals(command)) {
                Log.w(TAG, "unknown command " + command);
                return;
            }
            String unit = JSON.parseObject(json).getString("unit");
            StringBuilder name = new StringBuilder();
            for (String word : unit.split("_")) {
                name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            try {
                Class<?> page = Class.forName(unitPackage + "." + unit + ".page." + name + "Activity");
                activity.startActivity(new Intent(activity, page));
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "unknown unit " + unit, e);
            }
        }
    }
}
