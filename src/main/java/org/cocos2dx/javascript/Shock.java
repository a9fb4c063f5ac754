/*
 * Vibrates the Vibrator stored by init for a duration given as a decimal string.
 */
package org.cocos2dx.javascript;

import android.os.Vibrator;

public class Shock
{

    private static Vibrator instance;

    public static void init(Vibrator o) {
        instance = o;
    }

    public static void shock_t(String str) {
        instance.vibrate(Integer.parseInt(str));
    }
}
