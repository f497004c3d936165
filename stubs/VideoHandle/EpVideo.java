// Stand-in for EpMedia (VideoHandle.EpVideo): one input video with the cut and crop EpEditor.exec
// and merge apply to it. clip takes whole seconds as Ints, the way the callers pass them.
package VideoHandle;

public class EpVideo {
    final String videoPath;
    float clipStart;
    float clipDuration;
    boolean clipped;
    float cropWidth;
    float cropHeight;
    float cropX;
    float cropY;
    boolean cropped;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    /** Keeps duration seconds from start (both in seconds). */
    public EpVideo clip(int start, int duration) {
        clipStart = start;
        clipDuration = duration;
        clipped = true;
        return this;
    }

    /** Keeps the w x h area at (x, y), in pixels of the video. */
    public EpVideo crop(float width, float height, float x, float y) {
        cropWidth = width;
        cropHeight = height;
        cropX = x;
        cropY = y;
        cropped = true;
        return this;
    }
}
