/*
 * Audio tools menu that shows a rewarded video ad before most tools and opens the tool when the ad
 * closes. A click stores the tool number in type; adCloseCallBack first asks for audio read
 * permission, then either launches the audio picker with type as request code (1, 3, 6) or starts
 * the merge, mix or recorder screen directly. The picker result is handled in pickerMedia's
 * callback, which passes the first chosen MediaModel to the crop, speed or transform screen.
 * ShowActivity and the works list open straight from the click without an ad.
 */
package com.zenreria.zdzq.activty;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.OnClick;

import com.doris.media.picker.model.MediaModel;
import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.contract.MediaPickerContract;
import com.hjq.permissions.XXPermissions;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.audio.ShowActivity;
import com.zenreria.zdzq.activty.audio.TransformActivity;
import com.zenreria.zdzq.activty.funcation.AudioRecorderActivity;
import com.zenreria.zdzq.activty.funcation.CropActivity;
import com.zenreria.zdzq.activty.funcation.MergeActivity;
import com.zenreria.zdzq.activty.funcation.MixActivity;
import com.zenreria.zdzq.activty.funcation.SpeedActivity;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityItemRadioBinding;
import com.zenreria.zdzq.util.MyPermissionsUtils;

public class ItemRadioActivity extends AdActivity<ActivityItemRadioBinding> {
    /**
     * Holds the last clicked tool and is never reset, so each ad close acts on the most recent
     * click.
     */
    private int type = -1;
    private ActivityResultLauncher<MediaPickerParameter> pickerMedia;

    @Override
    protected void doOnInit() {
        showFeedAd(binding.fl);
        pickerMedia = registerForActivityResult(new MediaPickerContract(), result -> {
            if (result.isPicker()) {
                // Only the first picked item is used.
                MediaModel mediaModel = result.getFirst();
                switch (result.getRequestCode()) {
                    case 1:
                    case 2:
                        CropActivity.Companion.show(this, mediaModel);
                        break;
                    case 3:
                        SpeedActivity.Companion.show(this, mediaModel);
                        break;
                    case 6:
                        TransformActivity.Companion.show(mActivity, result.getFirst());
                        break;
                }
            }
        });
    }

    /**
     * ritem2 and ritem4 open their screens at once; the other tools set type and wait for
     * adCloseCallBack.
     */
    @OnClick({R.id.back, R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.ritem4, R.id.ritem1, R.id.ritem2, R.id.ritem3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item1:
                type = 1;
                showVideoAd();

                break;
            case R.id.item2:
                type = 2;
                showVideoAd();

                break;

            case R.id.item3:
                type = 3;
                showVideoAd();

                break;

            case R.id.item4:
                type = 4;
                showVideoAd();

                break;
            case R.id.ritem1:
                type = 6;
                showVideoAd();
                break;


            case R.id.ritem2:
                type = 7;
                ShowActivity.start(mContext, 0, "变声");

                break;

            case R.id.ritem3:
                type = 5;
                showVideoAd();

                break;
            case R.id.ritem4:
                type = 8;
                MyWorksRadioActivity.Companion.start(this);
                break;

            case R.id.back:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // Every typed action, including the screens that pick no file, is placed in the callback
        // that requestPermissionsTurn receives for READ_MEDIA_AUDIO.
        MyPermissionsUtils.requestPermissionsTurn(this, "是否授权存储权限，用于展示手机视频", () -> {
            switch (type) {
                case 1:
                    // The request code equals type, so the result callback can tell crop (1) from
                    // speed (3) and transform (6).
                    pickerMedia.launch(new MediaPickerParameter()
                            .audio().requestCode(1));
                    break;
                case 2:
                    startActivity(new Intent(this, MergeActivity.class));
                    break;

                case 3:
                    pickerMedia.launch(new MediaPickerParameter()
                            .audio().requestCode(3));
                    break;
                case 4: {
                    startActivity(new Intent(this, MixActivity.class));
                    break;
                }
                case 5: {
                    // Checks recording and storage permissions first so the recorder opens at once
                    // when both are granted; otherwise a second prompt runs inside the first
                    // callback.
                    if (XXPermissions.isGranted(mContext, "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        startActivity(new Intent(mContext, AudioRecorderActivity.class));
                    } else {
                        MyPermissionsUtils.requestPermissionsTurn(this, "请求录音和存储权限:进行录音和保存录音文件",
                                () -> startActivity(new Intent(mContext, AudioRecorderActivity.class)),
                                new String[]{
                                "android.permission.RECORD_AUDIO",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                        });

                    }
                    break;
                }

                case 6:
                    pickerMedia.launch(new MediaPickerParameter()
                            .audio().requestCode(6));
                    break;
                default:
                    break;
            }

        }, new String[]{"android.permission.READ_MEDIA_AUDIO"});

    }
}
