/*
 * Robolectric tests for the chat screens. Each test signs a user in against the stub ApiServer and
 * drives the activities through the TestSupport helpers. Each then checks two things: the rows the
 * chat list draws, and the messages the EMClient chat manager stores. setUp logs the chat client
 * out before signing in, so every conversation a test reads was made by that test. The private
 * conversation and rows helpers supply the stored messages and the laid-out list rows that the
 * assertions compare.
 */
package www.zldj.com.zldj.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowWolfInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.ApiServer;
import www.zldj.com.zldj.R;
import www.zldj.com.zldj.TestSupport;
import www.zldj.com.zldj.activity.ChatActivity;
import www.zldj.com.zldj.activity.HomeActivity;
import www.zldj.com.zldj.activity.LoginActivity;
import www.zldj.com.zldj.activity.SystemSettingActivity;
import www.zldj.com.zldj.activity.ZhidingXiadanActivity;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.constant.SP_AppStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.next;
import static www.zldj.com.zldj.TestSupport.post;
import static www.zldj.com.zldj.TestSupport.screen;
import static www.zldj.com.zldj.TestSupport.signIn;
import static www.zldj.com.zldj.TestSupport.started;
import static www.zldj.com.zldj.TestSupport.text;
import static www.zldj.com.zldj.TestSupport.waitFor;

