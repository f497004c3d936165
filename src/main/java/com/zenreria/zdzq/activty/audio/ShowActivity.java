/*
 * Shows a grid of bundled sound clips for one category and plays a tapped clip either unchanged or
 * through a voice-changing filter. The launch extra pos picks the category used to load the clip
 * list. A tap records the clip index and shows an ad, and adCloseCallBack then plays the clip.
 * checkType, chosen through InputDialog, picks the route: 0 plays the asset directly, any other
 * value runs an FFmpeg command that writes a filtered copy to the cache and plays it when done.
 * One MediaPlayer field is replaced on each play and released on pause and destroy.
 */
package com.zenreria.zdzq.activty.audio;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.IconAdapter;
import com.zenreria.zdzq.databinding.ActivityShowBinding;
import com.zenreria.zdzq.entity.StickerModel;
import com.zenreria.zdzq.entity.TransformTypeModel;
import com.zenreria.zdzq.util.AssetsUtils;
import com.zenreria.zdzq.util.FileUtils;
import com.zenreria.zdzq.util.MusicUtils;
import com.zenreria.zdzq.util.ThisUtils;
import com.zenreria.zdzq.util.decoration.GridSpaceItemDecoration;
import com.zenreria.zdzq.view.InputDialog;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShowActivity extends AdActivity<ActivityShowBinding> {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qtv_change)
    QMUIAlphaTextView qtvChange;

    @BindView(R.id.list1)
    RecyclerView list1;

    private IconAdapter adapter1;
    /**
     * Category key passed to MusicUtils.loadMusicModels; it stays null when pos is outside 0 to 4.
     */
    private String type;
    private int clickPos = -1;
    private int checkPos = -1;
    //选中的声音类型
    private int checkType = 0;
    /**
     * Replaced on every play; stopAudio releases it but keeps the reference, and only onDestroy
     * sets it to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Kept so onDestroy can dispose a conversion that is still running.
     */
    private RxFFmpegSubscriber mRxFFmpegSubscriber;
    private List<StickerModel.MusicModel> musicModels;
    /**
     * Grid index of the last accepted tap, read again after the ad closes.
     */
    private int pos = 0;
    //临时变声文件
    private String mTempAudio = "";
    private String path = "";
    /**
     * Time of the last accepted tap; because it starts at creation time, taps in the first 500 ms
     * after the screen opens are also ignored.
     */
    private long clickTime = System.currentTimeMillis();


    public static void start(Context context, int pos) {
        Intent intent = new Intent(context, ShowActivity.class);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    public static void start(Context context, int pos, String title) {
        Intent intent = new Intent(context, ShowActivity.class);
        intent.putExtra("pos", pos);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void doOnInit() {
        topBar.addLeftBackImageButton().setOnClickListener((view) -> {
            finish();
        });
        topBar.setTitle(getIntent().getStringExtra("title"));
        // A missing extra gives -1, which, like any value outside 0 to 4, leaves type unset.
        checkPos = getIntent().getIntExtra("pos", -1);
        switch (checkPos) {
            case 0:
                type = "jingxuan";
                break;
            case 1:
                type = "yuansheng";
                break;
            case 2:
                type = "mei";
                break;
            case 3:
                type = "music";
                break;
            case 4:
                type = "jingdian";
                break;
        }
        musicModels = MusicUtils.loadMusicModels(type);

        list1.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // Four columns with two 14 dp spacing values, converted to pixels for the current screen
        // density.
        list1.addItemDecoration(new GridSpaceItemDecoration(4, QMUIDisplayHelper.dp2px(mActivity, 14), QMUIDisplayHelper.dp2px(mActivity, 14)));

        adapter1 = new IconAdapter(musicModels);
        list1.setAdapter(adapter1);
        adapter1.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Taps less than 500 ms after the last accepted one are dropped; with an accepted tap
            // at 1000 ms, a tap at 1300 ms is ignored (300 is not over 500) and one at 1600 ms is
            // accepted.
            if (System.currentTimeMillis() - clickTime > 500) {
                clickTime = System.currentTimeMillis();
                pos = position;
                showVideoAd();
            }
        });
    }

    @OnClick(R.id.qtv_change)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qtv_change:
                showDialog();
                break;
        }
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // Posting to topBar moves playback to a later main-thread pass, after the ad-close
        // handling has returned.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (checkType == 0) {
                    playAudioFromAssets(adapter1.getItem(pos).getMusic());
                } else {
                    toChange();
                }
            }
        });

    }


    //播放assets目录下的mp3音频
    private void playAudioFromAssets(String path) {
        try {
            // Any previous player is stopped and released first, so only one clip plays at a time.
            stopAudio();
            showLoadingC("正在播放");
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The loading indicator stays up for the whole clip and is hidden only on completion
            // or when an IOException is caught.
            mediaPlayer.setOnCompletionListener(mp -> {
                hideLoading();
            });
            // openFd throws an IOException for a compressed asset, which the catch handles by
            // hiding the indicator; the offset and length select the clip inside the package file.
            AssetFileDescriptor assetFileDescriptor = App.getContext().getAssets().openFd(path);
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            // The player holds its own copy of the descriptor.
            assetFileDescriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    /**
     * Plays a file path such as the converted temp file; unlike the asset player it sets no stream
     * type and shows no loading text, relying on the one toChange already showed.
     */
    private void playAudio(String path) {
        try {
            stopAudio();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setOnCompletionListener(mp -> {
                //播放结束
                hideLoading();
            });
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    /**
     * Any IllegalStateException the player raises in its current state is swallowed, so stopping
     * never throws to the caller.
     */
    private void stopAudio() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (IllegalStateException e) {
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio stops whenever the screen leaves the foreground.
        stopAudio();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A conversion still running would otherwise start a player on the destroyed screen.
        if (mRxFFmpegSubscriber != null) {
            mRxFFmpegSubscriber.dispose();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void showDialog() {
        InputDialog inputDialog = new InputDialog(mActivity);
        inputDialog.show();
        inputDialog.setOnSureListener(new InputDialog.OnSureListener() {
            @Override
            public void onSureClick(int type, String name) {
                // type is the voice index picked in the dialog; it takes effect only from the next
                // clip played.
                checkType = type;
                qtvChange.setText("选择声音：" + name);
                inputDialog.dismiss();
            }
        });

    }

    /**
     * Builds and runs -i <cache>/<clip name>.mp3 [-filter_complex <filter>] <cache>/<random
     * name>.mp3; for example, with checkType 3 the filter at index 3 of the voice list is
     * inserted, while an entry with an empty command gives a conversion with no filter.
     */
    private void toChange() {
        showLoadingC("正在播放");
        File file = new File(path);
        if (!file.exists()) {
            // Copies the clip out of assets into the cache under its name, because FFmpeg reads
            // its input by file path.
            AssetsUtils.copyFilesFromAssets(mContext, adapter1.getItem(pos).getMusic(), App.getContext().getCachePath() + "/" + musicModels.get(pos).getName() + ".mp3");
        }
        ArrayList<TransformTypeModel> voiceTypes = ThisUtils.getVoiceType();
        String toName = App.getContext().getCachePath() + "/" + FileUtils.getRandomFileName();
        String audioPath = toName + ".mp3";

        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        String path = App.getContext().getCachePath() + "/" + adapter1.getItem(pos).getName() + ".mp3";
        cmdlist.append("-i");
        cmdlist.append(path);
        // checkType indexes the voice list directly, so it has to be below that list's size.
        String cmd = voiceTypes.get(checkType).getCmd();
        if (!TextUtils.isEmpty(cmd)) {
            cmdlist.append("-filter_complex");
            cmdlist.append(cmd);
        }
        cmdlist.append(audioPath);
        mRxFFmpegSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                // 删除上一次生成的临时变声文件
                if (!TextUtils.isEmpty(mTempAudio) && mTempAudio != path) {
                    FileUtils.delFile(mTempAudio);
                }
                // Remembering this output lets the next finished conversion delete it.
                mTempAudio = audioPath;
                Log.d("89757", "onFinish: " + mTempAudio);
                if (!TextUtils.isEmpty(mTempAudio)) {
                    stopAudio();
                    playAudio(mTempAudio);
                } else {
                    stopAudio();
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String message) {
                // On failure the indicator is removed and an error tip anchored to topBar is shown
                // instead of any playback.
                hideLoading();
                showErrorTip(topBar, "音频有误或已被处理过！");
            }
        };

        // The returned subscription is not kept; the subscriber field is what onDestroy disposes.
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmdlist.build()).subscribe(mRxFFmpegSubscriber);
    }
}
