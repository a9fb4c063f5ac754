/*
 * Static helpers that act through the activity returned by Cocos2dxHelper.getActivity(). They save
 * an image file into the shared image store, put text on the clipboard, and launch external apps.
 * Each method looks the activity up at call time, so it must be called after that activity exists.
 */
package org.cocos2dx.javascript;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;

import org.cocos2dx.lib.Cocos2dxHelper;

public class Helper{

    /**
     * Takes a filesystem path and returns true only when the insert succeeded and the scan
     * broadcast was sent. It returns false when the file is missing or the insert returns null.
     */
    public static boolean saveTextureToLocal(String  fileName) {

        BitmapFactory.decodeFile(fileName);

        File file = new File(fileName);
        try {
            Log.d("LOG_TAG", "进入图片移动");
            // insertImage copies the file into the shared image store under the title
            // "result_share"; a FileNotFoundException or a failed insert returns false.
            if (MediaStore.Images.Media.insertImage(Cocos2dxHelper.getActivity().getApplicationContext()
                .getContentResolver(),file.getAbsolutePath(), "result_share", null) == null) return false;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.d("LOG_TAG", "发生错误");
            return false;
        }
        // The scan broadcast is only sent after a successful insert, so the gallery refreshes with
        // the source file.
        Cocos2dxHelper.getActivity().getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    /**
     * Replaces the primary clip with unlabelled plain text; any string is accepted.
     */
    public static void copyUrl(String url) {
        ClipboardManager clipboard = (ClipboardManager)Cocos2dxHelper.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, url);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Builds an explicit MAIN/LAUNCHER intent for one fixed package and activity;
     * FLAG_ACTIVITY_NEW_TASK starts it in its own task.
     */
    public static void openWX() {
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        // If that package is not installed, nothing starts.
        try {
            Cocos2dxHelper.getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void openQQ() {
        // Whichever installed app handles this custom-scheme URI is launched; if none does, the
        // exception is printed and the call returns quietly.
        Intent intent = new Intent(Intent.ACTION_VIEW ,Uri.parse("mqqwpa://im/chat?chat_type=wpa"));
        try {
            Cocos2dxHelper.getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
