/*
 * Robolectric tests that launch AppActivity, then drive the static Helper and Shock calls and
 * check their effects through shadows of the application, its content resolver, clipboard,
 * vibrator and started activities. Each test calls start() first, because creating the activity is
 * what registers it with Cocos2dxHelper and passes the vibrator to Shock; the oaid test instead
 * checks the log line that activity creation writes.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create, start and resume, so onCreate's init calls finish before the call under
     * test.
     */
    private Activity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void saveTextureToLocal() throws Exception {
        start();
        // Writes an actual 2x2 PNG so the success case has an existing image file to save.
        File file = new File(app.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A missing path must return false and send no broadcast.
        assertFalse(Helper.saveTextureToLocal(app.getCacheDir() + "/none.png"));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        assertTrue(Helper.saveTextureToLocal(file.getPath()));
        List<InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        // Success means exactly one MediaStore insert, named result_share, followed by a
        // media-scanner broadcast.
        assertEquals(1, inserts.size());
        assertEquals("result_share", inserts.get(0).getContentValues().get(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void copyUrl() {
        start();
        Helper.copyUrl("https://example.org");
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("https://example.org", clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void openWX() {
        Activity activity = start();
        Helper.openWX();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm/.ui.LauncherUI", intent.getComponent().flattenToShortString());
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // With checkActivities(true), Robolectric throws when no installed activity matches a
        // started intent; the target apps are absent here, so the two later calls pass only if
        // they do not let that exception escape.
        shadowOf(app).checkActivities(true);
        Helper.openWX();
        Helper.openQQ();
    }

    @Test
    public void openQQ() {
        Activity activity = start();
        Helper.openQQ();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa", intent.getDataString());
    }

    @Test
    public void shock() {
        start();
        // The duration is passed as a string; "250" must become a 250 ms vibration.
        Shock.shock_t("250");
        assertEquals(250, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void oaid() {
        start();
        // No ANDROID_ID is set yet, so the first launch logs nothing; after putString, the second
        // launch logs that value as the OAID.
        assertTrue(ShadowLog.getLogsForTag("AppActivity").isEmpty());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        start();
        assertEquals("OAID: a1b2c3", ShadowLog.getLogsForTag("AppActivity").get(0).msg);
    }
}
