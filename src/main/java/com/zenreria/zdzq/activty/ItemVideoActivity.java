/*
 * Presents a menu of video tools where each tap first shows an ad, and only after that ad closes
 * does the chosen tool open. A click stores a numeric code in type. adCloseCallBack reads that
 * code and either opens the works screen or asks for the video-read permission and launches the
 * media picker with the code as its request code. The picker result returns to the launcher
 * registered in doOnInit, which switches on the same code to start the matching editing screen. So
 * click, ad close and picker result must happen in that order, linked only by type and the echoed
 * request code.
 */
package com.zenreria.zdzq.activty;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.OnClick;

import com.doris.media.picker.model.MediaModel;
import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.contract.MediaPickerContract;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.funcation.BeautifyActivity;
import com.zenreria.zdzq.activty.funcation.CcActivity;
import com.zenreria.zdzq.activty.funcation.ChangeSpeedActivity;
import com.zenreria.zdzq.activty.funcation.CompressActivity1;
import com.zenreria.zdzq.activty.funcation.EffectsActivity;
import com.zenreria.zdzq.activty.funcation.GraffitiActivity;
import com.zenreria.zdzq.activty.video.FilterActivity;
import com.zenreria.zdzq.activty.video.JoinerActivity;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityItemVideoBinding;
import com.zenreria.zdzq.util.MyPermissionsUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemVideoActivity extends AdActivity<ActivityItemVideoBinding> {
    /**
     * Code of the last tapped tool, passed from onViewClicked to adCloseCallBack; the starting -1
     * matches no case there, so an ad closing before any tap opens nothing.
     */
    private int type = -1;
    /**
     * Assigned in doOnInit and used by requestPermission; a launch before doOnInit has run would
     * find it null.
     */
    private ActivityResultLauncher<MediaPickerParameter> mLauncher;

    @Override
    protected void doOnInit() {
        showFeedAd(binding.fl);

        mLauncher = registerForActivityResult(new MediaPickerContract(), result -> {
            // When isPicker is false nothing is started.
            if (result.isPicker()) {
                // The request code is the type value passed through requestPermission, so each
                // case here pairs with a case in adCloseCallBack; codes 4 and 9 both open
                // BeautifyActivity and differ only in the mode argument 1 or 2.
                switch (result.getRequestCode()) {
                    case 4:
                        BeautifyActivity.Companion.start(mContext, result.getFirstPath(), 1);
                        break;
                    case 5:
                        List<MediaModel> list = result.getData();
                        // Joining is the only case that picks two videos, so every returned model
                        // becomes a path in result order; for example, two picks give a
                        // two-element list.
                        List<String> paths = new ArrayList<>(list.size());
                        for (MediaModel model : list) {
                            paths.add(model.getPath());
                        }
                        JoinerActivity.show(mContext, paths, "");
                        break;
                    case 6://滤镜
                        FilterActivity.show(mActivity, result.getFirstPath());
                        break;
                    case 7:
                        CcActivity.show(mContext, result.getFirstPath(), "时长剪辑", false);
                        break;
                    case 8://效果
                        EffectsActivity.Companion.show(mContext, result.getFirstPath());
                        break;
                    case 9:
                        BeautifyActivity.Companion.start(mContext, result.getFirstPath(), 2);
                        break;
                    case 10:
                        GraffitiActivity.show(mActivity, result.getFirstPath(), "视频涂鸦", false);
                        break;
                    case 11:
                        ChangeSpeedActivity.show(mActivity, result.getFirstPath(), "视频变速", false);
                        break;
                    case 12:
                        CompressActivity1.Companion.show(mActivity, result.getFirstPath());
                        break;
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.item1, R.id.item2, R.id.item4, R.id.item5, R.id.item6, R.id.ritem4, R.id.ritem3, R.id.ritem2, R.id.item3, R.id.ritem1})
    public void onViewClicked(View view) {
        // Tool buttons only record a code and call showVideoAd, and the tool is reached later
        // through adCloseCallBack; the back button skips the ad.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.item1://裁剪
                type = 7;
                showVideoAd();
                break;
            case R.id.item2://视频拼接
                type = 5;
                showVideoAd();
                break;
            case R.id.item3://视频变速
                type = 11;
                showVideoAd();
                break;
            case R.id.item4:
                type = 4;
                showVideoAd();
                break;
            case R.id.item5://滤镜
                type = 6;
                showVideoAd();
                break;
            case R.id.item6://我的作品
                // Code 1 has no case in the picker callback; adCloseCallBack opens the works list
                // directly instead of the picker.
                type = 1;
                showVideoAd();
                break;
            case R.id.ritem1://视频压缩
                type = 12;
                showVideoAd();
                break;
            case R.id.ritem2://视频涂鸦
                type = 10;
                showVideoAd();
                break;
            case R.id.ritem3://视频美化
                type = 9;
                showVideoAd();
                break;
            case R.id.ritem4://视频效果
                type = 8;
                showVideoAd();
                break;
        }
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        switch (type) {
            case 4:
            case 7://裁剪
            case 8://视频效果
            case 6://滤镜
            case 9://视频美化
            case 10://视频涂鸦
            case 11://视频变速
            case 12://视频压缩
                // Single-video tools require exactly one pick (max 1, min 1), and joining below
                // requires exactly two.
                requestPermission(1, 1, type);
                break;
            case 5://视频拼接
                requestPermission(2, 2, type);
                break;
            case 1://我的作品
                MyWorksActivity.Companion.start(this);
                break;
        }
    }

    /**
     * The picker launch is handed to requestPermissionsTurn as a callback together with a
     * rationale text and the READ_MEDIA_VIDEO permission, so it runs from that helper rather than
     * here; the parameter restricts picks to videos and carries the request code the result
     * callback switches on.
     */
    private void requestPermission(int max, int min, int requestCode) {
        MyPermissionsUtils.requestPermissionsTurn(this, "是否授权存储权限，用于展示手机视频", () -> {
            mLauncher.launch(new MediaPickerParameter().video().max(max).min(min).requestCode(requestCode));
        }, new String[]{"android.permission.READ_MEDIA_VIDEO"});
    }
}
