package www.zldj.com.zldj.coach;

import stubs.server.ApiServer;
import www.zldj.com.zldj.TestSupport;
import www.zldj.com.zldj.bean.LoginBean;

import static www.zldj.com.zldj.TestSupport.fund;
import static www.zldj.com.zldj.TestSupport.signIn;

/** Steps the coach's tests share: a player's request. */
final class CoachSteps {
    private CoachSteps() {
    }

    /**
     * A player who tops up the wallet (paid through the payment service) and publishes a request
     * for any coach: server 1, the rank, ranked mode, the rounds. Answers {player's token, productid}.
     */
    static String[] publish(ApiServer server, String mobile, int phaseid, int innings) {
        LoginBean player = signIn(server, mobile, "1");
        fund(server, player, "200");
        return new String[]{player.getToken(), TestSupport.publish(player, phaseid, innings)};
    }
}
