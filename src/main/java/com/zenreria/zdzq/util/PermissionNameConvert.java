/*
 * Turns Android permission strings into localized group names for display. permissionsToNames
 * walks the list in order and maps each recognized permission to one string resource. It adds that
 * text only if it is not already present, so permissions of one group collapse to one entry in
 * first-seen order. Some groups pick their text by API level or by what else is requested.
 * listToString joins the names with "、", and getPermissionNames chains the two.
 */
package com.zenreria.zdzq.util;

import android.content.Context;
import android.os.Build;

import com.zenreria.zdzq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限名称转换
 */
public final class PermissionNameConvert {

    /**
     * 获取请求危险权限的名称（通过英文名）
     */
    public static String getPermissionNames(Context context, List<String> permissions) {
        // Combines mapping and joining. An input with no recognized permissions yields the
        // unknown-permission text.
        return listToString(context, permissionsToNames(context, permissions));
    }

    public static String listToString(Context context, List<String> list) {
        // Null or empty input returns the localized unknown text instead of an empty string.
        if (list == null || list.isEmpty()) {
            return context.getString(R.string.common_permission_unknown);
        }
        StringBuilder result = new StringBuilder();
        for (String string : list) {
            // Only the first name is added without a separator. For example, camera and storage
            // become "camera、storage" in their localized forms.
            if (result.length() == 0) {
                result.append(string);
                continue;
            }
            result.append("、").append(string);
        }
        return result.toString();
    }

