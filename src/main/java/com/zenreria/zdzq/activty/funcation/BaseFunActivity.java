/*
 * Gives video-editing screens a shared base: reading one or many input video paths from the
 * launching Intent, a looping preview, a top bar whose right button starts saving, and callbacks
 * for an edit job that writes to an output path. A subclass calls loadVideoPath() or
 * loadVideoPaths() first and stops if it returns false, then implements doSave(). save() requests
 * storage permission with doSave as its callback. doSave is expected to start an edit using a
 * listener from onEditorListener or onEditorListenerShowVideo, which reports the result on the UI
 * thread.
 */
package com.zenreria.zdzq.activty.funcation;

import VideoHandle.OnEditorListener;

import android.text.TextUtils;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import com.doris.media.picker.utils.MediaUtils;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.SimplePlayer;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.entity.SaveEvent;
import com.zenreria.zdzq.util.FileUtils;
import com.zenreria.zdzq.util.MyPermissionsUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFunActivity<VB extends ViewBinding> extends AdActivity<VB> {
    protected static final String TITLE = "title";//标题
    protected static final String VIDEO_PATH = "videoPath";//视频路径
    protected static final String VIDEO_PATHS = "videoPaths";//多个视频路径
    protected static final String ISSHOW = "isshow";
    /**
     * Filled by loadVideoPath() from the VIDEO_PATH extra.
     */
    protected String videoPath;
    protected ArrayList<String> videoPaths;//所有视频地址


    protected void initTopBar(QMUITopBarLayout topbar, String title) {
        topbar.setTitle(title);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The right "保存" button does not save directly; it goes through save() so the permission
        // request comes first.
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> save());
    }

    /**
     * 加载视频路径
     */
    protected boolean loadVideoPath() {
        videoPath = getIntent().getStringExtra(VIDEO_PATH);
        // Both a null or empty extra and a path with no file on disk are rejected here.
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            Toast.makeText(mContext, "视频有误或不存在！", Toast.LENGTH_SHORT).show();
            // finish() does not end the caller's code, so the caller must check the false result
            // and return at once.
            finish();
            return false;
        }
        return true;
    }

    /**
     * 加载多个视频路径
     */
    protected boolean loadVideoPaths() {
        videoPaths = getIntent().getStringArrayListExtra(VIDEO_PATHS);
        // Only checks that the list exists and has entries; the files it names are not checked
        // here.
        if (videoPaths == null || videoPaths.isEmpty()) {
            Toast.makeText(mContext, "视频有误或不存在！", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        return true;
    }

    protected void playVideo(VideoView vv, String path) {
        vv.setVideoPath(path);
        // Seeking to 0 and starting again on completion makes the preview loop until the view is
        // stopped.
        vv.setOnCompletionListener(mp -> {
            vv.seekTo(0);
            vv.start();
        });
        vv.start();
    }


    protected abstract void doSave();

    protected void save() {
        // doSave is handed over as the callback, together with the reason text shown and the
        // single storage permission.
        MyPermissionsUtils.requestPermissionsTurn(this,
                "需要获取存储权限，用于保存视频", this::doSave, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    protected OnEditorListener onEditorListenerShowVideo(String outputPath) {
        return new OnEditorListener() {
            @Override
            public void onSuccess() {
                System.out.println("onSuccess: ");
                // The editor's callbacks may arrive off the main thread, so every UI step is moved
                // through runOnUiThread.
                runOnUiThread(() -> {
                    hideLoading();
                    MediaUtils.refreshSystemMedia(mContext, outputPath);
                    // Posts a SaveEvent for outputPath, which is the only difference from
                    // onEditorListener's success path.
                    EventBus.getDefault().post(new SaveEvent(outputPath));
                    // The title is the text after the last '/', so "/a/b/out.mp4" becomes
                    // "out.mp4"; with no '/' at all, lastIndexOf gives -1 and the whole path is
                    // used.
                    SimplePlayer.playVideo(mContext, outputPath.substring(outputPath.lastIndexOf("/") + 1), outputPath);
                    showToast("保存成功~");
                    finish();
                });
            }

            @Override
            public void onFailure() {
                System.out.println("onFailure: ");
                runOnUiThread(() -> {
                    hideLoading();
                    // On failure outputPath goes to the video, image and file delete helpers, and
                    // the screen stays open so the user can retry.
                    MediaUtils.deleteVideo(mContext, outputPath);
                    MediaUtils.deleteImage(mContext, outputPath);
                    FileUtils.delFile(outputPath);
                    Toast.makeText(mContext, "处理失败，可能格式不支持或已处理过！", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onProgress(float progress) {
                // Progress is only printed; no progress UI is updated.
                System.out.println("progress: " + progress);
            }
        };
    }


    protected OnEditorListener onEditorListener(String outputPath) {
        return new OnEditorListener() {
            @Override
            public void onSuccess() {
                System.out.println("onSuccess: ");
                runOnUiThread(() -> {
                    hideLoading();
                    MediaUtils.refreshSystemMedia(mContext, outputPath);
                    SimplePlayer.playVideo(mContext, outputPath.substring(outputPath.lastIndexOf("/") + 1), outputPath);
                    showToast("保存成功~");
                    finish();
                });
            }

            @Override
            public void onFailure() {
                System.out.println("onFailure: ");
                runOnUiThread(() -> {
                    hideLoading();
                    MediaUtils.deleteVideo(mContext, outputPath);
                    MediaUtils.deleteImage(mContext, outputPath);
                    FileUtils.delFile(outputPath);
                    // Same failure handling as above, but the message goes through showToast
                    // instead of Toast.
                    showToast("处理失败，可能格式不支持或已处理过！");
                });
            }

            @Override
            public void onProgress(float progress) {
                System.out.println("progress: " + progress);
            }
        };
    }

}
