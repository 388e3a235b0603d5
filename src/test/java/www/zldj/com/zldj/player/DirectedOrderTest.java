/*
 * Checks, as the player, a coach's page after one played and rated round, and the directed order
 * that page leads to. Each test gets a fresh server from TestSupport and two accounts, and
 * playedAndRated gives the coach the history the page counts. The directed screen is then driven
 * through its checks, its price sums, a refusal for lack of money, and a paid request that is
 * offered to the chosen coach. Screens opened through PlayerSteps.open are destroyed in tearDown,
 * so none of them carries over to the next test.
 */
package www.zldj.com.zldj.player;

import android.content.Intent;
import android.widget.CompoundButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;
import www.zldj.com.zldj.R;
import www.zldj.com.zldj.TestSupport;
import www.zldj.com.zldj.activity.HomeActivity;
import www.zldj.com.zldj.activity.WolfHomeActivity;
import www.zldj.com.zldj.activity.ZhidingXiadanActivity;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.bean.XuQiuBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static www.zldj.com.zldj.TestSupport.as;
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.fund;
import static www.zldj.com.zldj.TestSupport.grab;
import static www.zldj.com.zldj.TestSupport.pick;
import static www.zldj.com.zldj.TestSupport.play;
import static www.zldj.com.zldj.TestSupport.post;
import static www.zldj.com.zldj.TestSupport.publish;
import static www.zldj.com.zldj.TestSupport.started;
import static www.zldj.com.zldj.TestSupport.text;
import static www.zldj.com.zldj.TestSupport.user;
import static www.zldj.com.zldj.TestSupport.waitFor;
import static www.zldj.com.zldj.player.PlayerSteps.closeAll;
import static www.zldj.com.zldj.player.PlayerSteps.last;
import static www.zldj.com.zldj.player.PlayerSteps.open;

/** A coach's page (WolfHomeActivity) and the order of that coach it leads to (ZhidingXiadanActivity). */
@RunWith(RobolectricTestRunner.class)
public class DirectedOrderTest {
    private ApiServer server;
    private LoginBean coach;
    private LoginBean player;

    @Before
    public void setUp() {
        server = TestSupport.server();
        coach = user(server, "13900000002", "2", "阿狼", "1");
        player = user(server, "13900000001", "1", "小玩家", "1");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** One round of 青铜3 (5.00) that the coach won and the player rated. */
    private void playedAndRated() {
        // Five yuan pays exactly the one round at 5.00, so the wallet is empty again after the
        // round, which the refusal later in the test relies on.
        fund(server, player, "5");
        String id = publish(player, 1, 1);
        grab(coach, id);
        // The round ends with the "1" result for this coach, which the page later counts as one
        // order and a 100% winning rate.
        play(player, coach, id, "1");
        // The player's comment on the request is the one comment the coach's page counts.
        post("comments/publish", "token", player.getToken(), "objid", id, "content", "带飞",
                "attitude", "5", "efficiency", "4", "services", "3");
    }

    @Test
    public void coachsPageShowsTheCoachAndOrdersThem() {
        playedAndRated();
        as(player);
        // The extras match those the live request page sends when the coach's avatar is tapped:
        // the coach's user id under "id" and "wolf" under "wolf".
        WolfHomeActivity wolf = open(WolfHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WolfHomeActivity.class).putExtra("id", coach.getUserid()).putExtra("wolf", "wolf"));
        // the page asks two things at once: the progress dialog hides after the first reply
        waitFor(() -> "阿狼".equals(text(wolf, R.id.tv_nickname)));
        // One round played and one comment left give 1 and 1; one round won out of one gives 100%.
        assertEquals("1", text(wolf, R.id.tv_order_number));
        assertEquals("1", text(wolf, R.id.tv_comment));
        assertEquals("100%", text(wolf, R.id.tv_winning_probability));
        // btn_save starts the directed order screen with the coach's user id under "userId";
        // Robolectric only records that start, so the intent is kept and opened below.
        click(wolf, R.id.btn_save);
        Intent order = started(wolf, ZhidingXiadanActivity.class);
        assertEquals(coach.getUserid(), order.getStringExtra("userId"));
        click(wolf, R.id.iv_back);
        assertTrue(wolf.isFinishing());

        ZhidingXiadanActivity directed = open(ZhidingXiadanActivity.class, order);
        waitFor(() -> "阿狼".equals(text(directed, R.id.name)));
        assertEquals("认证段位：青铜3", text(directed, R.id.renzheng));
        // Before a server is chosen the toggle is refused: it stays unchecked and a toast asks for
        // the server.
        CompoundButton toggle = directed.findViewById(R.id.toggle);
        click(toggle);
        assertEquals("请选择游戏区服", ShadowToast.getTextOfLatestToast());
        assertFalse(toggle.isChecked());
        // pick(0) and pick(3) choose the server and rank that the final request reports as 微信区 and
        // 白银3.
        click(directed, R.id.tv_service);
        pick(0);
        click(directed, R.id.tv_dw);
        pick(3);
        // With server and rank set but no mode, confirm stops at the mode check.
        click(directed, R.id.btn_confirm);
        assertEquals("请选择比赛模式", ShadowToast.getTextOfLatestToast());
        click(directed, R.id.tv_mode);
        // pick(1) chooses 娱乐模式, priced at 6元 a round for 白银3.
        pick(1);
        assertEquals("6元", text(directed, R.id.sigle_price));
        // right_image raises the rounds from 1 to 2, so the total is 2 × 6 = 12元.
        click(directed, R.id.right_image);
        assertEquals("2", text(directed, R.id.number));
        assertEquals("12元", text(directed, R.id.total_number));
        // Checking the toggle multiplies the total by 0.7: 12 × 0.7 = 8.4元.
        click(toggle);
        assertEquals("8.4元", text(directed, R.id.total_number));
        // another rank keeps the toggle's factor
        click(directed, R.id.tv_dw);
        // At the first rank the total is 2 × 5 × 0.7 = 7元, which shows the factor survives the
        // change of rank.
        pick(0);
        assertEquals("7元", text(directed, R.id.total_number));
        // Going back to the fourth rank restores 8.4元 before confirming.
        click(directed, R.id.tv_dw);
        pick(3);

        // the wallet holds nothing: the server refuses and the screen stays
        click(directed, R.id.btn_confirm);
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        // No request exists after the refusal, and the screen stays open for another try.
        assertNull(last(player));
        assertFalse(directed.isFinishing());

        // Ten yuan covers the 8.40 total, so the same confirm now goes through.
        fund(server, player, "10");
        click(directed, R.id.btn_confirm);
        // On success the screen starts the home with "system_auto" under "from_ac".
        Intent home = started(directed, HomeActivity.class);
        assertEquals("system_auto", home.getStringExtra("from_ac"));
        XuQiuBean request = last(player);
        assertEquals(coach.getUserid(), request.getCoacher().getUserid());
        // Joined by spaces, the fields show the choices made above: server, rank, mode, two
        // rounds, the toggle's flag 1 and the 8.40 amount.
        assertEquals("微信区 白银3 娱乐模式 2 1 8.40", request.getServer_name() + " " + request.getPhase_name() + " "
                + request.getMode_name() + " " + request.getInnings() + " " + request.getNocare() + " " + request.getAmount());
        // it waits for the chosen coach alone
        String match = post("coacher/product/match", "token", coach.getToken());
        // The coach's match list holds the new request's productid together with the coach's own
        // id.
        assertTrue(match, match.contains("\"productid\":\"" + request.getProductid() + "\""));
        assertTrue(match, match.contains("\"coacherid\":\"" + coach.getUserid() + "\""));
    }
}
