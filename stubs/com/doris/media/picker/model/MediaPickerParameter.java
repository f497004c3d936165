// Stand-in for the in-house media picker (com.doris.media.picker.model.MediaPickerParameter): what
// to pick (kind, how many, pre-selected files) and the request code echoed in the result.
package com.doris.media.picker.model;

import java.util.ArrayList;

public class MediaPickerParameter {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private int type = TYPE_IMAGE;
    private int min = 1;
    private int max = 1;
    private int requestCode;
    private ArrayList<MediaModel> pickerData = new ArrayList<>();

    public MediaPickerParameter image() {
        type = TYPE_IMAGE;
        return this;
    }

    public MediaPickerParameter video() {
        type = TYPE_VIDEO;
        return this;
    }

    public MediaPickerParameter audio() {
        type = TYPE_AUDIO;
        return this;
    }

    public MediaPickerParameter min(int min) {
        this.min = min;
        return this;
    }

    public MediaPickerParameter max(int max) {
        this.max = max;
        return this;
    }

    public MediaPickerParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** Files shown as already chosen when the picker opens. */
    public MediaPickerParameter pickerData(ArrayList<MediaModel> pickerData) {
        this.pickerData = new ArrayList<>(pickerData);
        return this;
    }

    public int getType() {
        return type;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<MediaModel> getPickerData() {
        return pickerData;
    }
}
