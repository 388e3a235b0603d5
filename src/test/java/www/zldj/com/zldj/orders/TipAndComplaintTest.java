/*
 * Checks the tip and complaint screens under Robolectric, with WeChat calls replaced by
 * TestSupport.WeChat so that a payment request is kept in WeChat.sent. setUp plays one two-round
 * order, fetches its detail from the server and opens the tip screen with it, as the player's
 * order detail does, then waits for the balance to show. The tests tip from the balance, run short
 * of it, pay through WeChat and complain, and check both sides' balances on the server.
 */
package www.zldj.com.zldj.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;
import stubs.server.PaymentService;
import www.zldj.com.zldj.TestSupport;
import www.zldj.com.zldj.R;
import www.zldj.com.zldj.activity.RechargeActivity;
import www.zldj.com.zldj.activity.RewardActivity;
import www.zldj.com.zldj.activity.TsOrderActivity;
import www.zldj.com.zldj.bean.OrderBean;
import www.zldj.com.zldj.utils.GsonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.post;
import static www.zldj.com.zldj.TestSupport.remain;
import static www.zldj.com.zldj.TestSupport.server;
import static www.zldj.com.zldj.TestSupport.started;
import static www.zldj.com.zldj.TestSupport.text;
import static www.zldj.com.zldj.TestSupport.type;
import static www.zldj.com.zldj.TestSupport.waitFor;

/** Tipping the coach of an order (RewardActivity) and complaining about him (TsOrderActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.WeChat.class)
public class TipAndComplaintTest {
    private ApiServer server;
    private Orders orders;
    private RewardActivity activity;

    @Before
    public void setUp() {
        server = server();
        orders = new Orders(server);
        String id = orders.played("1", "1");
        // Cleared so that a request kept by an earlier test cannot satisfy the wait in the WeChat
        // test.
        TestSupport.WeChat.sent = null;
        // as the player's order detail starts it: the order under "bean"
        Bundle bundle = new Bundle();
        // The data from the server's detail reply goes into the bundle as a Serializable under
        // "bean", the same key the player's order detail uses.
        bundle.putSerializable("bean", GsonUtils.fromJson(post("order/detail", "token", orders.player.getToken(),
                "orderid", id), OrderBean.class).getData());
        activity = launch(RewardActivity.class, new Intent(RuntimeEnvironment.getApplication(), RewardActivity.class)
                .putExtras(bundle));
        // The balance of 490.00 is the 500 funded in Orders less the 10.00 that the two-round
        // order took.
        waitFor(() -> "¥  490.00".equals(text(activity, R.id.tv_cash)));
    }

    @Test
    public void tipFromTheBalance() {
        type(activity, R.id.ed_money, "8");
        click(activity, R.id.btn_pay);
        waitFor(activity::isFinishing);
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        // A tip of 8 moves from the player's 490.00 to the coach's 10.00 earned on the order,
        // giving 482.00 and 18.00.
        assertEquals("482.00", remain(orders.player.getToken()));
        assertEquals("18.00", remain(orders.coach.getToken()));
    }

    @Test
    public void tooSmallABalanceOpensTheRecharge() {
        // 1000 exceeds the 490.00 balance, so the screen shows the top-up toast, opens recharge,
        // stays open and takes nothing.
        type(activity, R.id.ed_money, "1000");
        click(activity, R.id.btn_pay);
        waitFor(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        started(activity, RechargeActivity.class);
        assertFalse(activity.isFinishing());
        assertEquals("490.00", remain(orders.player.getToken()));
    }

    @Test
    public void weChatTipIsHandedToWeChatAndCountsOnlyOncePaid() {
        click(activity, R.id.cb_wechat);
        type(activity, R.id.ed_money, "8");
        click(activity, R.id.btn_pay);
        waitFor(() -> TestSupport.WeChat.sent != null);
        PayReq pay = (PayReq) TestSupport.WeChat.sent;
        // Paying by WeChat hands WeChat a PayReq with package "Sign=WXPay" and leaves the screen
        // open.
        assertEquals("Sign=WXPay", pay.packageValue);
        assertFalse(activity.isFinishing());
        // Until the payment service confirms the prepay id, neither balance moves. After that the
        // coach has 18.00 and the player still has 490.00, because the tip went through WeChat
        // rather than the balance.
        assertEquals("490.00", remain(orders.player.getToken()));
        assertEquals("10.00", remain(orders.coach.getToken()));
        assertTrue(PaymentService.paid(server, pay.prepayId));
        assertEquals("490.00", remain(orders.player.getToken()));
        assertEquals("18.00", remain(orders.coach.getToken()));
    }

    @Test
    public void complainAboutTheCoachWithAReason() {
        // The screen is only created here, so its save button is clicked before start and resume,
        // and the toast asks for a reason.
        ActivityController<TsOrderActivity> controller = Robolectric.buildActivity(TsOrderActivity.class,
                new Intent(activity, TsOrderActivity.class).putExtra("id", orders.coach.getUserid())).create();
        // a tap before the reasons are in sends nothing
        controller.get().findViewById(R.id.btn_save).performClick();
        assertEquals("请选择投诉原因", ShadowToast.getTextOfLatestToast());
        // The screen is then brought to visible and the five reason rows are awaited; choosing row
        // 1 and typing a text lets save succeed and finish the screen.
        Activity complain = controller.start().resume().visible().get();
        ViewGroup reasons = complain.findViewById(R.id.listview);
        waitFor(() -> reasons.getChildCount() == 5);
        assertEquals("消极比赛", ((TextView) reasons.getChildAt(1).findViewById(R.id.tv_cancel_name)).getText().toString());
        click(reasons.getChildAt(1).findViewById(R.id.ll));
        type(complain, R.id.et_content, "中途挂机");
        click(complain, R.id.btn_save);
        waitFor(complain::isFinishing);
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
    }
}
