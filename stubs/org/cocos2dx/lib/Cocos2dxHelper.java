// Stand-in for the Cocos2d-x engine's Cocos2dxHelper: it only keeps the activity that the game runs in.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {

    private static Activity sActivity;

    public static void init(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }
}
