/*
 * Sets up the game activity on creation: registers it with Cocos2dxHelper, hands the system
 * vibrator to Shock, and starts a device-id lookup whose OAID result is logged.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxHelper;

public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
        Shock.init((Vibrator) getSystemService(Context.VIBRATOR_SERVICE));
        // The callback only logs; JobsTest's oaid test reads this line under the AppActivity tag.
        new OaidHelper(oaid -> Log.d("AppActivity", "OAID: " + oaid)).getDeviceIds(this);
    }
}
