package com.zenreria.zdzq.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.hjq.permissions.XXPermissions;

import java.util.Arrays;

/**
 * Runs an action once its permissions are granted: at once when they already are, else after an
 * explanation dialog and the system request.
 */
public final class MyPermissionsUtils {

    /** The callers' listener; as a Runnable it also fits the Runnable parameter below. */
    public interface HavePermissionListener extends Runnable {
        void havePermission();

        @Override
        default void run() {
            havePermission();
        }
    }

    private MyPermissionsUtils() {
    }

    public static void requestPermissionsTurn(Context context, String tip, Runnable callback, String permission) {
        requestPermissionsTurn(context, tip, callback, new String[]{permission});
    }

    public static void requestPermissionsTurn(Context context, String tip, Runnable callback, String[] permissions) {
        if (XXPermissions.isGranted(context, permissions)) {
            callback.run();
            return;
        }
        // The description lists "name: use" per permission group (empty for groups it does not know).
        String description = PermissionDescriptionConvert.getPermissionDescription(context,
                Arrays.asList(permissions));
        String message = description.isEmpty() ? tip : tip + "\n\n" + description;
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去授权", (dialog, which) -> XXPermissions.with(context)
                        .permission(permissions)
                        .request((granted, allGranted) -> {
                            if (allGranted) {
                                callback.run();
                            }
                        }))
                .show();
    }
}
