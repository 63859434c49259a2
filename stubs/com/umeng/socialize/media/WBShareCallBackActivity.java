/*
 * Stand-in for the share SDK's Weibo callback screen, which no registry serves: a plain Activity.
 */
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
