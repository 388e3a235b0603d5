/*
 * Shows a chat message as a text row, inherited from EaseChatRowText, with two extra labels filled
 * from the message's JSON attribute "form". onInflateView picks a layout by message direction,
 * onFindViewById looks up the two labels, and onSetUpView fills them before the inherited text
 * handling runs.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONObject;

public class EaseChatRowWolfInfo extends EaseChatRowText {
    TextView tvName;
    TextView tvSystem;

    public EaseChatRowWolfInfo(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }


    @Override
    protected void onFindViewById() {
        tvName=findViewById(R.id.tv_name);
        tvSystem=findViewById(R.id.tv_system);
    }

    @Override
    protected void onInflateView() {
        // Only received messages get the receive layout, and every other direction gets the sent
        // one. Both layouts must contain tv_name and tv_system, or the lookups in onFindViewById
        // return null.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_wolf_receive_message : R.layout.ease_row_sent_wolf__message, this);
    }

    @Override
    public void onSetUpView() {
        try {
            JSONObject jsonObject=message.getJSONObjectAttribute("form");
            EaseUser easeUser=new EaseUser(message.getFrom());
            easeUser.setAvatar(jsonObject.optString("avatar"));
            easeUser.setNickname(jsonObject.optString("nickname"));
            easeUser.setUserid(jsonObject.optString("userid"));
            easeUser.setRole(String.valueOf(jsonObject.optInt("role")));
            easeUser.setScore(String.valueOf(jsonObject.optDouble("score")));
            easeUser.setOrders(String.valueOf(jsonObject.optInt("orders")));
            easeUser.setPhase_desc(jsonObject.optString("phase_desc",""));
            tvName.setText("游戏昵称："+jsonObject.optString("nickname"));
            // optInt returns 0 for a missing or non-numeric os, so only os 1 shows IOS. An os of 0
            // or 2, or no os key at all, shows Android.
            tvSystem.setText("手机系统："+(jsonObject.optInt("os")==1?"IOS":"Android"));
        } catch (HyphenateException e) {
            e.printStackTrace();
            // a recycled row would still show the previous message's labels
            tvName.setText("");
            tvSystem.setText("");
        }
        // Runs after both branches, so the message text still renders when reading the attribute
        // throws.
        handleTextMessage();
    }


}
