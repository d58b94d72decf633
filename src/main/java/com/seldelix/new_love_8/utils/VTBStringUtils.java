/*
 * Holds two helpers: one hides the soft keyboard from the focused view of an Activity, the other
 * builds a map from permission names to prompt text.
 */
package com.seldelix.new_love_8.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;

public class VTBStringUtils {
    /**
     * 关闭软键盘
     */
    public static void closeSoftKeyboard(Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context is cast to Activity, so callers must pass one; nothing happens when no view
        // has focus.
        if(imm != null && ((Activity) context).getCurrentFocus()!=null){
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 获取权限说明
     * @return java.util.Map<java.lang.String,java.lang.String>
     */
    public static Map<String, String> getPersmissionsPrompt(Context context) {
        // A new map is built per call; both storage permissions map to the same text, and lookups
        // for other permissions return null.
        Map<String,String> permissions = new HashMap<>();
        permissions.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE,"存储权限--\n" +
                "  用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        permissions.put(Manifest.permission.READ_EXTERNAL_STORAGE,"存储权限--\n" +
                "  用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        permissions.put(Manifest.permission.ACCESS_FINE_LOCATION,"定位权限--\n" +
                "  用于获取定位\n\n\n");
        permissions.put(Manifest.permission.CAMERA, "相机权限--\n" +
                "  通过相机拍照获取需要的照片\n\n\n");

        return permissions;
    }
}
