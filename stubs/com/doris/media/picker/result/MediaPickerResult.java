// Stand-in for the in-house media picker (com.doris.media.picker.result.MediaPickerResult): the
// picker's answer; isPicker() is false when the user left without choosing.
package com.doris.media.picker.result;

import com.doris.media.picker.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerResult {
    private final int requestCode;
    private final ArrayList<MediaModel> data;

    public MediaPickerResult(int requestCode, List<MediaModel> data) {
        this.requestCode = requestCode;
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    public boolean isPicker() {
        return !data.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    /** The chosen files in the order they were chosen. */
    public List<MediaModel> getData() {
        return data;
    }

    /** The first chosen file, or null when none. */
    public MediaModel getFirst() {
        return data.isEmpty() ? null : data.get(0);
    }

    public String getFirstPath() {
        return data.isEmpty() ? null : data.get(0).getPath();
    }
}
