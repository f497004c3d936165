/*
 * Application class that starts the app's libraries, keeps a static handle to itself and hands out
 * storage paths, creating folders where needed. The framework calls attachBaseContext, which
 * installs MultiDex, before onCreate, which stores the instance in the static context field and
 * then sets up LitePal, QMUI swipe-back, RxHttp, Toaster, MagicParams and the SQLHelper database
 * in that order. getAlbumDir and getCacheTempPath read the static field, so they need onCreate to
 * have run first. initum does the Umeng pre-initialisation only when a caller invokes it.
 */
package com.zenreria.zdzq;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.doris.media.picker.app.MediaPickerApp;
import com.hjq.toast.Toaster;
import com.hjq.toast.style.WhiteToastStyle;
import com.zenreria.zdzq.ad.AdConfig;
import com.zenreria.zdzq.util.FileUtils;
import com.zenreria.zdzq.util.RxHttpManager;
import com.zenreria.zdzq.util.SQLHelper;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;
import com.zero.magicshow.common.utils.MagicParams;

import java.io.File;

import org.litepal.LitePal;

public class App extends MediaPickerApp {
    public static App getContext() {
        return context;
    }

    /**
     * Set once in onCreate and null before that, so getContext and the static helpers that use it
     * must not run earlier.
     */
    private static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the set-up steps below, so getContext() already returns this instance if
        // any of them calls it.
        context = this;
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);

        RxHttpManager.init(this);
        Toaster.init(this, new WhiteToastStyle());
        MagicParams.context = this;
        new SQLHelper().openDatabase();
    }

    public String getCachePath() {
        File cacheDir = getExternalCacheDir();
        // Falls back to internal cache when external storage gives no directory (null) or the
        // directory does not exist.
        if (cacheDir == null || !cacheDir.exists()) {
            return getCacheDir().getAbsolutePath();
        }
        return cacheDir.getAbsolutePath();
    }

    public String getCacheTempPath() {
        // The path is returned even if createFolders fails; its result is only logged.
        String temp = "/data/data/" + context.getPackageName() + "/cache/temp";
        String result = FileUtils.createFolders(temp);
        logD("getCacheTempPath(): ", temp, result);
        return temp;
    }

    private void logD(String... sts) {
        StringBuilder sb = new StringBuilder();
        if (sts != null && sts.length > 0) {
            for (String st : sts) {
                sb.append(st);
            }
        }
        Log.d("", sb.toString());
    }



    public void initum() {

        UMConfigure.preInit(this, AdConfig.UmengId, getString(R.string.channel));

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Creates the album folder under internal files on first use; the string ends with a slash, so
     * callers can append a bare file name.
     */
    public static String getAlbumDir() {
        String dir = context.getFilesDir() + "/album/";
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }

    public String getImgPath() {
        // Public Pictures folder plus the app_name text, e.g. .../Pictures/<app name>; the
        // createFolder result is printed, not checked.
        String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(savePath));
        return savePath;
    }

    public String getVideoPath() {
        String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(savePath));
        return savePath;
    }

    public String getDownloadPath() {
        String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(savePath));
        return savePath;
    }

    /**
     * 获取系统截图文件夹
     *
     * @param type 1 为 DCIM 下的截图目录，其他为 Pictures 下的截图目录
     * @return 返回路径的字符串
     */
    public String getSystemScreenshotPath(int type) {
        // type 1 gives DCIM/Screenshots, any other value Pictures/Screenshots.
        String systemScreenshotPath = Environment.getExternalStoragePublicDirectory(type == 1 ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Screenshots";
        System.out.println("getSystemScreenshotPath: " + systemScreenshotPath);
        FileUtils.createFolder(systemScreenshotPath);
        return systemScreenshotPath;
    }

    public String getAudioPath() {
        return getExternalFilesDir("ringtones").getPath() + "/";
    }

}
