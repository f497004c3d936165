/*
 * Forwards RxFFmpeg callbacks for finish, progress, cancel and error to one Listener, together
 * with the output path set beforehand. Each forward happens only while the activity can still be
 * reached through the weak reference and a listener is set; otherwise the callback is dropped. The
 * setters return this so they can be chained before the subscriber is used.
 */
package com.zenreria.zdzq.util;

import android.app.Activity;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.lang.ref.WeakReference;

public class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {

    private Listener mListener;
    /**
     * Weak so a long job does not keep the activity alive. Once it has been collected, every
     * callback is dropped.
     */
    private final WeakReference<Activity> mWeakReference;
    private String mOutputPath;

    public MyRxFFmpegSubscriber(Activity activity) {
        mWeakReference = new WeakReference<>(activity);
    }

    public MyRxFFmpegSubscriber setListener(Listener listener) {
        mListener = listener;
        return this;
    }

    public MyRxFFmpegSubscriber setOutputPath(String outputPath) {
        mOutputPath = outputPath;
        return this;
    }

    @Override
    public void onFinish() {
        if (mWeakReference.get() != null && mListener != null) {
            mListener.onSuccess(mOutputPath);
        }
    }

    @Override
    public void onProgress(int progress, long progressTime) {
        if (mWeakReference.get() != null && mListener != null) {
            mListener.onProgress(progress);
        }
    }

    @Override
    public void onCancel() {
        if (mWeakReference.get() != null && mListener != null) {
            mListener.cancel();
        }
    }

    /**
     * Logs every error, even when the listener is not called.
     */
    @Override
    public void onError(String message) {
        System.out.println("出错了 onError：" + message);
        if (mWeakReference.get() != null && mListener != null) {
            mListener.onFail(message, mOutputPath);
        }
    }

    public interface Listener {

        void onSuccess(String path);

        void onFail(String msg, String outputPath);

        default void onProgress(int progress) {
            System.out.println("onProgress " + progress);
        }

        default void cancel() {
            System.out.println("cancel");
        }

    }

}
