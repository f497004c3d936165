// Stand-in for EpMedia (VideoHandle.EpEditor): turns EpVideo (clip, crop), OutputOption (path, size)
// and PTS changes into ffmpeg arguments and runs Debian's /usr/bin/ffmpeg on a new thread (through
// RxFFmpegInvoke.run, the RxFFmpeg stand-in's runner); the OnEditorListener is called from that
// thread.
package VideoHandle;

import Jni.VideoUitls;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class EpEditor {

    public enum PTS {
        ALL
    }

    public static class OutputOption {
        final String outPath;
        int width;
        int height;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /** One video, cut and cropped as its EpVideo says, scaled to the output size when one is set. */
    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        List<String> args = new ArrayList<>(input(video));
        String filter = videoFilter(video, output);
        if (!filter.isEmpty()) {
            args.add("-vf");
            args.add(filter);
        }
        args.add(output.outPath);
        run(args, lengthUs(video), listener);
    }

    /** The videos one after another, each fitted into the output size (sound kept when all have it). */
    public static void merge(List<EpVideo> videos, OutputOption output, OnEditorListener listener) {
        List<String> args = new ArrayList<>();
        boolean audio = true;
        long durationUs = 0;
        for (EpVideo video : videos) {
            args.addAll(input(video));
            audio &= hasAudio(video.videoPath);
            durationUs += lengthUs(video);
        }
        StringBuilder graph = new StringBuilder();
        StringBuilder concat = new StringBuilder();
        for (int i = 0; i < videos.size(); i++) {
            String filter = videoFilter(videos.get(i), output);
            graph.append('[').append(i).append(":v]").append(filter.isEmpty() ? "null" : filter)
                    .append(",setsar=1[v").append(i).append("];");
            concat.append("[v").append(i).append(']');
            if (audio) {
                graph.append('[').append(i).append(":a]aresample=44100,aformat=channel_layouts=stereo[a")
                        .append(i).append("];");
                concat.append("[a").append(i).append(']');
            }
        }
        graph.append(concat).append("concat=n=").append(videos.size()).append(":v=1:a=")
                .append(audio ? 1 : 0).append("[v]").append(audio ? "[a]" : "");
        args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]"));
        if (audio) {
            args.addAll(Arrays.asList("-map", "[a]"));
        }
        args.add(output.outPath);
        run(args, durationUs, listener);
    }

    /** Plays the video times as fast (video timestamps and sound tempo). */
    public static void changePTS(String videoIn, String out, float times, PTS pts, OnEditorListener listener) {
        // pts is ignored in this stub: the video timestamps always change, and the sound tempo too
        // whenever the file has sound, whereas EpMedia's changePTS applies the change to video,
        // audio or both as pts says.
        String speed = String.format(Locale.US, "%.4f", times);
        boolean audio = hasAudio(videoIn);
        List<String> args = new ArrayList<>(Arrays.asList("-i", videoIn));
        args.addAll(Arrays.asList("-filter:v", "setpts=PTS/" + speed));
        if (audio) {
            args.addAll(Arrays.asList("-filter:a", "atempo=" + speed));
        } else {
            args.add("-an");
        }
        args.add(out);
        long durationUs = (long) (VideoUitls.getDuration(videoIn) / times);
        run(args, durationUs, listener);
    }

    /** A command without the leading "ffmpeg", one argument per element. */
    public static void execCmd(String[] cmd, long durationUs, OnEditorListener listener) {
        run(new ArrayList<>(Arrays.asList(cmd)), durationUs, listener);
    }

    private static List<String> input(EpVideo video) {
        List<String> args = new ArrayList<>();
        if (video.clipped) {
            args.addAll(Arrays.asList("-ss", num(video.clipStart), "-t", num(video.clipDuration)));
        }
        args.addAll(Arrays.asList("-i", video.videoPath));
        return args;
    }

    /** crop (even sizes, as H.264 needs), then scale and pad into the output size if one is set. */
    private static String videoFilter(EpVideo video, OutputOption output) {
        List<String> filters = new ArrayList<>();
        if (video.cropped) {
            int w = Math.max(2, (int) video.cropWidth / 2 * 2);
            int h = Math.max(2, (int) video.cropHeight / 2 * 2);
            filters.add("crop=" + w + ":" + h + ":" + (int) video.cropX + ":" + (int) video.cropY);
        }
        if (output.width > 0 && output.height > 0) {
            int w = output.width / 2 * 2;
            int h = output.height / 2 * 2;
            filters.add("scale=" + w + ":" + h + ":force_original_aspect_ratio=decrease");
            filters.add("pad=" + w + ":" + h + ":(ow-iw)/2:(oh-ih)/2");
        }
        return String.join(",", filters);
    }

    private static long lengthUs(EpVideo video) {
        return video.clipped ? (long) (video.clipDuration * 1_000_000) : VideoUitls.getDuration(video.videoPath);
    }

    private static boolean hasAudio(String path) {
        try {
            Process process = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-select_streams", "a",
                    "-show_entries", "stream=index", "-of", "csv=p=0", path).redirectErrorStream(true).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return process.waitFor() == 0 && !out.trim().isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    private static String num(float value) {
        return String.format(Locale.US, "%.3f", value);
    }

    private static void run(List<String> args, long durationUs, OnEditorListener listener) {
        List<String> command = new ArrayList<>();
        command.add("-y");
        command.addAll(args);
        new Thread(() -> {
            String error;
            try {
                error = RxFFmpegInvoke.run(command, (timeUs, inputUs) -> {
                    if (durationUs > 0) {
                        listener.onProgress((float) Math.min(1, (double) timeUs / durationUs));
                    }
                });
            } catch (Exception e) {
                error = String.valueOf(e);
            }
            if (error == null) {
                listener.onSuccess();
                return;
            }
            System.err.println("EpEditor: " + command + " failed:\n" + error);
            listener.onFailure();
        }, "EpEditor").start();
    }
}
