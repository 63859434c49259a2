package cn.net.ralrevo.study;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * Callback Activity on share or authorization with the new SDK.
 *
 * Put this Class in the root directory of your package for specific
 * ShareActivity like com.example.test.WBShareActivity
 *
 */
public class WBShareActivity extends WBShareCallBackActivity {

}
