// Stand-in for VideoEffect (com.marvhong.videoeffect.Resolution): a video's width and height; nothing
// reads them, so they are not kept.
package com.marvhong.videoeffect;

public class Resolution {
    public Resolution(int width, int height) {
    }
}
