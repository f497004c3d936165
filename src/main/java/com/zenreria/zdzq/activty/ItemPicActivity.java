/*
 * Picture tools menu that puts a rewarded video ad in front of each tool and then opens the
 * matching editor. A click records the tool in type and shows the ad; adCloseCallBack reads type
 * once the ad closes, and for single-image tools asks for image read permission and launches the
 * media picker with type as its request code. The picker result comes back through mLauncher,
 * whose switch on that request code opens the editor. Type 9 skips the picker and opens the jigsaw
 * screen, and the works list opens without an ad.
 */
package com.zenreria.zdzq.activty;

import android.graphics.BitmapFactory;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.OnClick;

import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.contract.MediaPickerContract;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.funcation.JigsawModelActivity;
import com.zenreria.zdzq.activty.funcation.PicCompressionActivity;
import com.zenreria.zdzq.activty.funcation.PsAdjustActivity;
import com.zenreria.zdzq.activty.funcation.PsFilterActivity;
import com.zenreria.zdzq.activty.funcation.PsGraffitiActivity;
import com.zenreria.zdzq.activty.funcation.PsStickerActivity;
import com.zenreria.zdzq.activty.funcation.PsTxtActivity;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityItemPicBinding;
import com.zenreria.zdzq.util.MyPermissionsUtils;
import com.zenreria.zdzq.util.ThisUtils;

public class ItemPicActivity extends AdActivity<ActivityItemPicBinding> {

    /**
     * -1 until a tool is clicked; adCloseCallBack matches no case for it, so an ad closing before
     * any click does nothing.
     */
    private int type = -1;
    private ActivityResultLauncher<MediaPickerParameter> mLauncher;

    @Override
    protected void doOnInit() {
        showFeedAd(binding.fl);
        // Registered during initialisation because the Activity Result API accepts registrations
        // only before the activity reaches STARTED.
        mLauncher = registerForActivityResult(new MediaPickerContract(), result -> {

                if (result.isPicker()) {
                    // Request codes here are the type values 2, 5, 6, 7, 8 and 10 passed through
                    // requestPermission; results with other codes are ignored.
                    switch (result.getRequestCode()) {
                        case 2:
                            PsFilterActivity.Companion.show(mActivity, result.getFirstPath());
                            break;
                        case 5:
                            // The adjust and text screens take the image through the shared
                            // ThisUtils.pictureBitmap static rather than a path, so it must be set
                            // before show().
                            ThisUtils.pictureBitmap = BitmapFactory.decodeFile(result.getFirstPath());
                            PsAdjustActivity.Companion.show(mActivity);
                            break;
                        case 6:
                            ThisUtils.pictureBitmap = BitmapFactory.decodeFile(result.getFirstPath());
                            PsTxtActivity.Companion.show(mActivity);
                            break;
                        case 7:
                            PsStickerActivity.Companion.show(mActivity, result.getFirstPath(), 0);
                            break;
                        case 8:
                            PicCompressionActivity.show(mActivity, result.getFirstPath());
                            break;
                        case 10:
                            PsGraffitiActivity.Companion.show(mActivity, result.getFirstPath());
                            break;
                    }
                }

        });
    }

    @OnClick({R.id.back, R.id.img2, R.id.img1, R.id.img4, R.id.ritem1, R.id.ritem2, R.id.ritem3, R.id.ritem4, R.id.img3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ritem3:
                type = 9;
                showVideoAd();
                break;
            case R.id.img1:
                type = 5;
                showVideoAd();
                break;
            case R.id.img2:
                type = 2;
                showVideoAd();

                break;
            case R.id.img4:
                type = 6;
                showVideoAd();

                break;
            case R.id.ritem1:
                type = 7;
                showVideoAd();

                break;
            case R.id.ritem2:
                type = 8;
                showVideoAd();

                break;
            case R.id.img3:
                type = 10;
                showVideoAd();
                break;
            case R.id.ritem4:
                MyWorksPicActivity.Companion.start(this);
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
        // Example: tapping img1 sets type 5, so on close the picker opens for one image and its
        // result decodes that bitmap for the adjust screen.
        switch (type) {
            case 2:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
                requestPermission(1, 1, type);
                break;
            case 9:
                JigsawModelActivity.Companion.show(mActivity, 1);
                break;
        }
    }

    private void requestPermission(int max, int min, int type) {
        // max and min are both 1 at the single call site, so exactly one image is picked; the
        // picker is launched from the permission callback.
        MyPermissionsUtils.requestPermissionsTurn(this, "是否授权存储权限，用于展示手机视频", () -> mLauncher.launch(new MediaPickerParameter()
                .image()
                .max(max)
                .min(min)
                .requestCode(type)
        ), new String[]{"android.permission.READ_MEDIA_IMAGES"});
    }


}