    /**
     * 获取权限的名称
     */
    public static List<String> permissionsToNames(Context context, List<String> permissions) {
        List<String> result = new ArrayList<>();
        // A null context or list gives an empty list rather than an exception.
        if (context == null) {
            return result;
        }
        if (permissions == null) {
            return result;
        }
        for (String permission : permissions) {
            // Permissions not listed below are skipped without adding anything. A null entry
            // throws, because switching on a null String does.
            switch (permission) {
                // 日历权限组
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    String calendar = context.getString(R.string.common_permission_calendar);
                    // Dedup compares the localized text, so READ_CALENDAR together with
                    // WRITE_CALENDAR yields one calendar entry.
                    if (!result.contains(calendar)) {
                        result.add(calendar);
                    }
                    break;
                // 相机权限组
                case "android.permission.CAMERA":
                    // Single-permission groups still check contains, so a permission repeated in
                    // the input adds its name once.
                    String camera = context.getString(R.string.common_permission_camera);
                    if (!result.contains(camera)) {
                        result.add(camera);
                    }
                    break;
                // 联系人权限组
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                // GET_ACCOUNTS is grouped with the contact permissions here.
                case "android.permission.GET_ACCOUNTS":
                    String contacts = context.getString(R.string.common_permission_contacts);
                    if (!result.contains(contacts)) {
                        result.add(contacts);
                    }
                    break;
                // 定位权限组
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    String location;
                    // On API 29 and up, the background label is used only when the list has
                    // neither fine nor coarse location. ACCESS_BACKGROUND_LOCATION alone gives the
                    // background text, while ACCESS_FINE_LOCATION plus ACCESS_BACKGROUND_LOCATION
                    // gives the general location text once. Below API 29 every location permission
                    // maps to the general text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !permissions.contains("android.permission.ACCESS_FINE_LOCATION") && !permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        location = context.getString(R.string.common_permission_location_background);
                    } else {
                        location = context.getString(R.string.common_permission_location);
                    }
                    if (!result.contains(location)) {
                        result.add(location);
                    }
                    break;
                // 电话权限组
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.USE_SIP":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.CALL_PHONE":
                case "android.permission.ANSWER_PHONE_CALLS":
                case "android.permission.READ_PHONE_STATE":
                    // All six phone permissions above share this one label.
                    String phone = context.getString(R.string.common_permission_phone);
                    if (!result.contains(phone)) {
                        result.add(phone);
                    }
                    break;
                // 通话记录权限组
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.READ_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    String callLog;
                    // From API 29 the call-log permissions have their own label. Below that they
                    // share the phone text, so READ_PHONE_STATE with READ_CALL_LOG yields one
                    // phone entry, because dedup is by text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        callLog = context.getString(R.string.common_permission_call_logs);
                    } else {
                        callLog = context.getString(R.string.common_permission_phone);
                    }
                    if (!result.contains(callLog)) {
                        result.add(callLog);
                    }
                    break;
                // 存储权限组
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    String storage = context.getString(R.string.common_permission_storage);
                    if (!result.contains(storage)) {
                        result.add(storage);
                    }
                    break;
                // 短信权限组
                case "android.permission.SEND_SMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.RECEIVE_MMS":
                    // All five SMS and MMS permissions share this one label.
                    String sms = context.getString(R.string.common_permission_sms);
                    if (!result.contains(sms)) {
                        result.add(sms);
                    }
                    break;
                // 传感器权限组
                case "android.permission.BODY_SENSORS":
                case "android.permission.BODY_SENSORS_BACKGROUND":
                    // Both sensor permissions share one label.
                    String sensors = context.getString(R.string.common_permission_body_sensors);
                    if (!result.contains(sensors)) {
                        result.add(sensors);
                    }
                    break;
                // 活动识别权限组
                case "android.permission.ACTIVITY_RECOGNITION":
                    String activity;
                    // The label differs between API 30 and up and lower levels, using two separate
                    // string resources.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        activity = context.getString(R.string.common_permission_activity_recognition_api30);
                    } else {
                        activity = context.getString(R.string.common_permission_activity_recognition_api29);
                    }
                    if (!result.contains(activity)) {
                        result.add(activity);
                    }
                    break;
                // 闹钟和提醒权限组
                case "android.permission.SCHEDULE_EXACT_ALARM":
                    String alarms = context.getString(R.string.common_permission_alarms_reminders);
                    if (!result.contains(alarms)) {
                        result.add(alarms);
                    }
                    break;
                // 允许从未知来源安装（安装包安装权限组）
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    // Special-access permissions such as this one are named the same way as
                    // runtime ones, and this method treats them no differently.
                    String installPackages = context.getString(R.string.common_permission_install_unknown_apps);
                    if (!result.contains(installPackages)) {
                        result.add(installPackages);
                    }
                    break;
                // 请求忽略电池优化（电池优化权限组）
                case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS":
                    String requestIgnoreBatteryOptimizations = context.getString(R.string.common_permission_ignore_battery_optimize);
                    if (!result.contains(requestIgnoreBatteryOptimizations)) {
                        result.add(requestIgnoreBatteryOptimizations);
                    }
                    break;
                // 麦克风权限组
                case "android.permission.RECORD_AUDIO":
                    String microphone = context.getString(R.string.common_permission_microphone);
                    if (!result.contains(microphone)) {
                        result.add(microphone);
                    }
                    break;
                // 允许应用通知（通知权限组）
                case "android.permission.NOTIFICATION_SERVICE":
                    String allowNotifications = context.getString(R.string.common_permission_allow_notifications);
                    if (!result.contains(allowNotifications)) {
                        result.add(allowNotifications);
                    }
                    break;
                // 应用列表获取权限组
                case "com.android.permission.GET_INSTALLED_APPS":
                    String getInstalledApps = context.getString(R.string.common_permission_get_installed_apps);
                    if (!result.contains(getInstalledApps)) {
                        result.add(getInstalledApps);
                    }
                    break;
                // 免打扰访问权限组
                case "android.permission.ACCESS_NOTIFICATION_POLICY":
                    String doNotDisturbAccess = context.getString(R.string.common_permission_do_not_disturb_access);
                    if (!result.contains(doNotDisturbAccess)) {
                        result.add(doNotDisturbAccess);
                    }
                    break;
                // 修改系统设置权限组
                case "android.permission.WRITE_SETTINGS":
                    String writeSettings = context.getString(R.string.common_permission_modify_system_settings);
                    if (!result.contains(writeSettings)) {
                        result.add(writeSettings);
                    }
                    break;
                // 允许应用在其他应用上层显示（悬浮窗权限组）
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    String systemAlertWindow = context.getString(R.string.common_permission_display_over_other_apps);
                    if (!result.contains(systemAlertWindow)) {
                        result.add(systemAlertWindow);
                    }
                    break;
                // 允许全部文件访问权限组（Android 11 存储权限适配方案）
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    // Below API 30 this permission adds no name, so a list holding only it returns
                    // empty.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        String manageExternalStorage = context.getString(R.string.common_permission_all_file_access);
                        if (!result.contains(manageExternalStorage)) {
                            result.add(manageExternalStorage);
                        }
                    }
                    break;
                // 画中画权限组
                case "android.permission.PICTURE_IN_PICTURE":
                    String pictureInPicture = context.getString(R.string.common_permission_picture_in_picture);
                    if (!result.contains(pictureInPicture)) {
                        result.add(pictureInPicture);
                    }
                    break;
                // VPN 权限组
                case "android.permission.BIND_VPN_SERVICE":
                    String bindVpnService = context.getString(R.string.common_permission_vpn);
                    if (!result.contains(bindVpnService)) {
                        result.add(bindVpnService);
                    }
                    break;
                case "android.permission.PACKAGE_USAGE_STATS":
                    // Maps the usage-stats permission to the usage-access label.
                    String permissionManageAppUsageStats = context.getString(R.string.common_permission_apps_with_usage_access);
                    if (!result.contains(permissionManageAppUsageStats)) {
                        result.add(permissionManageAppUsageStats);
                    }
                    break;
                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                    // Binding a notification listener has a label of its own, separate from the
                    // notification permission above.
                    String permissionBindNotificationListenerService = context.getString(R.string.common_permission_allow_notifications_access);
                    if (!result.contains(permissionBindNotificationListenerService)) {
                        result.add(permissionBindNotificationListenerService);
                    }
                    break;
                // 访问媒体权限组
                case "android.permission.ACCESS_MEDIA_LOCATION":
                    String mediaLocation;
                    // Below API 29 this permission adds no name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        mediaLocation = context.getString(R.string.common_permission_access_media_location);
                        if (!result.contains(mediaLocation)) {
                            result.add(mediaLocation);
                        }
                    }
                    break;
            }
        }
        // Order follows the first occurrence of each group in the input.
        return result;
    }
}
