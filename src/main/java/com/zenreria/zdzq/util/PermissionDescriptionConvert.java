/*
 * Builds a multi-line text with one line per permission group: the localized name, the localized
 * colon, then the text from permissionsToDescription.
 */
package com.zenreria.zdzq.util;

import android.content.Context;

import com.zenreria.zdzq.R;

import java.util.List;

/**
 * 权限描述转换
 */
public final class PermissionDescriptionConvert {

    /**
     * 获取请求危险权限的描述（通过英文名）
     */
    public static String getPermissionDescription(Context context, List<String> permissions) {
        StringBuilder result = new StringBuilder();
        // Names come back deduplicated, so several permissions of one group give one line.
        List<String> names = PermissionNameConvert.permissionsToNames(context, permissions);
        for (String name : names) {
            result.append(name);
            result.append(context.getString(R.string.common_permission_colon));
            result.append(permissionsToDescription(context, name));
            result.append("\n");
        }
        // Trimming drops the final newline, and an empty list gives an empty string.
        return result.toString().trim();
    }

    /**
     * 获取权限的说明描述
     */
    public static String permissionsToDescription(Context context, String permissionName) {
        return "用于 xxx 业务";
    }
}
