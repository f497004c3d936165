/*
 * init takes the source path from the intent and wires the top bar: back closes the screen, while
 * 导出 first asks for the storage permission and then calls showVideoAd, whose close callback starts
 * the subclass's doExport. The subclass runs ffmpeg with the subscriber from
 * getRxFFmpegSubscriber, which moves the progress dialog and at the end hides it and calls
 * doVideoSuccess or doVideoFail.
 */
package com.zenreria.zdzq.activty.funcation;

import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.DialogProgressBinding;
import com.zenreria.zdzq.util.FileUtils;
import com.zenreria.zdzq.util.MyPermissionsUtils;
import com.zenreria.zdzq.util.MyRxFFmpegSubscriber;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

/**
 * Base for the ffmpeg export screens: the input video comes in the extra "Video"; the top bar's
 * "导出" asks for storage, shows the ad and then calls doExport. The subscriber from
 * getRxFFmpegSubscriber drives the progress dialog and reports doVideoSuccess or doVideoFail.
 */
public abstract class BaseFunctionActivity<VB extends ViewBinding> extends AdActivity<VB> {
    /**
     * Null until init has run, and null when the extra is absent.
     */
    protected String mVideo;
    /**
     * Built on first use and reused for later exports, together with mProgressBinding.
     */
    private AppCompatDialog mProgressDialog;
    private DialogProgressBinding mProgressBinding;

    /** Needs a QMUITopBarLayout with id topBar in the layout. */
    protected void init() {
        mVideo = getIntent().getStringExtra("Video");
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("导出", R.id.topbar_right_btn).setOnClickListener(v ->
                MyPermissionsUtils.requestPermissionsTurn(this, "需要获取存储权限，用于保存视频",
                        this::showVideoAd, "android.permission.WRITE_EXTERNAL_STORAGE"));
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // Within this class, the 导出 button reaches doExport only through this callback, after the
        // permission request and the ad.
        doExport();
    }

    protected abstract void doExport();

    protected abstract void doVideoSuccess(String savePath);

    protected abstract void doVideoFail(String message);

    protected void showProgressDialog(String title) {
        if (mProgressDialog == null) {
            mProgressBinding = DialogProgressBinding.inflate(getLayoutInflater());
            mProgressDialog = new AppCompatDialog(this);
            mProgressDialog.setContentView(mProgressBinding.getRoot());
            // Not cancelable, so it stays up while ffmpeg writes; in this class only
            // hideProgressDialog dismisses it.
            mProgressDialog.setCancelable(false);
        }
        mProgressBinding.tvDialogTitle.setText(title);
        // Reset each time so a second export does not start at the previous percentage.
        mProgressBinding.progressBarDialog.setProgress(0);
        mProgressDialog.show();
    }

    private void hideProgressDialog() {
        // Both checks make a call before the dialog exists, or after it has closed, do nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /** On failure the partial output is deleted before doVideoFail. */
    protected RxFFmpegSubscriber getRxFFmpegSubscriber(String savePath) {
        return new MyRxFFmpegSubscriber(this).setOutputPath(savePath)
                .setListener(new MyRxFFmpegSubscriber.Listener() {
                    @Override
                    public void onSuccess(String path) {
                        hideProgressDialog();
                        doVideoSuccess(path);
                    }

                    @Override
                    public void onFail(String msg, String outputPath) {
                        hideProgressDialog();
                        FileUtils.delFile(outputPath);
                        doVideoFail(msg);
                    }

                    @Override
                    public void onProgress(int progress) {
                        // Needs mProgressBinding, which exists only after showProgressDialog, so
                        // subclasses show the dialog before subscribing.
                        mProgressBinding.progressBarDialog.setProgress(progress);
                    }
                });
    }
}
