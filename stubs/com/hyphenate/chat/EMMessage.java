// Stand-in for Hyphenate's EMMessage: a chat message's body.
package com.hyphenate.chat;

public class EMMessage {
    private final Object body;

    EMMessage(Object body) {
        this.body = body;
    }

    public Object getBody() {
        return body;
    }
}