/** Chat: contact us, the chat screen and its rows, the contacts it shows, and logging out of chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Stub backend made fresh for each test; signIn and the later posts go to it.
     */
    private ApiServer server;
    /**
     * The user signed in by setUp; its IM username is the expected sender or recipient of the
     * messages checked below.
     */
    private LoginBean me;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // the chat client keeps its conversations for the whole JVM: start each test with none
        EMClient.getInstance().logout(true);
        // Signing in after the logout leaves this user as the chat client's user, which later sent
        // messages take as their sender.
        me = signIn(server, "13800000001", "1");
    }

    @Test
    public void contactUsOpensChatWithSupportGreeting() {
        HomeActivity home = launch(HomeActivity.class);
        // The mine tab is opened first, as the contact-us row is tapped from it.
        click(home, R.id.rb_mine);
        // the tap does nothing until base/paramters has answered the support accounts
        waitFor(() -> {
            click(home, R.id.rll_contact_us);
            // The lambda taps again on each check and reports whether a start has been queued yet.
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        Intent intent = started(home, ChatActivity.class);
        String kefu = intent.getStringExtra("userId");
        // Only kefu1 or kefu2 passes the pattern; the id itself is the failure message, so a wrong
        // account shows in the report.
        assertTrue(kefu, kefu.matches("kefu[12]"));

        ChatActivity chat = launch(ChatActivity.class, intent);
        // The title is the fixed prefix plus the id's last character: for kefu2, substring(4)
        // gives 2, so the title must be 客服2.
        assertEquals("客服" + kefu.substring(4), text(chat, R.id.title));
        List<View> rows = rows(chat);
        // A fresh support chat holds just the greeting row.
        assertEquals(1, rows.size());
        View greeting = rows.get(0);
        assertEquals(EaseChatRowText.class, greeting.getClass());
        assertEquals("请输入您的问题，等待人工客服接入", screen(greeting).trim());
        // drawn as received from support, addressed to the signed-in user
        assertNull(greeting.findViewById(R.id.msg_status));
        // The greeting is stored in the support account's conversation, so the lookup finds it,
        // and its recipient is the signed-in user.
        EMMessage stored = conversation(kefu).getAllMessages().get(0);
        assertEquals(me.getIm_username(), stored.getTo());
    }

    @Test
    public void chatSendsTypedTextToTheOtherUser() {
        // The userId extra names the chat partner by IM username.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", "im_other");
        ChatActivity chat = launch(ChatActivity.class, intent);
        // no contact saved: the IM name is the title
        assertEquals("im_other", text(chat, R.id.title));
        EditText input = chat.findViewById(R.id.et_sendmessage);
        // Input of spaces only is not sent: the conversation stays empty after the tap.
        input.setText("   ");
        chat.findViewById(R.id.btn_send).performClick();
        assertTrue(conversation("im_other").getAllMessages().isEmpty());

        input.setText("今晚八点开黑");
        chat.findViewById(R.id.btn_send).performClick();
        // The clock is moved on by 100 before reading the cleared input and the new row.
        TestSupport.advance(100);
        assertEquals("", input.getText().toString());
        EMMessage sent = conversation("im_other").getAllMessages().get(0);
        assertEquals(me.getIm_username(), sent.getFrom());
        assertEquals("im_other", sent.getTo());
        assertEquals("今晚八点开黑", ((EMTextMessageBody) sent.getBody()).getMessage());
        View row = rows(chat).get(0);
        assertTrue(screen(row).contains("今晚八点开黑"));
        // The sent row has a status view that is hidden, unlike the greeting row, which has none
        // at all.
        assertEquals(View.GONE, row.findViewById(R.id.msg_status).getVisibility());
    }

    @Test
    public void formMessagesAreDrawnAsWolfInfoRows() throws Exception {
        // Three messages are stored before the screen opens: a received one with a form attribute,
        // a sent one with a form, and a plain received one. The rows must come out in that order.
        EMMessage received = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        received.setFrom("im_wolf");
        received.setTo(me.getIm_username());
        received.addBody(new EMTextMessageBody("名片"));
        // Here os is the number 1, which the row draws as IOS; the other form fields do not appear
        // in the row text.
        received.setAttribute("form", new JSONObject().put("nickname", "狼王").put("os", 1)
                .put("userid", "7").put("role", 2).put("score", 4.5).put("orders", 3).put("avatar", "a.png"));
        EMClient.getInstance().chatManager().saveMessage(received);
        EMMessage sent = EMMessage.createTxtSendMessage("名片", "im_wolf");
        // Here os is the string "2", drawn as Android, so the row reads os whether it is given as
        // a number or as a string.
        sent.setAttribute("form", new JSONObject().put("nickname", "小白").put("os", "2"));
        EMClient.getInstance().chatManager().sendMessage(sent);
        EMMessage plain = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        plain.setFrom("im_wolf");
        plain.addBody(new EMTextMessageBody("收到"));
        // No form attribute, so this message is drawn as an ordinary text row.
        EMClient.getInstance().chatManager().saveMessage(plain);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", "im_wolf");
        List<View> rows = rows(launch(ChatActivity.class, intent));
        assertEquals(3, rows.size());
        assertEquals(EaseChatRowWolfInfo.class, rows.get(0).getClass());
        assertEquals("游戏昵称：狼王\n手机系统：IOS\n", screen(rows.get(0)));
        assertEquals(EaseChatRowWolfInfo.class, rows.get(1).getClass());
        assertEquals("游戏昵称：小白\n手机系统：Android\n", screen(rows.get(1)));
        assertEquals(EaseChatRowText.class, rows.get(2).getClass());
        assertEquals("收到\n", screen(rows.get(2)));
    }

    @Test
    public void chatFromDesignatedOrderShowsTheCoachSavedAsContact() {
        // The coach signs in first so its nickname can be set with its own token. The player then
        // signs in again, which leaves the player as the current user.
        LoginBean coach = signIn(server, "13800000002", "2");
        post("user/profile", "token", coach.getToken(), "updating", "1", "nickname", "战狼阿强");
        signIn(server, "13800000001", "1");
        Intent order = new Intent(RuntimeEnvironment.getApplication(), ZhidingXiadanActivity.class)
                .putExtra("userId", coach.getUserid());
        ZhidingXiadanActivity zhiding = launch(ZhidingXiadanActivity.class, order);
        // The order screen must have loaded the coach's nickname before chat is tapped.
        waitFor(() -> "战狼阿强".equals(text(zhiding, R.id.name)));
        click(zhiding, R.id.chat_now);
        Intent intent = next(zhiding);
        // Chat opens with the coach's IM username, yet the title shows the saved nickname rather
        // than that name.
        assertEquals(coach.getIm_username(), intent.getStringExtra("userId"));
        assertEquals("战狼阿强", text(launch(ChatActivity.class, intent), R.id.title));
    }

    @Test
    public void exitClearsTokenLogsOutOfChatAndOpensLogin() {
        // A saved support message makes a conversation for the logout to remove.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("kefu1");
        message.addBody(new EMTextMessageBody("您好"));
        EMClient.getInstance().chatManager().saveMessage(message);
        // Home and settings are both open, so the test can check that exit finishes both of them
        // and not only settings.
        HomeActivity home = launch(HomeActivity.class);
        SystemSettingActivity settings = launch(SystemSettingActivity.class);

        click(settings, R.id.btn_exit);
        assertEquals("", SP_AppStatus.getKeyToken());
        // With createIfNotExists false, a null result shows the logout removed the saved message's
        // conversation.
        assertNull(EMClient.getInstance().chatManager().getConversation("kefu1", EMConversation.EMConversationType.Chat, false));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertTrue(settings.isFinishing());
    }

    private static EMConversation conversation(String username) {
        // Passes false so the lookup never creates a conversation as a side effect of checking.
        return EMClient.getInstance().chatManager().getConversation(username, EMConversation.EMConversationType.Chat, false);
    }

    /** The rows the chat list shows. */
    private static List<View> rows(Activity chat) {
        ListView list = chat.findViewById(R.id.list);
        // The list makes child views only once laid out, so it is measured and laid out at 480 by
        // 2000 pixels, enough height for the few rows these tests make.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<View> rows = new java.util.ArrayList<>();
        // Only the children laid out are returned, which covers every row as long as all of them
        // fit within the 2000 height.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
