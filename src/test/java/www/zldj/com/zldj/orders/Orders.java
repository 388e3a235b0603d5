package www.zldj.com.zldj.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import stubs.server.ApiServer;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.bean.LoginBean;

import static org.junit.Assert.assertEquals;
import static www.zldj.com.zldj.TestSupport.next;
import static www.zldj.com.zldj.TestSupport.post;
import static www.zldj.com.zldj.TestSupport.screen;
import static www.zldj.com.zldj.TestSupport.signIn;

/**
 * A player and a coach, signed in to the server stand-in, and orders played between them as the two
 * sides' screens play them: the player tops up (paid by test code: payment is billing), publishes
 * and gets ready; the coach grabs, starts, ends and submits the rounds.
 */
final class Orders {
    final LoginBean player;
    final LoginBean coach;

    Orders(ApiServer server) {
        coach = named(signIn(server, "13900000002", "2"), "阿狼", "1");
        player = named(signIn(server, "13900000001", "1"), "小玩家", "-1");
        post("pay/charge", "channel", "wxpay", "buyerid", player.getUserid(), "amount", "500");
        server.markPaid(server.lastPrepayId());
        as(player);
    }

    private static LoginBean named(LoginBean user, String nickname, String sex) {
        post("user/profile", "token", user.getToken(), "updating", "1", "nickname", nickname, "sex", sex);
        user.setNickname(nickname);
        user.setSex(sex);
        return user;
    }

    /** A tap: ButterKnife's click listeners take one click a frame, so the looper runs around it. */
    static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen that the activity started, asserted to be of the type. */
    static Intent started(Activity activity, Class<? extends Activity> type) {
        Intent intent = next(activity);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** What the screen shows. */
    static String shown(Activity activity) {
        return screen(activity.getWindow().getDecorView());
    }

    /** Makes the user the app's signed-in user. */
    static void as(LoginBean user) {
        MyApp.getInstance().save(user);
    }

    /** Plays an order of one round a result ("1" win, "0" draw, "-1" loss) and answers its id. */
    String played(String... wined) {
        String id = grabbed(wined.length);
        post("player/publish/confirm", "token", player.getToken(), "productid", id, "confirm", "1");
        post("coacher/order/start", "token", coach.getToken(), "orderid", id);
        post("coacher/order/done", "token", coach.getToken(), "orderid", id);
        StringBuilder results = new StringBuilder();
        for (String each : wined) {
            results.append(results.length() == 0 ? "[" : ",").append("{\"wined\":\"").append(each).append("\"}");
        }
        post("coacher/order/completed", "token", coach.getToken(), "orderid", id, "results", results + "]");
        return id;
    }

    /** Publishes a request of the given rounds (5.00 a round) and has the coach grab it. */
    String grabbed(int innings) {
        String reply = post("player/publish", "token", player.getToken(), "gameid", "1", "serverid", "1",
                "phaseid", "1", "modeid", "1", "innings", String.valueOf(innings), "nocare", "0", "coacherid", "0");
        String id = reply.replaceAll(".*\"productid\":\"(\\d+)\".*", "$1");
        post("coacher/product/catch", "token", coach.getToken(), "productid", id);
        return id;
    }
}
