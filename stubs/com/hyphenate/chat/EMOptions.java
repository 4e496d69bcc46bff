// Stand-in for Hyphenate's EMOptions: chat settings, for a connection that is not made here.
package com.hyphenate.chat;

public class EMOptions {
    private boolean acceptInvitationAlways = true;

    public void setAcceptInvitationAlways(boolean accept) {
        this.acceptInvitationAlways = accept;
    }
}
