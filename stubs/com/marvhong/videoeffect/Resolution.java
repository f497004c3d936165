// Stand-in for VideoEffect (com.marvhong.videoeffect.Resolution): a video's width and height.
package com.marvhong.videoeffect;

public class Resolution {
    final int width;
    final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
