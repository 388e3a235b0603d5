package www.zldj.com.zldj.wallet;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import stubs.server.ApiServer;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.wxapi.WXPayEntryActivity;

import static org.robolectric.Shadows.shadowOf;
import static www.zldj.com.zldj.TestSupport.post;

/** Steps the wallet tests share: money paid in, and the WeChat app's side of a payment. */
final class WalletSteps {
    private WalletSteps() {
    }

    /**
     * A tap on a view bound by ButterKnife. Its DebouncingOnClickListener takes no tap (in any
     * test of this JVM) until a runnable it posts has run: the main looper runs it here, and a
     * tap that another test left pending is let go first.
     */
    static void click(View view) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A recharge of the user's, paid: only a test may mark a payment paid. */
    static void fund(ApiServer server, LoginBean user, String amount) {
        post("pay/charge", "channel", "wxpay", "buyerid", user.getUserid(), "amount", amount);
        server.markPaid(server.lastPrepayId());
    }

    /** The intent by which the WeChat app hands its pay result to WXPayEntryActivity. */
    static Intent payResult(int errCode, String prepayId) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }
}
