// Stand-in for the app's server: one player's request and the order it becomes, as the server stand-in (ApiServer) keeps it.
package stubs.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A request that a player publishes (player/publish) and the order it becomes once a coach grabs
 * it. The request's product id and its order id are the same number, so the app may send either.
 * Status: 1 waiting, 10 grabbed, 20 player ready (paid), 30 playing, 40 game over (results to
 * submit), 100 completed, 90 cancelled by the player, 99 closed (see closeDesc).
 */
class Req {
    final String id;
    final String playerId;
    /** the coach the player chose (player/publish with coacherid), "0" for any coach */
    final String targetCoachId;
    /** the coach who grabbed it, null while waiting */
    String coachId;
    final String gameid;
    final int serverid;
    final int phaseid;
    final int modeid;
    final int innings;
    /** "1": win or lose, every round is paid, at 0.7 of the price */
    final String nocare;
    /** price of one round */
    final BigDecimal price;
    final BigDecimal amount;
    /** what the player has paid and not got back */
    BigDecimal payed = BigDecimal.ZERO.setScale(2);
    final long ctime;
    String status = "1";
    String closeDesc;
    /** each round: wined ("1" win, "0" draw, "-1" loss) and earning */
    List<String[]> results;
    Map<String, String> comment;
    /** the player's stop (/player/publish/done) or a cancel (order/cancel) as sent */
    Map<String, String> stop;
    Map<String, String> cancel;
    /** the coach has been told that the player cancelled */
    boolean coachNotified;

    Req(String id, String playerId, String targetCoachId, String gameid, int serverid, int phaseid, int modeid,
        int innings, String nocare, BigDecimal price, long ctime) {
        this.id = id;
        this.playerId = playerId;
        this.targetCoachId = targetCoachId;
        this.gameid = gameid;
        this.serverid = serverid;
        this.phaseid = phaseid;
        this.modeid = modeid;
        this.innings = innings;
        this.nocare = nocare;
        this.price = price;
        this.amount = price.multiply(new BigDecimal(innings)).setScale(2, BigDecimal.ROUND_HALF_UP);
        this.ctime = ctime;
    }

    boolean playerActive() {
        return "1".equals(status) || "10".equals(status) || "20".equals(status) || "30".equals(status);
    }

    boolean coachActive() {
        return "10".equals(status) || "20".equals(status) || "30".equals(status) || "40".equals(status);
    }

    List<String[]> matches() {
        return results == null ? new ArrayList<>() : results;
    }
}
