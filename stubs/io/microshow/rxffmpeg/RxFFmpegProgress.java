// Stand-in for RxFFmpeg (io.microshow.rxffmpeg.RxFFmpegProgress): one progress report of a run.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {
    /** Percent done, 0..100 (0 while ffmpeg has not told the input's duration). */
    public final int progress;
    /** Position ffmpeg has reached in the output, in microseconds. */
    public final long progressTime;

    public RxFFmpegProgress(int progress, long progressTime) {
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
