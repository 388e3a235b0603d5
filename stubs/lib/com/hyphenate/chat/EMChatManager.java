// Stand-in for com.hyphenate.chat.EMChatManager of the Hyphenate chat SDK. The chat cloud can't be
// had, so conversations are kept in memory, one per other user: a received message belongs to the
// conversation with its sender, a sent one to the conversation with its receiver.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new HashMap<>();

    EMChatManager() {
    }

    /**
     * Stores the message in its conversation as it is, without sending it.
     */
    public void saveMessage(EMMessage message) {
        String username = message.direct() == EMMessage.Direct.RECEIVE ? message.getFrom() : message.getTo();
        getConversation(username, EMConversation.EMConversationType.Chat, true).insertMessage(message);
    }

    /**
     * With no server to deliver to, a sent message is stored with status SUCCESS.
     */
    public void sendMessage(EMMessage message) {
        message.setStatus(EMMessage.Status.SUCCESS);
        saveMessage(message);
    }

    /**
     * The conversation with the user named username; null if there is none and createIfNotExists
     * is false.
     */
    public EMConversation getConversation(String username, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation();
            conversations.put(username, conversation);
        }
        return conversation;
    }

    void clear() {
        conversations.clear();
    }
}
