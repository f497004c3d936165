// Stand-in for the in-house media picker (com.doris.media.picker.result.contract.MediaPickerContract):
// opens MediaPickerActivity with the parameter and reads back the chosen files.
package com.doris.media.picker.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.doris.media.picker.model.MediaModel;
import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.MediaPickerResult;
import com.doris.media.picker.ui.MediaPickerActivity;

import java.util.List;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    /** Request code of the last launch, for a cancelled pick that brings no Intent back. */
    private int mRequestCode;

    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        mRequestCode = input.getRequestCode();
        return new Intent(context, MediaPickerActivity.class)
                .putExtra(MediaPickerActivity.EXTRA_TYPE, input.getType())
                .putExtra(MediaPickerActivity.EXTRA_MIN, input.getMin())
                .putExtra(MediaPickerActivity.EXTRA_MAX, input.getMax())
                .putExtra(MediaPickerActivity.EXTRA_REQUEST_CODE, input.getRequestCode())
                .putParcelableArrayListExtra(MediaPickerActivity.EXTRA_DATA, input.getPickerData());
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new MediaPickerResult(mRequestCode, null);
        }
        List<MediaModel> data = intent.getParcelableArrayListExtra(MediaPickerActivity.EXTRA_DATA);
        return new MediaPickerResult(intent.getIntExtra(MediaPickerActivity.EXTRA_REQUEST_CODE, mRequestCode), data);
    }
}
