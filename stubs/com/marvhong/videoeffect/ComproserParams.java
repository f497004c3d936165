// Stand-in for VideoEffect (com.marvhong.videoeffect.ComproserParams): what Mp4Composer turns into
// a new video: source, destination, filter, and the source size the preview found.
package com.marvhong.videoeffect;

import com.marvhong.videoeffect.filter.base.GlFilter;

public class ComproserParams {
    private String srcPath;
    private String destPath;
    private GlFilter filter;
    private Resolution inputResolution;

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

    // FilterActivity sets it as a Kotlin property, which needs the getter too.
    public Resolution getInputResolution() {
        return inputResolution;
    }

    public void setInputResolution(Resolution inputResolution) {
        this.inputResolution = inputResolution;
    }
}
