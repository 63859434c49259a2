/*
 * Finds the launcher activity by resolving a MAIN/LAUNCHER intent against the manifest and loads
 * its class by reflection. It then builds that activity through setup with the same intent and
 * prints the texts of the dialog it shows.
 */
package cn.net.ralrevo.study;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric as Android would, from the manifest's launcher intent, and
 * prints what the screen shows. Not a test: run it with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Limiting the intent to this package means only the app's own launcher entry can resolve.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // The name comes from the manifest as a string, so the cast cannot be checked at compile
        // time, hence the suppressed warning.
        Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Robolectric.buildActivity(activity, launcher).setup();
        // The launch is expected to show a dialog; its title, negative and positive texts are read
        // by id in that order.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Started " + info.activityInfo.name + "; the screen shows a dialog:");
        for (int id : new int[]{R.id.tv_title, R.id.btn_negative, R.id.btn_positive}) {
            System.out.println("  " + ((TextView) dialog.findViewById(id)).getText());
        }
    }
}
