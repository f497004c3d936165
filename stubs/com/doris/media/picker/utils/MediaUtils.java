// Stand-in for the in-house media picker (com.doris.media.picker.utils.MediaUtils): time texts,
// telling the media store about a new file (MediaScannerConnection) and removing a file.
package com.doris.media.picker.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.Locale;

public final class MediaUtils {
    private MediaUtils() {
    }

    /** Milliseconds as "HH:mm:ss". */
    public static String updateTime3(int ms) {
        return hms(ms);
    }

    /** Milliseconds as "HH:mm:ss". */
    public static String transformTime(int ms) {
        return hms(ms);
    }

    /** Milliseconds as "mm:ss". */
    public static String updateTime2(int ms) {
        return updateTime2((long) ms);
    }

    /** Milliseconds as "mm:ss". */
    public static String updateTime2(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** prefix + the length from start to end, both in seconds, e.g. "裁剪时长：1分05秒". */
    public static String formatTimeUnit1(String prefix, int end, int start) {
        return prefix + units(end - start);
    }

    /** prefix + the length from start to end, both in milliseconds. */
    public static String formatTimeUnit2(String prefix, long end, long start) {
        return prefix + units((end - start) / 1000);
    }

    /** Asks the media scanner to index the file so galleries and players see it. */
    public static void refreshSystemMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** Removes the video file; the scan then drops its media store entry. */
    public static void deleteVideo(Context context, String path) {
        new File(path).delete();
        refreshSystemMedia(context, path);
    }

    /** Removes the picture file; the scan then drops its media store entry. */
    public static void deleteImage(Context context, String path) {
        new File(path).delete();
        refreshSystemMedia(context, path);
    }

    private static String hms(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static String units(long seconds) {
        seconds = Math.max(0, seconds);
        if (seconds < 60) {
            return seconds + "秒";
        }
        if (seconds < 3600) {
            return String.format(Locale.CHINA, "%d分%02d秒", seconds / 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%d时%02d分%02d秒", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
