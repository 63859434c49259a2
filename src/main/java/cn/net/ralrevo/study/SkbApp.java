/*
 * Application subclass that stores the application context in a static field during onCreate for
 * code that has no context, and holds two app-wide statics, imageDownPath and style, which start
 * null.
 */
package cn.net.ralrevo.study;

import android.app.Application;
import android.content.Context;

import cn.net.ralrevo.study.pdu.utils.Style;

public class SkbApp extends Application {
    public static String imageDownPath;
    public static Style style;
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    public static Context getmContext() {
        return mContext;
    }
}
