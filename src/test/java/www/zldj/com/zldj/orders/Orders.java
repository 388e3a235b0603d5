package www.zldj.com.zldj.orders;

import stubs.server.ApiServer;
import www.zldj.com.zldj.bean.LoginBean;

import static www.zldj.com.zldj.TestSupport.as;
import static www.zldj.com.zldj.TestSupport.fund;
import static www.zldj.com.zldj.TestSupport.grab;
import static www.zldj.com.zldj.TestSupport.play;
import static www.zldj.com.zldj.TestSupport.publish;
import static www.zldj.com.zldj.TestSupport.signIn;
import static www.zldj.com.zldj.TestSupport.user;

/**
 * A player and a coach, signed in to the server stand-in, and orders played between them as the two
 * sides' screens play them: the player tops up (paid by test code: payment is billing), publishes
 * and gets ready; the coach grabs, starts, ends and submits the rounds.
 */
final class Orders {
    private final ApiServer server;
    final LoginBean player;
    final LoginBean coach;

    Orders(ApiServer server) {
        this.server = server;
        coach = user(server, "13900000002", "2", "阿狼", "1");
        player = user(server, "13900000001", "1", "小玩家", "-1");
        fund(server, player, "500");
        as(player);
    }

    /** Plays an order of one round a result ("1" win, "0" draw, "-1" loss) and answers its id. */
    String played(String... wined) {
        String id = publish(player, 1, wined.length);
        grab(coach, id);
        play(player, coach, id, wined);
        return id;
    }

    /** The user signs in on another phone: the app keeps the user's stale token. Answers the new sign-in. */
    LoginBean signedInElsewhere(LoginBean user) {
        LoginBean again = signIn(server, user.getMobile(), user.getRole());
        as(user);
        return again;
    }
}
