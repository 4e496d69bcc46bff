/*
 * Picks a random drawable named live_chat_image_NN, from 01 to 18, and returns its resource id, or
 * 0 if none is found.
 */
package com.norlavio.cheersmall.ui.game;

import android.content.Context;

import java.util.Random;

public class ResourceUtil {

    public static int getLiveChatImageResource(Context context) {
        int resourceId = 0;
        if (context != null && context.getResources() != null) {
            int num = 0;
            Random random = new Random();
            // nextInt(19) gives 0 to 18, and 0 is mapped to 1, so image 01 is twice as likely as
            // each of the others.
            num = random.nextInt(19);
            if (num == 0) {
                num = 1;
            }
            StringBuilder resourceName = new StringBuilder("live_chat_image_");
            // Pads to two digits: 7 becomes live_chat_image_07, and 12 stays live_chat_image_12.
            if (num >= 10) {
                resourceName.append(num);
            }else{
                resourceName.append("0");
                resourceName.append(num);
            }
            try{
                resourceId = context.getResources().getIdentifier(resourceName.toString(), "drawable", context.getPackageName());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        // getIdentifier returns 0 for a missing name, and 0 is also returned when the context or
        // its resources are null.
        return resourceId;
    }
}
