package com.zenreria.zdzq.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class FileUtils {
    private FileUtils() {
    }

    /** A new file name without extension and without a leading "/", e.g. 20240101_120000_1a2b3c4d. */
    public static String getRandomFileName() {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return time + "_" + UUID.randomUUID().toString().substring(0, 8);
    }

    /** Deletes the file; a null path or a missing file is nothing to do. */
    public static void delFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    /** Makes the folder and its parents; returns its path, or null when it could not be made. */
    public static String createFolders(String path) {
        return createFolder(path) ? path : null;
    }

    /** Makes the folder (and its parents) if absent; true when it exists afterwards. */
    public static boolean createFolder(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** The files in the folder, newest first; none when it is absent. */
    public static List<File> listNewestFirst(String dir) {
        File[] files = new File(dir).listFiles(File::isFile);
        List<File> list = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        list.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return list;
    }
}
