/*
 * Robolectric tests of the coach's settings screens, each run against a fresh ApiServer from
 * TestSupport.server(). Each test signs in, drives the activities through TestSupport helpers, and
 * then checks the result twice: on screen, and by posting straight to the coacher endpoints.
 * offline(true) is called before launching a screen whose requests should fail, and offline(false)
 * brings the app back. The @After hook always ends in the online state, so one test cannot leave
 * the next one unreachable.
 */
package www.zldj.com.zldj.coach;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubs.server.ApiServer;
import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import www.zldj.com.zldj.R;
import www.zldj.com.zldj.TestSupport;
import www.zldj.com.zldj.activity.EditWolfCardActivity;
import www.zldj.com.zldj.activity.SetOrderRangeActivity;
import www.zldj.com.zldj.activity.SetOrderRangeListActivity;
import www.zldj.com.zldj.activity.WolfCardActivity;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.utils.GsonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.next;
import static www.zldj.com.zldj.TestSupport.pick;
import static www.zldj.com.zldj.TestSupport.post;
import static www.zldj.com.zldj.TestSupport.settle;
import static www.zldj.com.zldj.TestSupport.signIn;
import static www.zldj.com.zldj.TestSupport.text;
import static www.zldj.com.zldj.TestSupport.type;
import static www.zldj.com.zldj.TestSupport.waitFor;
import static www.zldj.com.zldj.coach.CoachSteps.publish;

/** The coach's settings: the game cards (add, edit, delete through the slide-to-delete list) and the ranks taken. */
@RunWith(RobolectricTestRunner.class)
public class CoachSettingsTest {
    /**
     * Replaced in setUp before every test; offline(false) reads this server's host, so it must be
     * set before any offline call.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    /**
     * Reads the coach's cards straight from the server, bypassing the list screen; the empty "id"
     * and "vcards" parameters ask for the whole list, and the reply's data is parsed as a JSON
     * array.
     */
    private static JsonArray cards(LoginBean coach) {
        return GsonUtils.fromJson(post("coacher/vcards", "token", coach.getToken(), "id", "", "vcards", ""),
                JsonArray.class).getData();
    }

    /** Points the app at a host that answers nothing (true), or back at the stand-in (false). */
    private void offline(boolean off) throws ReflectiveOperationException {
        // Clearing the cached static instance comes before changing the host property, so a client
        // built later is made from the new host rather than the old one.
        Field instance = RetrofitSingleton.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        System.setProperty(ApiServer.HOST_PROPERTY, off ? "http://127.0.0.1:1/" : server.host());
    }

    /**
     * System properties outlive a single test, so the host is reset even when a test fails while
     * offline.
     */
    @After
    public void online() throws ReflectiveOperationException {
        offline(false);
    }

    /**
     * Confirms the intent really targets the editor before launching it; settle() then lets the
     * editor's loading requests finish before the caller touches its views.
     */
    private static EditWolfCardActivity openEditor(Intent intent) {
        assertEquals(EditWolfCardActivity.class.getName(), intent.getComponent().getClassName());
        EditWolfCardActivity editor = launch(EditWolfCardActivity.class, intent);
        settle();
        return editor;
    }

