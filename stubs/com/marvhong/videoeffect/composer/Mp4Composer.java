// Stand-in for VideoEffect (com.marvhong.videoeffect.composer.Mp4Composer): writes the source video
// through the chosen filter into an H.264/AAC mp4 with Debian's /usr/bin/ffmpeg on a new thread; the
// Listener is called from that thread. cancel() stops ffmpeg and nothing more is reported.
package com.marvhong.videoeffect.composer;

import com.marvhong.videoeffect.ComproserParams;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Mp4Composer {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");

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

    private void compose() {
        List<String> args = new ArrayList<>();
        args.add("/usr/bin/ffmpeg");
        args.add("-nostdin");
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
            mProcess = new ProcessBuilder(args).redirectErrorStream(true).start();
            if (mCancelled) {
                mProcess.destroy();
            }
            String last = "";
            double duration = 0;
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(mProcess.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    last = line;
                    Matcher m = DURATION.matcher(line);
                    if (duration == 0 && m.find()) {
                        duration = seconds(m);
                    }
                    m = TIME.matcher(line);
                    if (m.find() && duration > 0 && mListener != null) {
                        mListener.onProgress(Math.min(1, seconds(m) / duration));
                    }
                }
            }
            int exit = mProcess.waitFor();
            if (mCancelled || mListener == null) {
                return;
            }
            if (exit == 0) {
                mListener.onCompleted();
            } else {
                mListener.onFailed(new IOException("ffmpeg exited with " + exit + ": " + last));
            }
        } catch (IOException | InterruptedException e) {
            if (!mCancelled && mListener != null) {
                mListener.onFailed(e);
            }
        }
    }

    private static double seconds(Matcher m) {
        return Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
