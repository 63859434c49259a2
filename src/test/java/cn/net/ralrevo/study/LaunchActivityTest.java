/*
 * Robolectric tests for the launch screen. On a first run it is expected to show an agreement
 * dialog, and agreeing stores hasHint in the dyt2 preferences, sets up the image folder and style
 * statics and opens the startup unit; later runs skip the dialog. Each test builds a fresh
 * LaunchActivity and reads the outcome from its next started intent, its finishing flag, the
 * latest dialog or toast and the stored preference. Further tests cover permission answers,
 * upgrade answers, opening units by name and the manifest entries of the pages and share callback.
 */
package cn.net.ralrevo.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import cn.net.ralrevo.study.units.startup.page.StartupActivity;
import cn.net.ralrevo.study.units.startup_first.page.StartupFirstActivity;
import cn.net.ralrevo.study.utils.CommonUtil;
import cn.net.liantigou.pdu.Pdu;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.proguard.u;
import com.tencent.bugly.proguard.v;
import com.tencent.bugly.proguard.y;

import java.io.File;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    /**
     * The one permission whose result the permission test passes in, with request code 0.
     */
    private static final String[] PERMS = {"android.permission.READ_PHONE_STATE"};
    /**
     * Toast text expected whenever the phone-state permission is refused, with or without a
     * rationale.
     */
    private static final String PERMISSION_TEXT = "使用Study需要获取唯一设备号，请前往应用设置中打开 > 访问手机识别码权限";

    @Before
    public void clearAppStatics() {
        // Robolectric keeps statics between the tests of one class.
        SkbApp.style = null;
        SkbApp.imageDownPath = null;
    }

    /**
     * File in which the launch screen is expected to keep the hasHint flag; tests write to it
     * directly to act as a returning user.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("dyt2", Context.MODE_PRIVATE);
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each call reports the next start;
     * null means nothing was started.
     */
    private static String startedActivity(LaunchActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /**
     * Agreeing on a first launch is expected to open StartupActivity, finish the launch screen,
     * store hasHint true, create the image folder and set the style static.
     */
    @Test
    public void firstLaunchAgreeStoresHintAndOpensStartupUnit() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_positive).performClick();

        assertEquals(StartupActivity.class.getName(), startedActivity(activity));
        assertTrue(activity.isFinishing());
        assertTrue(prefs().getBoolean("hasHint", false));
        // The trailing slash comes from setImageDownPath, which appends one to the folder path.
        assertTrue(SkbApp.imageDownPath.endsWith("/zjt/image/"));
        assertTrue(new File(SkbApp.imageDownPath).isDirectory());
        assertNotNull(SkbApp.style);
    }

    /**
     * With hasHint already stored, the launch screen is expected to skip the dialog and go
     * straight to the startup unit.
     */
    @Test
    public void laterLaunchOpensStartupUnitWithoutDialog() {
        // commit writes synchronously, so the flag is in place before the activity is built.
        prefs().edit().putBoolean("hasHint", true).commit();
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(StartupActivity.class.getName(), startedActivity(activity));
        assertTrue(activity.isFinishing());
    }

    /**
     * Opens both units by name and checks that each page is declared in the manifest and can
     * start.
     */
    @Test
    public void unitsOpenByNameAndAreRegistered() throws Exception {
        prefs().edit().putBoolean("hasHint", true).commit();
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Taken before the openUnit call, so the next intent read is the one that call starts.
        Intent startup = shadowOf(activity).getNextStartedActivity();
        // Pdu.cmd.run turns the unit name into <base package>.<unit>.page.<CamelCase name>Activity
        // and starts it from this activity.
        Pdu.cmd.run(activity, "openUnit", CommonUtil.genClickEventJson(Config.STARTUP_FIRST, null, null));
        Intent startupFirst = shadowOf(activity).getNextStartedActivity();

        assertEquals(StartupActivity.class.getName(), startup.getComponent().getClassName());
        assertEquals(StartupFirstActivity.class.getName(), startupFirst.getComponent().getClassName());
        for (Intent unit : new Intent[]{startup, startupFirst}) {
            // getActivityInfo throws NameNotFoundException for a component the manifest does not
            // declare, which fails the test.
            activity.getPackageManager().getActivityInfo(unit.getComponent(), 0);
        }
        // Building the page with the intent it was started with runs its onCreate and layout
        // inflation.
        Robolectric.buildActivity(StartupFirstActivity.class, startupFirst).setup();
    }

    /**
     * Declining is expected to close the dialog and the launch screen while leaving the preference
     * and both statics untouched.
     */
    @Test
    public void declineClosesWithoutStoringOrSettingUp() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.btn_negative).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertNull(startedActivity(activity));
        // contains rather than getBoolean, so a stored false would also fail the test.
        assertFalse(prefs().contains("hasHint"));
        assertNull(SkbApp.style);
        assertNull(SkbApp.imageDownPath);
    }

    /**
     * Checks three permission outcomes, each on a freshly built activity: granted, denied with no
     * rationale, and denied with a rationale.
     */
    @Test
    public void permissionResults() {
        LaunchActivity granted = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The result is delivered by calling the callback directly, as the system would after the
        // permission prompt.
        granted.onRequestPermissionsResult(0, PERMS, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(StartupActivity.class.getName(), startedActivity(granted));

        // Denied with "don't ask again": no rationale would show, so settings open and the screen closes.
        LaunchActivity neverAsk = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        neverAsk.onRequestPermissionsResult(0, PERMS, new int[]{PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(neverAsk).getNextStartedActivity();
        // The settings intent is expected to open this package's app details page.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:cn.net.ralrevo.study", settings.getDataString());
        assertEquals(PERMISSION_TEXT, ShadowToast.getTextOfLatestToast());
        assertTrue(neverAsk.isFinishing());

        // From here on the system reports that a rationale should be shown, which marks an
        // ordinary denial rather than don't-ask-again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(PERMS[0], true);
        LaunchActivity denied = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Clears the earlier denial's toast, so the text checked below must come from this denial.
        ShadowToast.reset();
        denied.onRequestPermissionsResult(0, PERMS, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS",
                shadowOf(denied).getNextStartedActivity().getAction());
        assertEquals(PERMISSION_TEXT, ShadowToast.getTextOfLatestToast());
        // In this case the launch screen is expected to stay open.
        assertFalse(denied.isFinishing());
    }

    /**
     * After agreeing, checks the upgrade settings and the toasts the upgrade listener shows for a
     * found update and for none.
     */
    @Test
    public void upgradeAnswerStartsDownloadOrSaysNone() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();

        assertFalse(Beta.autoCheckUpgrade);
        // Both startup pages are expected to be among the activities allowed to show the upgrade
        // prompt.
        assertTrue(Beta.canShowUpgradeActs.contains(StartupActivity.class));
        assertTrue(Beta.canShowUpgradeActs.contains(StartupFirstActivity.class));
        assertEquals(R.mipmap.ic_launcher, Beta.largeIconId);
        assertEquals(R.mipmap.ic_launcher, Beta.smallIconId);

        // Bugly's server answer, as its client would hand it to the listener.
        y strategy = new y();
        strategy.e = new v();
        strategy.f = new u();
        strategy.l = new HashMap<>();
        // A first argument of 0 with a non-null upgrade info is expected to produce the
        // downloading toast.
        Beta.upgradeListener.onUpgrade(0, new UpgradeInfo(strategy), false, false);
        assertEquals("正在下载更新，请稍候", ShadowToast.getTextOfLatestToast());
        // A null upgrade info is expected to produce the no-update toast.
        Beta.upgradeListener.onUpgrade(0, null, true, false);
        assertEquals("没有更新", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks that WBShareActivity is declared in the manifest and stays open after setup rather
     * than finishing at once.
     */
    @Test
    public void weiboShareCallbackIsRegisteredAndStarts() throws Exception {
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), WBShareActivity.class), 0);
        assertFalse(Robolectric.buildActivity(WBShareActivity.class).setup().get().isFinishing());
    }
}
