// Stand-in for Hyphenate's EMClient (a chat service that can't be had): there is no chat server,
// so login answers onError with NO_SERVER; no message or connection event ever arrives, and the
// local group and conversation stores stay empty.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.Map;

public class EMClient {
    /** The error code of every request: the chat server can't be reached. */
    public static final int NO_SERVER = -1;

    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String userName, String password, EMCallBack callback) {
        callback.onError(NO_SERVER, "chat service stand-in: no chat server");
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
    }

    public static class EMChatManager {
        public void addMessageListener(EMMessageListener listener) {
        }

        public void loadAllConversations() {
        }

        public Map<String, Object> getAllConversations() {
            return Collections.emptyMap();
        }
    }

    public static class EMGroupManager {
        public void loadAllGroups() {
        }
    }
}
