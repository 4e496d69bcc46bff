// Stand-in for the Weibo SDK's IWeiboShareAPI: the link to the Weibo client that shares go through.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {
    /** Registers the app with the Weibo client; false when there is none. */
    boolean registerApp();

    /** Hands a share result that the Weibo client sent back to the handler; false if the intent holds none. */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
