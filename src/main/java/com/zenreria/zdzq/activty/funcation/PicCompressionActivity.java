/*
 * Compresses one image, passed in the "path" extra, into a new file in the app's image folder. Two
 * groups of buttons set shared state: level (quality and scale) and output format (encoder and
 * file extension). compression() later reads that state. Saving runs in a fixed order: the save
 * button calls showVideoAd(), then the adCloseCallBack override requests storage permission, then
 * compression() writes the file on a worker thread and closes the screen. The defaults match the
 * first button of each group: quality 90, scale 1, JPEG, "jpg".
 */
package com.zenreria.zdzq.activty.funcation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.doris.media.picker.utils.MediaUtils;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityPicCompressionBinding;
import com.zenreria.zdzq.util.FileUtils;
import com.zenreria.zdzq.util.ImageUtils;
import com.zenreria.zdzq.util.MyPermissionsUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PicCompressionActivity extends AdActivity<ActivityPicCompressionBinding> {
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.type3)
    TextView type3;
    @BindView(R.id.type4)
    TextView type4;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.type5)
    TextView type5;
    @BindView(R.id.type6)
    TextView type6;
    @BindView(R.id.type7)
    TextView type7;
    @BindView(R.id.type8)
    TextView type8;
    /**
     * Source image path from the launching Intent; it is used without a null or existence check.
     */
    private String mpath;
    /**
     * File extension for the output; each format button sets it in step with mFormat.
     */
    private String type = "jpg";
    /**
     * Encoder quality passed to ImageUtils.compress; the level buttons set it to 90, 70, 50 or 30.
     */
    private int quality = 90;
    /**
     * Scale factor passed to ImageUtils.compress; each level button pairs it with its quality, for
     * example type3 sets 0.6 with 50.
     */
    private float ratio = 1f;
    private Bitmap.CompressFormat mFormat = Bitmap.CompressFormat.JPEG;

    /**
     * Launches the screen with the image path under the "path" key, the same key doOnInit reads.
     */
    public static void show(Context context, String path) {
        Intent intent = new Intent(context, PicCompressionActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);

    }

    @Override
    protected void doOnInit() {
        topbar.setTitle("图片压缩");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mpath = getIntent().getStringExtra("path");
        Glide.with(mActivity).load(mpath).into(iv);
        // The second banner container is found by id here because it has no bound field.
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * type1–type4 form one group reset by setnor1, and type5–type7 another reset by setnor2. Each
     * click clears its own group and then highlights the tapped one; type1–type4 also set the
     * level's quality and scale, from 90 at full size down to 30 at 0.4. type8 is not listed, so it
     * has no click handler.
     */
    @OnClick({R.id.type1, R.id.type2, R.id.type3, R.id.type4, R.id.type5, R.id.type6, R.id.type7, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.type1:
                setnor1();
                type1.setBackgroundResource(R.drawable.shap_select);
                type1.setTextColor(Color.parseColor("#FFFFFF"));
                quality = 90;
                ratio = 1f;
                break;
            case R.id.type2:
                setnor1();
                type2.setBackgroundResource(R.drawable.shap_select);
                type2.setTextColor(Color.parseColor("#FFFFFF"));
                quality = 70;
                ratio = 0.8f;
                break;
            case R.id.type3:
                setnor1();
                type3.setBackgroundResource(R.drawable.shap_select);
                type3.setTextColor(Color.parseColor("#FFFFFF"));
                quality = 50;
                ratio = 0.6f;
                break;
            case R.id.type4:
                setnor1();
                type4.setBackgroundResource(R.drawable.shap_select);
                type4.setTextColor(Color.parseColor("#FFFFFF"));
                quality = 30;
                ratio = 0.4f;
                break;
            case R.id.type5:
                setnor2();
                type5.setBackgroundResource(R.drawable.shap_select);
                type5.setTextColor(Color.parseColor("#FFFFFF"));
                // Encoder and extension are always set together, so the file name matches the
                // format written.
                mFormat = Bitmap.CompressFormat.JPEG;
                type = "jpg";
                break;
            case R.id.type6:
                setnor2();
                type6.setBackgroundResource(R.drawable.shap_select);
                type6.setTextColor(Color.parseColor("#FFFFFF"));
                mFormat = Bitmap.CompressFormat.PNG;
                type = "png";
                break;
            case R.id.type7:
                setnor2();
                type7.setBackgroundResource(R.drawable.shap_select);
                type7.setTextColor(Color.parseColor("#FFFFFF"));
                mFormat = Bitmap.CompressFormat.WEBP;
                type = "webp";
                break;
            case R.id.save:
                // Saving does not start here; compression begins only from adCloseCallBack after
                // the ad.
                showVideoAd();
                break;
        }
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // Posting to a view's queue runs the permission request after the current ad-close
        // callback has returned.
        type1.post(new Runnable() {
            @Override
            public void run() {
                MyPermissionsUtils.requestPermissionsTurn(mContext, "请求存储权限,保存压缩图片", new MyPermissionsUtils.HavePermissionListener() {
                    @Override
                    public void havePermission() {
                        // compression() closes the screen once the picture is written.
                        compression();
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });
    }

    /**
     * 压缩
     */
    private void compression() {
        showLoading("正在压缩...");
        // Compression and the media refresh run on a new thread to keep the main thread free; the
        // UI steps return through runOnUiThread.
        new Thread(() -> {
            // Example: with an image folder of "/x/img", a random name "abc" and the WebP choice,
            // the output is "/x/img/abc.webp".
            String path = App.getContext().getImgPath() + "/" + FileUtils.getRandomFileName() + "." + type;
            // Argument order is source path, scale factor, encoder, quality, destination path,
            // taken from the current button state.
            ImageUtils.compress(mpath, ratio, mFormat, quality, path);
            MediaUtils.refreshSystemMedia(mActivity, path);
            runOnUiThread(() -> {
                hideLoading();
                showToast("压缩完成~");
                finish();
            });
        }).start();
    }

    /**
     * Only resets the look of type1–type4; quality and ratio are left to the clicked case to set.
     */
    private void setnor1() {
        type1.setBackgroundResource(R.drawable.shap_uselect);
        type2.setBackgroundResource(R.drawable.shap_uselect);
        type3.setBackgroundResource(R.drawable.shap_uselect);
        type4.setBackgroundResource(R.drawable.shap_uselect);
        type1.setTextColor(Color.parseColor("#3D3D3D"));
        type2.setTextColor(Color.parseColor("#3D3D3D"));
        type3.setTextColor(Color.parseColor("#3D3D3D"));
        type4.setTextColor(Color.parseColor("#3D3D3D"));
    }

    /**
     * Resets type5–type7 only; type8 is never changed.
     */
    private void setnor2() {
        type5.setBackgroundResource(R.drawable.shap_uselect);
        type6.setBackgroundResource(R.drawable.shap_uselect);
        type7.setBackgroundResource(R.drawable.shap_uselect);
        type5.setTextColor(Color.parseColor("#3D3D3D"));
        type6.setTextColor(Color.parseColor("#3D3D3D"));
        type7.setTextColor(Color.parseColor("#3D3D3D"));
    }
}
