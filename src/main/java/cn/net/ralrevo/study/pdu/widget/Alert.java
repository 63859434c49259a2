/*
 * Shows short toasts through the application context, which SkbApp.onCreate must already have
 * stored.
 */
package cn.net.ralrevo.study.pdu.widget;

import android.widget.Toast;

import cn.net.ralrevo.study.SkbApp;

public class Alert {
    public static void open(String text) {
        Toast.makeText(SkbApp.getmContext(), text, Toast.LENGTH_SHORT).show();
    }
}
