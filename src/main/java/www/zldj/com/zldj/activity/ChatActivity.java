/*
 * Shows a one-to-one IM chat and sends typed text to the other user. onInitView reads the
 * partner's id from the intent and fills the title and avatar from the locally saved contact.
 * onInitData opens the SDK conversation for that id and attaches MessageAdapter, which reads the
 * conversation's message list on every call and keeps no copy. toChatUsername must be set before
 * onInitData runs, because the conversation is looked up by it.
 */
package www.zldj.com.zldj.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowWolfInfo;
import com.hyphenate.exceptions.HyphenateException;

import wss.www.ycode.cn.rxandroidlib.utils.ImageUtils;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.chat.Constant;
import www.zldj.com.zldj.chat.DemoHelper;

/**
 * @use 聊天
 * The conversation with the IM user named in the "userId" extra. A message that carries the
 * "form" attribute is drawn by EaseChatRowWolfInfo, any other by EaseChatRowText.
 */
public class ChatActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.et_sendmessage)
    EditText etSendmessage;
    @BindView(R.id.btn_send)
    Button btnSend;

    /**
     * IM user name of the other side. It keys the conversation and is the recipient of every sent
     * message.
     */
    private String toChatUsername;
    /**
     * Assigned in onInitData; every MessageAdapter method reads through it.
     */
    private EMConversation conversation;
    private MessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onInitView() {
        toChatUsername = getIntent().getStringExtra(Constant.EXTRA_USER_ID);
        // The caller saved the contact before opening the chat; without one the IM user name is
        // the title.
        EaseUser user = DemoHelper.getInstance().getUserInfo(toChatUsername);
        // A contact with an empty nickname still supplies its avatar below.
        if (user != null && !TextUtils.isEmpty(user.getNickname())) {
            title.setText(user.getNickname());
        } else {
            title.setText(toChatUsername);
        }
        if (user != null) {
            ImageUtils.loadImageHeader(mContext, user.getAvatar(), ivAvatar);
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Empty text is not sent.
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etSendmessage.getText().toString();
                // The trim is used only for the check, so the text sent keeps its spaces: "  hi "
                // is sent as "  hi ".
                if (TextUtils.isEmpty(content.trim())) {
                    return;
                }
                sendTextMessage(content);
                etSendmessage.setText("");
            }
        });
    }

    @Override
    protected void onInitData() {
        // true lets the SDK create the conversation when none exists yet, so a first chat also
        // gets one.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        // Scrolls to the newest message, the last row.
        listView.setSelection(adapter.getCount() - 1);
    }

    private void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        message.setChatType(EMMessage.ChatType.Chat);
        // The sender is the logged-in user's IM name from the saved login data.
        message.setFrom(MyApp.getInstance().getLoginBean().getIm_username());
        EMClient.getInstance().chatManager().sendMessage(message);
        // The adapter re-reads the conversation on each call, so notifying it redraws the list
        // from what the conversation now holds.
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversation.getAllMessages().size();
        }

        @Override
        public EMMessage getItem(int position) {
            return conversation.getAllMessages().get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids change when rows shift.
            return position;
        }

        // Each row is built anew for its message.
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            // hasForm tests for the "form" attribute by reading it as JSON; when that read throws
            // HyphenateException, the message gets a plain text row.
            if (hasForm(message)) {
                return new EaseChatRowWolfInfo(mContext, message, position, this);
            }
            return new EaseChatRowText(mContext, message, position, this);
        }

        private boolean hasForm(EMMessage message) {
            try {
                message.getJSONObjectAttribute("form");
                return true;
            } catch (HyphenateException e) {
                return false;
            }
        }
    }
}
