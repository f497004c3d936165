// Stand-in for VideoEffect (com.marvhong.videoeffect.filter.base.GlFilter): instead of a GL shader it
// carries the ffmpeg video filter (-vf) that does the same to the picture; null leaves it unchanged.
package com.marvhong.videoeffect.filter.base;

public class GlFilter {
    private final String mFfmpegFilter;

    public GlFilter(String ffmpegFilter) {
        mFfmpegFilter = ffmpegFilter;
    }

    public String getFfmpegFilter() {
        return mFfmpegFilter;
    }
}
