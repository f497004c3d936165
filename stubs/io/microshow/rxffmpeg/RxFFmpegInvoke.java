// Stand-in for RxFFmpeg (io.microshow.rxffmpeg.RxFFmpegInvoke): runs Debian's /usr/bin/ffmpeg with
// the command on an io thread, reports progress from its output and delivers on the main thread.
// Its run(...) is the one place the stand-ins start ffmpeg.
package io.microshow.rxffmpeg;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {
    private static final String FFMPEG = "/usr/bin/ffmpeg";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /**
     * Emits progress while ffmpeg runs; completes on exit code 0, else fails with ffmpeg's last
     * error line. Cancelling the subscription stops the process.
     */
    public Flowable<RxFFmpegProgress> runCommandRxJava(final String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            try {
                run(command, emitter);
            } catch (Exception e) {
                // A stopped run ends quietly; anything else is the run's error.
                if (!emitter.isCancelled()) {
                    emitter.tryOnError(e);
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static void run(String[] command, FlowableEmitter<RxFFmpegProgress> emitter) throws Exception {
        String error = run(Arrays.asList(command), new Output() {
            @Override
            public void started(Process process) {
                emitter.setCancellable(process::destroy);
            }

            @Override
            public void progress(long timeUs, long durationUs) {
                int progress = durationUs > 0 ? (int) Math.min(100, timeUs * 100 / durationUs) : 0;
                emitter.onNext(new RxFFmpegProgress(progress, timeUs));
            }
        });
        if (emitter.isCancelled()) {
            return;
        }
        if (error == null) {
            emitter.onComplete();
        } else {
            emitter.tryOnError(new RuntimeException(error));
        }
    }

    /** What a run of ffmpeg tells as it goes: its process once started, then each time= it reaches. */
    public interface Output {
        default void started(Process process) {
        }

        void progress(long timeUs, long durationUs);
    }

    /**
     * Runs ffmpeg with the arguments (a leading "ffmpeg" dropped) on this thread until it exits;
     * durationUs is that of the first input, 0 until ffmpeg names it. Returns null on exit 0, else
     * ffmpeg's last output line, which tells its error. The EpMedia and VideoEffect stand-ins run
     * ffmpeg through it too.
     */
    public static String run(List<String> command, Output output) throws IOException, InterruptedException {
        List<String> args = new ArrayList<>();
        args.add(FFMPEG);
        args.add("-nostdin");
        args.add("-hide_banner");
        args.addAll(!command.isEmpty() && command.get(0).equals("ffmpeg") ? command.subList(1, command.size()) : command);

        Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
        output.started(process);

        String last = null;
        long durationUs = 0;
        StringBuilder line = new StringBuilder();
        try (Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
            int c;
            while ((c = reader.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) {
                    continue;
                }
                String text = line.toString();
                line.setLength(0);
                last = text;
                Matcher m = DURATION.matcher(text);
                if (durationUs == 0 && m.find()) {
                    durationUs = micros(m);
                }
                m = TIME.matcher(text);
                if (m.find()) {
                    output.progress(micros(m), durationUs);
                }
            }
        }
        if (line.length() > 0) {
            last = line.toString();
        }
        int exit = process.waitFor();
        return exit == 0 ? null : last != null ? last : "ffmpeg exited with " + exit;
    }

    private static long micros(Matcher m) {
        double seconds = Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3));
        return (long) (seconds * 1_000_000);
    }
}