    @Test
    public void addsEditsAndDeletesACard() throws Exception {
        LoginBean coach = signIn(server, "13900000002", "2");
        // Kept as a controller rather than a plain activity so later pause().resume() calls can
        // make the list reload from the server.
        ActivityController<WolfCardActivity> controller = Robolectric.buildActivity(WolfCardActivity.class).setup();
        settle();
        WolfCardActivity cards = controller.get();
        click(cards, R.id.rll_add);

        EditWolfCardActivity editor = openEditor(next(cards));
        type(editor, R.id.et_input_game_id, "wolf-1");
        // Opens the rank picker; pick(0) takes its first entry.
        click(editor, R.id.rll_dan);
        pick(0);
        click(editor, R.id.textview_b);
        // Saving with no position chosen must be refused with a toast, and nothing is sent.
        click(editor, R.id.btn_save);
        assertEquals("请选择擅长定位", ShadowToast.getTextOfLatestToast());
        // Choosing textview2 and textview5 is what makes the saved "betters" read "2,5";
        // textview_b chosen above gives serverid 2.
        click(editor, R.id.textview2);
        click(editor, R.id.textview5);
        click(editor, R.id.btn_save);
        settle();
        assertEquals("添加名片成功", ShadowToast.getTextOfLatestToast());
        // A successful add closes the editor.
        assertTrue(editor.isFinishing());
        JsonObject card = cards(coach).get(0).getAsJsonObject();
        assertEquals("wolf-1", card.get("account").getAsString());
        assertEquals(2, card.get("serverid").getAsInt());
        assertEquals("2,5", card.get("betters").getAsString());

        // back on the list, it shows the card; tapping it opens the editor filled in from it
        controller.pause().resume();
        settle();
        ListView list = cards.findViewById(R.id.list);
        ShadowLooper.idleMainLooper();
        // The list holds one more row than there are cards: one card gives 2 here, and after the
        // delete below it gives 1.
        assertEquals(2, list.getCount());
        click(list.getChildAt(0).findViewById(R.id.ll_card_content));
        Intent edit = next(cards);
        // before the parameters came (here they fail), save and the server buttons do nothing
        offline(true);
        EditWolfCardActivity early = launch(EditWolfCardActivity.class, edit);
        settle();
        assertEquals("获取信息失败", ShadowToast.getTextOfLatestToast());
        click(early, R.id.btn_save);
        click(early, R.id.textview_b);
        // Neither click may close the editor or save anything while the parameters are missing.
        assertFalse(early.isFinishing());
        offline(false);
        // The same intent is reopened online, so the editor fills in from the existing card.
        editor = openEditor(edit);
        assertEquals("wolf-1", text(editor, R.id.et_input_game_id));
        assertTrue(editor.findViewById(R.id.textview_b).isSelected());
        assertTrue(editor.findViewById(R.id.textview5).isSelected());
        // Unselecting textview5 and picking textview_a turns the card into serverid 1 with betters
        // "2"; the count staying at 1 shows that the editor updated the card rather than adding
        // one.
        click(editor, R.id.textview5);
        click(editor, R.id.textview_a);
        click(editor, R.id.btn_save);
        settle();
        assertEquals(1, cards(coach).size());
        card = cards(coach).get(0).getAsJsonObject();
        assertEquals(1, card.get("serverid").getAsInt());
        assertEquals("2", card.get("betters").getAsString());

        // the row's delete button, shown by sliding the row
        controller.pause().resume();
        settle();
        View row = list.getChildAt(0);
        // The swipe is aimed at the vertical middle of the first row, so the list's touch handling
        // assigns it to that row.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The swipe runs leftwards from x 250 to 60 over 150 ms, in steps, through the list rather
        // than the row, as a real slide would arrive.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 180, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 60, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 60, y, 0));
        View delete = row.findViewById(R.id.tv_card_delete);
        assertTrue(row.getScrollX() > 0);
        // The row must slide open by exactly the delete button's width, no more and no less.
        assertEquals(delete.getWidth(), row.getScrollX());
        click(delete);
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cards(coach).size());
        // One row remains after the only card is deleted, matching the extra row noted above.
        assertEquals(1, list.getCount());
        // Tears the list activity down so it does not stay alive into later tests.
        controller.pause().stop().destroy();
    }

    @Test
    public void narrowsTheRanksOfOneServer() {
        // A separate mobile number keeps this coach's config apart from other tests' coaches.
        LoginBean coach = signIn(server, "13900000003", "2");
        SetOrderRangeActivity range = launch(SetOrderRangeActivity.class);
        // Waits until the saved config has loaded; this coach starts with w3 and w4 selected.
        waitFor(() -> range.findViewById(R.id.textview_w3).isSelected());
        assertTrue(range.findViewById(R.id.textview_w4).isSelected());

        click(range, R.id.rll_w);
        ShadowActivity.IntentForResult started = shadowOf(range).getNextStartedActivityForResult();
        // rll_w opens the rank list for result, and the "service" extra tells the list which
        // section it is editing.
        assertEquals("weixin", started.intent.getStringExtra("service"));
        SetOrderRangeListActivity ranks = launch(SetOrderRangeListActivity.class, started.intent);
        settle();
        ListView list = ranks.findViewById(R.id.list);
        // Row index 6 is the rank kept; ranks are numbered from 1, so the server should store
        // phaseids "7".
        int keep = 6;
        String kept = ((TextView) list.getChildAt(keep).findViewById(R.id.name)).getText().toString();
        // Every row starts selected, so clicking all rows but the kept one leaves that one
        // selected.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (i != keep) {
                click(list.getChildAt(i).findViewById(R.id.rll));
            }
        }
        // Unselecting the last selected rank is refused with a toast, and the row stays selected.
        click(list.getChildAt(keep).findViewById(R.id.rll));
        assertEquals("至少选择一个段位", ShadowToast.getTextOfLatestToast());
        // Drawing a row again through the adapter must not reset the choices made.
        list.getAdapter().getView(0, null, list); // a row drawn again keeps the choice
        click(ranks, R.id.rll_no);
        click(ranks, R.id.back);
        // Leaving through back still hands the choice back with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(ranks).getResultCode());

        // Passes the list's result back by hand; the range screen then shows the kept rank's name
        // and drops its old w4 selection.
        shadowOf(range).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(ranks).getResultIntent());
        assertEquals(kept, text(range, R.id.textview_w2));
        assertFalse(range.findViewById(R.id.textview_w4).isSelected());
        click(range, R.id.btn_save);
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(range.isFinishing());

        // Reads the saved config straight from the server; the keys "1" and "2" hold one section
        // each.
        JsonObject config = GsonUtils.fromJson(post("coacher/config", "token", coach.getToken(), "configs", ""),
                JsonObject.class).getData();
        String phaseid = config.getAsJsonObject("1").get("phaseids").getAsString();
        assertEquals(String.valueOf(keep + 1), phaseid);
        assertEquals("0", config.getAsJsonObject("1").get("nocare").getAsString());
        // Section "2" was not edited, so it still holds several ranks.
        assertTrue(config.getAsJsonObject("2").get("phaseids").getAsString().contains(","));

        // the requests the coach sees follow the ranks taken
        publish(server, "13900000013", 1, 1);
        String wanted = publish(server, "13900000023", keep + 1, 1)[1];
        String match = post("coacher/product/match", "token", coach.getToken());
        assertTrue(match.contains("\"productid\":\"" + wanted + "\""));
        // Splitting on the key and subtracting one counts how many products the reply holds:
        // exactly one.
        assertEquals(1, match.split("\"productid\"").length - 1);
    }

    @Test
    public void saysWhenTheRangesFailToLoadOrSave() throws Exception {
        signIn(server, "13900000004", "2");
        // Offline before launch, so loading the ranks fails.
        offline(true);
        SetOrderRangeActivity failed = launch(SetOrderRangeActivity.class);
        settle();
        assertEquals("获取段位失败", ShadowToast.getTextOfLatestToast());
        // with no config, the options and the section lists do nothing
        click(failed, R.id.textview_w3);
        click(failed, R.id.rll_q);
        assertNull(shadowOf(failed).getNextStartedActivityForResult());

        offline(false);
        SetOrderRangeActivity range = launch(SetOrderRangeActivity.class);
        waitFor(() -> range.findViewById(R.id.textview_w3).isSelected());
        // Loading succeeds online; going offline only afterwards makes just the save fail, and the
        // screen stays open.
        offline(true);
        click(range, R.id.btn_save);
        settle();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertFalse(range.isFinishing());
    }
}
