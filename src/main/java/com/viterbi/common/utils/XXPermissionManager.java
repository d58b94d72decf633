/*
 * Runtime permission helper: each permission is first mapped to what this Android version needs.
 * The ungranted ones then decide between answering at once, showing an explaining ConfirmDialog,
 * or going straight to the system request. That request uses a one-off ActivityResultRegistry
 * launcher whose result map is reduced to one allow flag.
 */
package com.viterbi.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for runtime permissions after explaining them: permissions already granted answer at once;
 * otherwise a prompt explains each one, and confirming it asks the system.
 */
public class XXPermissionManager {
    /**
     * Gives every launcher registration a unique key, so overlapping requests do not replace each
     * other.
     */
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    public interface PermissionListener {
        void requestResult(boolean allow);
    }

    public static void requestPersmissionsOnConfirmPopupPrompt(ComponentActivity activity, boolean showPrompt, boolean cancelable, String title, String message, boolean explain,
                                                              Map<String, String> prompts, PermissionListener listener, String... permissions) {
        // One paragraph is added for each denied permission that has a prompt, keyed by the
        // caller's name rather than the mapped one.
        StringBuilder text = new StringBuilder(message);
        boolean granted = true;
        List<String> asked = new ArrayList<>();
        for (String permission : permissions) {
            String platformPermission = onPlatform(activity, permission);
            if (platformPermission == null) {
                // Permissions that need nothing on this platform are neither asked for nor counted
                // against granted.
                continue;
            }
            asked.add(platformPermission);
            if (ContextCompat.checkSelfPermission(activity, platformPermission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                if (explain && prompts.containsKey(permission)) {
                    text.append("\n\n").append(prompts.get(permission));
                }
            }
        }
        // Also true when every permission was skipped or none was passed, so the listener hears
        // true with no request.
        if (granted) {
            listener.requestResult(true);
            return;
        }
        if (!showPrompt) {
            request(activity, listener, asked.toArray(new String[0]));
            return;
        }
        // trim drops outer whitespace, such as the paragraph break before the first prompt when
        // message has no text.
        ConfirmDialog dialog = DialogUtil.showConfirmRreceiptDialog(activity, title, text.toString().trim(), new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                request(activity, listener, asked.toArray(new String[0]));
            }

            @Override
            public void cancel() {
                listener.requestResult(false);
            }
        });
        // A cancelable dialog dismissed by back or by an outside tap calls neither confirm nor
        // cancel, so the listener gets no answer then.
        dialog.setCancelable(cancelable);
    }

    /**
     * The permission that stands for the given one on this platform: from Android 13 on, an app
     * targeting it is never granted READ_/WRITE_EXTERNAL_STORAGE; it reads images with
     * READ_MEDIA_IMAGES, and its MediaStore writes need no permission (null).
     */
    private static String onPlatform(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.TIRAMISU) {
            return permission;
        }
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            return null;
        }
        return Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) ? Manifest.permission.READ_MEDIA_IMAGES : permission;
    }

    private static void request(ComponentActivity activity, PermissionListener listener, String... permissions) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("xxpermission_" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    // Allowed only if the result has entries and none is false; an empty result,
                    // as from an interrupted request, counts as denied.
                    listener.requestResult(!result.isEmpty() && !result.containsValue(false));
                });
        launcher[0].launch(permissions);
    }
}
