/*
 * Hides or shows the soft keyboard for an EditText; hiding picks a focus-related method by SDK
 * level and calls it by reflection, falling back to clearing the input type.
 */
package com.seldelix.new_love_8.utils;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

public class JokerKeyboardUtil {

    public static void hideSoftInput(EditText ed) {
        String methodName = null;
        int currentVersion = Build.VERSION.SDK_INT;
        // SDK 16 and up use setShowSoftInputOnFocus, 14 and 15 use setSoftInputShownOnFocus; below
        // 14 no name is set and the input type is cleared instead.
        if (currentVersion >= 16) {
            // 4.1
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= 14) {
            // 4.0
            methodName = "setSoftInputShownOnFocus";
        }

        if (methodName == null) {
            //4.0以下
            ed.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Method setShowSoftInputOnFocus = EditText.class
                        .getMethod(methodName, Boolean.TYPE);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(ed, false);
            } catch (Exception e) {
                ed.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }
        }
    }

    public static void showSoftInput(EditText ed) {
        InputMethodManager inputMethodManager = (InputMethodManager) ed.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(ed, 0);
    }
}
