/*
 * Entry screen that makes SDK setup wait for a one-time agreement dialog. On the first launch, the
 * "hasHint" flag in preferences file "dyt2" is false, so the dialog appears. Declining closes the
 * activity, while agreeing saves the flag and then runs initSdk, initPdu and startUp in that
 * order. Later launches skip the dialog and run the same three steps at once. startUp hands
 * control to the startup unit through Pdu and finishes this activity. The EasyPermissions
 * callbacks either continue to Pdu setup and the startup unit, or send the user to this app's
 * system settings page.
 */
package cn.net.ralrevo.study;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import cn.net.ralrevo.study.pdu.utils.Style;
import cn.net.ralrevo.study.pdu.widget.Alert;
import cn.net.ralrevo.study.units.startup.page.StartupActivity;
import cn.net.ralrevo.study.units.startup_first.page.StartupFirstActivity;
import cn.net.ralrevo.study.utils.CommonUtil;
import cn.net.ralrevo.study.utils.SharedPreferencesHelper;
import cn.net.ralrevo.study.widgets.dialog.UrlDialog;
import cn.net.liantigou.pdu.Pdu;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import pub.devrel.easypermissions.EasyPermissions;

public class LaunchActivity extends AppCompatActivity implements
        EasyPermissions.PermissionCallbacks {
    String[] perms = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    int READ_PHONE_STATE_CODE = 0;
    /**
     * This field is filled in onCreate from R.string.app_name and is used only in the
     * permission-denied messages. It stays empty until onCreate runs.
     */
    String appName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appName = getResources().getString(R.string.app_name);
        // The default of false means a fresh install, or an install whose data was cleared, shows
        // the agreement dialog again.
        SharedPreferencesHelper sp = new SharedPreferencesHelper(this, "dyt2");
        boolean hasHint = (boolean) sp.getSharedPreference("hasHint", false);
        if (hasHint) {
            // startUp sends its command through Pdu.cmd, which depends on the Pdu.init call inside
            // initPdu. So initPdu must run before startUp, here and in the dialog callback.
            initSdk();
            initPdu();
            startUp();
        } else {
            // Only the confirm path saves "hasHint". Declining leaves the flag false, so the
            // dialog returns on the next launch.
            new UrlDialog(this, R.style.AlertDialogStyle, new UrlDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (!confirm) {
                        finish();
                        return;
                    }
                    sp.put("hasHint", true);
                    initSdk();
                    initPdu();
                    startUp();
                }
            }).setTitle("用户协议及隐私政策")
                    .setPositiveButton("同意")
                    .setNegativeButton("退出")
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //初始化Sdk
    public void initSdk() {
        // The application context is passed so the share API is not tied to this activity, which
        // finishes almost immediately.
        UMShareAPI.get(this.getApplicationContext());
        initBugly();
        configPicasso();
        //微信设置
        PlatformConfig.setWeixin(BuildConfig.WEIXIN_APPID, BuildConfig.WEIXIN_SECRET);
        //新浪微博
        PlatformConfig.setSinaWeibo(BuildConfig.SINA_APPID, BuildConfig.SINA_SECRET, "http://sns.whalecloud.com");
        //QQ
        PlatformConfig.setQQZone(BuildConfig.QQ_APPID, BuildConfig.QQ_APPKEY);

        PrettyFormatStrategy strategy = PrettyFormatStrategy.newBuilder().showThreadInfo(false).tag("SKB2").build();
        Logger.addLogAdapter(new AndroidLogAdapter(strategy));
        // The download path is stored in a static field on SkbApp, so other screens can read it
        // after this activity has finished.
        SkbApp.imageDownPath = CommonUtil.setImageDownPath();
    }

    private void initPdu() {
        // The last argument is the package that holds the unit classes, such as
        // units.startup.page.StartupActivity, which is imported here.
        Pdu.init(getApplicationContext(), BuildConfig.MYAPP_KEY, BuildConfig.MYAPP_VERSION, "cn.net.ralrevo.study.units");
        SkbApp.style = Style.getInstance();
    }

    private void startUp() {
        // The click-event JSON names only the STARTUP unit and leaves both extra arguments null.
        String json = CommonUtil.genClickEventJson(Config.STARTUP, null, null);
        Pdu.cmd.run(LaunchActivity.this, "openUnit", json);
        // Finishing right after the dispatch means pressing back on the startup screen does not
        // return here.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        initPdu();
        startUp();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the first denied permission is checked. When no rationale is to be shown, as after
        // a permanent denial, the method shows the message, opens settings and finishes. Otherwise
        // it opens settings and leaves this activity alive.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, perms.get(0))) {
            Alert.open("使用" + appName + "需要获取唯一设备号，请前往应用设置中打开 > 访问手机识别码权限");
            startActivity(getAppDetailSettingIntent());
            finish();
        } else {
            startActivity(getAppDetailSettingIntent());
            Alert.open("使用" + appName + "需要获取唯一设备号，请前往应用设置中打开 > 访问手机识别码权限");
        }
    }

    /**
     * 打开本应用详情设置页的 Intent
     */
    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        // NEW_TASK lets the settings screen start as its own task.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two conditions together cover every SDK level. Level 9 and above use the
        // application-details action with a "package:" URI. Level 8 and below, for example SDK 8,
        // fall back to the old settings component with the package name passed as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }

    private void initBugly() {
        // Bugly upgrade settings: no startup delay, no automatic upgrade check and hotfix turned
        // off. Upgrade dialogs may appear only on the two startup activities registered below.
        Beta.initDelay = 0;
        Beta.autoCheckUpgrade = false;
        Beta.largeIconId = R.mipmap.ic_launcher;
        Beta.smallIconId = R.mipmap.ic_launcher;
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.enableHotfix = false;
        Beta.canShowUpgradeActs.add(StartupActivity.class);
        Beta.canShowUpgradeActs.add(StartupFirstActivity.class);
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilence) {
                // A non-null strategy means upgrade information was returned, so the download
                // starts at once and the user is told. A null strategy shows "no update" instead.
                if (strategy != null) {//有更新
                    Beta.startDownload();
                    Alert.open("正在下载更新，请稍候");
                } else {
                    Alert.open("没有更新");
                }
            }
        };
    }

    private void configPicasso() {
        // The client is limited to HTTP/1.1, so Picasso's image requests never negotiate HTTP/2.
        OkHttpClient client = new OkHttpClient.Builder()
                .protocols(Collections.singletonList(Protocol.HTTP_1_1)).build();
        Picasso picasso = new Picasso.Builder(this.getApplicationContext())
                .downloader(new OkHttp3Downloader(client)).build();
        // Picasso.setSingletonInstance throws IllegalStateException if a singleton already exists,
        // for example when this activity is created again in the same process. Catching the
        // exception lets the launch continue with the earlier instance.
        try {
            Picasso.setSingletonInstance(picasso);
        } catch (Exception e) {
        }
    }
}
