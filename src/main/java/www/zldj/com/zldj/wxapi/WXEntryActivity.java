package www.zldj.com.zldj.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * @description 微信回调的类
 */
public class WXEntryActivity extends WXCallbackActivity {
}
