// Stand-in for VideoEffect (com.marvhong.videoeffect.composer.Mp4Composer): writes the source video
// through the chosen filter into an H.264/AAC mp4 with Debian's /usr/bin/ffmpeg (RxFFmpegInvoke.run)
// on a new thread; the Listener is called from that thread. cancel() stops ffmpeg and nothing more is reported.
package com.marvhong.videoeffect.composer;

import com.marvhong.videoeffect.ComproserParams;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Mp4Composer {
    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onFailed(Exception exception);
    }

    private final ComproserParams mParams;
    private Listener mListener;
    private volatile Process mProcess;
    private volatile boolean mCancelled;

    public Mp4Composer(ComproserParams params) {
        mParams = params;
    }

    public Mp4Composer listener(Listener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        new Thread(this::compose, "Mp4Composer").start();
    }

    public void cancel() {
        mCancelled = true;
        Process process = mProcess;
        if (process != null) {
            process.destroy();
        }
    }

    /**
     * The new video comes from an ffmpeg process here, while the library's Mp4Composer encodes on
     * the device with MediaCodec and OpenGL.
     */
    private void compose() {
        List<String> args = new ArrayList<>();
        args.add("-y");
        args.add("-i");
        args.add(mParams.getSrcPath());
        String filter = mParams.getFilter() == null ? null : mParams.getFilter().getFfmpegFilter();
        if (filter != null) {
            args.add("-vf");
            args.add(filter);
        }
        args.add("-c:v");
        args.add("libx264");
        args.add("-pix_fmt");
        args.add("yuv420p");
        args.add("-c:a");
        args.add("aac");
        args.add(mParams.getDestPath());
        try {
            String error = RxFFmpegInvoke.run(args, new RxFFmpegInvoke.Output() {
                @Override
                public void started(Process process) {
                    mProcess = process;
                    if (mCancelled) {
                        process.destroy();
                    }
                }

                @Override
                public void progress(long timeUs, long durationUs) {
                    if (durationUs > 0 && mListener != null) {
                        mListener.onProgress(Math.min(1, (double) timeUs / durationUs));
                    }
                }
            });
            // A cancelled run ends with no callback here; the library's Mp4Composer reports a
            // cancel through the listener's onCanceled.
            if (mCancelled || mListener == null) {
                return;
            }
            if (error == null) {
                mListener.onCompleted();
            } else {
                mListener.onFailed(new IOException(error));
            }
        } catch (IOException | InterruptedException e) {
            if (!mCancelled && mListener != null) {
                mListener.onFailed(e);
            }
        }
    }
}
