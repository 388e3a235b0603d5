// Stand-in for com.hyphenate.chat.EMClient of the Hyphenate chat SDK. The chat cloud can't be had
// and the SDK's native core can't load in the JVM host, so the client holds only the in-memory
// chat manager.
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /**
     * The logged-out user's conversations are dropped. There is no push binding to release, so
     * unbindToken changes nothing. Returns 0, no error.
     */
    public int logout(boolean unbindToken) {
        chatManager.clear();
        return 0;
    }
}
