// Stand-in for the cropper build (com.edmodo.cropper.model.CropModel): one aspect preset of the crop
// window (free, or fixed at aspectRatioX:aspectRatioY).
package com.edmodo.cropper.model;

public class CropModel {
    private final String title;
    private final boolean fixAspectRatio;
    private final int aspectRatioX;
    private final int aspectRatioY;

    public CropModel(String title, boolean fixAspectRatio, int aspectRatioX, int aspectRatioY) {
        this.title = title;
        this.fixAspectRatio = fixAspectRatio;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFixAspectRatio() {
        return fixAspectRatio;
    }

    public int getAspectRatioX() {
        return aspectRatioX;
    }

    public int getAspectRatioY() {
        return aspectRatioY;
    }
}
