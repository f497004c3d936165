// Stand-in for VideoEffect (com.marvhong.videoeffect.ComproserParams): what Mp4Composer turns into
// a new video: source, destination and filter (the source size the preview found is not kept).
package com.marvhong.videoeffect;

import com.marvhong.videoeffect.filter.base.GlFilter;

public class ComproserParams {
    private String srcPath;
    private String destPath;
    private GlFilter filter;

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public String getDestPath() {
        return destPath;
    }

    public void setDestPath(String destPath) {
        this.destPath = destPath;
    }

    public GlFilter getFilter() {
        return filter;
    }

    public void setFilter(GlFilter filter) {
        this.filter = filter;
    }

    public void setInputResolution(Resolution inputResolution) {
    }
}
