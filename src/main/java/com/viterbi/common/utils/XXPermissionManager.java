package com.viterbi.common.utils;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for runtime permissions after explaining them: permissions already granted answer at once;
 * otherwise a prompt explains each one, and confirming it asks the system.
 */
public class XXPermissionManager {
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    public interface PermissionListener {
        void requestResult(boolean allow);
    }

    public static void requestPersmissionsOnConfirmPopupPrompt(ComponentActivity activity, boolean showPrompt, boolean cancelable, String title, String message, boolean explain,
                                                              Map<String, String> prompts, PermissionListener listener, String... permissions) {
        StringBuilder text = new StringBuilder(message);
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                if (explain && prompts.containsKey(permission)) {
                    text.append("\n\n").append(prompts.get(permission));
                }
            }
        }
        if (granted) {
            listener.requestResult(true);
            return;
        }
        if (!showPrompt) {
            request(activity, listener, permissions);
            return;
        }
        ConfirmDialog dialog = DialogUtil.showConfirmRreceiptDialog(activity, title, text.toString().trim(), new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                request(activity, listener, permissions);
            }

            @Override
            public void cancel() {
                listener.requestResult(false);
            }
        });
        dialog.setCancelable(cancelable);
    }

    private static void request(ComponentActivity activity, PermissionListener listener, String... permissions) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("xxpermission_" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    listener.requestResult(!result.isEmpty() && !result.containsValue(false));
                });
        launcher[0].launch(permissions);
    }
}
