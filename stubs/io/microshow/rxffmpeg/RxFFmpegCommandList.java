// Stand-in for RxFFmpeg (io.microshow.rxffmpeg.RxFFmpegCommandList): collects ffmpeg's arguments;
// like the library it starts with "ffmpeg" and "-y" (callers add neither).
package io.microshow.rxffmpeg;

import java.util.ArrayList;
import java.util.List;

public class RxFFmpegCommandList {
    private final List<String> mArgs = new ArrayList<>();

    public RxFFmpegCommandList() {
        mArgs.add("ffmpeg");
        mArgs.add("-y");
    }

    public RxFFmpegCommandList append(String arg) {
        mArgs.add(arg);
        return this;
    }

    public String[] build() {
        return mArgs.toArray(new String[0]);
    }
}
