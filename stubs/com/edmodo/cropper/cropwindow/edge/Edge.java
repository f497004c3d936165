// Stand-in for the cropper build (com.edmodo.cropper.cropwindow.edge.Edge): the four edges of the
// crop window, in pixels of the CropImageView that shows it.
package com.edmodo.cropper.cropwindow.edge;

public enum Edge {
    LEFT, TOP, RIGHT, BOTTOM;

    private float coordinate;

    public float getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(float coordinate) {
        this.coordinate = coordinate;
    }

    public void offset(float distance) {
        coordinate += distance;
    }
}
