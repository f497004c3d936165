/*
 * Lets the user pick up to two audio files, trim each to a range, set its volume, preview it, and
 * join the trimmed pieces into one MP3. The picked MediaModels are mirrored one-for-one by
 * MergeModels in mMergeList and by row views in llMusicList, all kept in the same order, so an
 * index in one finds the matching entry in the others. Saving starts after a video ad:
 * adCloseCallBack calls save, which runs change for each row in turn through FFmpeg to cut and
 * scale a temp file, and the last cut calls merge to concatenate the temp files with a stream
 * copy. Each row owns a MediaPlayer that is released when the rows are rebuilt, when a row is
 * deleted, or when the activity is destroyed.
 */
package com.zenreria.zdzq.activty.funcation

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast

import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.doris.media.picker.utils.MediaUtils
import com.zenreria.zdzq.App
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityMergeBinding
import com.zenreria.zdzq.databinding.ItemMusicBinding
import com.zenreria.zdzq.entity.StickerModel.MergeModel
import com.zenreria.zdzq.util.FileUtils
import com.zenreria.zdzq.util.MyPermissionsUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.arch.SwipeBackLayout

import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import kotlin.concurrent.thread

/**
 * Ad display comes from AdActivity; showVideoAd leads to adCloseCallBack, and that callback is
 * where saving actually begins.
 */
class MergeActivity : AdActivity<ActivityMergeBinding>() {

    /**
     * Reassigned for every row in refreshView, so after the loop it holds only the last row;
     * per-row callbacks therefore capture a local copy instead of reading this field.
     */
    lateinit var inflateBind: ItemMusicBinding

    /**
     * Holds whichever FFmpeg job is running, either the current cut or the final join, so
     * onDestroy can dispose of it.
     */
    private var mRxFFmpegSubscriber: RxFFmpegSubscriber? = null

    private val mMediaModelList: ArrayList<MediaModel> = ArrayList()
    private val mMergeList: ArrayList<MergeModel> = ArrayList()
    /**
     * Paths of the cut pieces, in row order; merge joins them in this order and deletes them
     * afterwards.
     */
    val mTempPaths: ArrayList<String> = ArrayList()

    @SuppressLint("WrongConstant")
    override fun doOnInit() {
        binding.topBar.setTitle("拼接")
        binding.topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        // disable QMUI swipe-back on this page
        val content = findViewById<View>(android.R.id.content) as? ViewGroup
        // Only the first child of the content view is checked; if it is not a SwipeBackLayout,
        // nothing is changed.
        if (content?.getChildAt(0) is SwipeBackLayout) {
            (content?.getChildAt(0) as SwipeBackLayout).setEnableSwipeBack(false)
        }
        initEvent()
        showSecondPageAd_TwoBanner(binding.bannerView, binding.bannerView2)
    }

    private fun initEvent() {
        // The picker result replaces the whole selection rather than adding to it; a cancelled
        // pick, where isPicker is false, leaves the current rows untouched.
        val launcher = registerForActivityResult(MediaPickerContract()) { result ->
            if (result.isPicker) {
                mMediaModelList.clear()
                mMediaModelList.addAll(result.data)
                // The rows are built anew with their own players, so the old ones are released.
                mMergeList.forEach { it.mediaPlayer?.release() }
                mMergeList.clear()
                mMediaModelList.forEach {
                    mMergeList.add(MergeModel(it))
                }
                refreshView()
            }
        }
        binding.llMusic.setOnClickListener {
            // The current selection is handed back to the picker as its data, and max(2) limits
            // the pick to two audio files.
            val pickerParameter = MediaPickerParameter()
                .audio()
                .max(2)
                .pickerData(mMediaModelList)
            launcher.launch(pickerParameter)
        }
        binding.qibSave.setOnClickListener {
            // Every row must span at least 1000 ms; for example, a range of 2000 to 2800 gives
            // 800, which blocks saving for all rows. The audio permission is asked for only when
            // the check passes, and the save itself waits for the ad to close.
            var canContinue = true
            mMergeList.forEach {
                if (it.endTime - it.startTime < 1000) {
                    canContinue = false
                }
            }
            if (canContinue) {
                MyPermissionsUtils.requestPermissionsTurn(this, "选择音频用于音频拼接", Runnable {
                    showVideoAd()
                }, Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                showNormalTip(binding.topBar, "裁剪时长最短1秒钟")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshView() {

        // Rebuilds every row from scratch, so views and players match mMergeList index for index.
        binding.llMusicList.removeAllViews()
        mMergeList.forEachIndexed { index, mergeModel ->

            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_music, binding.llMusicList, false)
            inflateBind = ItemMusicBinding.bind(view)
            // callbacks below must use this item's views, not the last inflated ones
            val inflateBind = this.inflateBind

            // Odd-indexed rows, such as the second file, get the alternate slider images and
            // colour, so the two tracks look different.
            if (index % 2 == 1) {
                inflateBind.cropView1.setCropMusicResource(R.mipmap.ic_crop_music2)
                inflateBind.cropView1.setCropLeftResource(R.mipmap.ic_crop_slider_left2)
                inflateBind.cropView1.setCropRightResource(R.mipmap.ic_crop_slider_right2)
                inflateBind.cropView1.setViewColor(Color.parseColor("#FB476A"))
            }
            // Deferred with post, so the refresh runs after the current message rather than while
            // the row is still being built.
            inflateBind.cropView1.post {
                inflateBind.cropView1.refreshView()
            }

            inflateBind.tvTitle1.text = mergeModel.mediaModel.name

            val mediaPlayer = MediaPlayer()
            // A file the player cannot open or decode is reported; its row stays unprepared, so
            // saving refuses it as too short.
            try {
                mediaPlayer.setDataSource(mergeModel.mediaModel.path)
                mediaPlayer.isLooping = false
                mediaPlayer.prepare()
            } catch (e: Exception) {
                showErrorTip(binding.topBar, "音频有误或已被处理过！")
            }
            // Guarded by isPrepared, so the range is set up at most once per model. It shows a
            // span from 00:00:00 to the full length, hooks this row's crop slider to the model,
            // and sets endTime to the full duration, so an untrimmed row covers the whole file.
            mediaPlayer.setOnPreparedListener {
                if (!mergeModel.isPrepared) {
                    inflateBind.tvTime1.text = "00:00:00"
                    inflateBind.tvTime2.text =
                        MediaUtils.transformTime(it.duration)
                    inflateBind.cropView1.setListener(
                        it.duration
                    ) { rangeStartTime: Int, rangeEndTime: Int ->
                        // 裁剪范围
                        if (mergeModel.startTime != rangeStartTime) {
                            // Moving the start edge also seeks this row's player there, so the
                            // preview plays from the new start; moving only the end edge does not
                            // seek.
                            mergeModel.startTime = rangeStartTime
                            mergeModel.mediaPlayer?.seekTo(rangeStartTime)
                        }
                        if (mergeModel.endTime != rangeEndTime) {
                            mergeModel.endTime = rangeEndTime
                        }
                        inflateBind.tvTime1.text =
                            MediaUtils.transformTime(rangeStartTime)
                        inflateBind.tvTime2.text =
                            MediaUtils.transformTime(rangeEndTime)
                    }
                    mergeModel.endTime = it.duration
                    mergeModel.isPrepared = true
                }
            }
            mediaPlayer.setOnCompletionListener {
                inflateBind.qibPlay1.setImageResource(R.mipmap.ic_play1)
            }
            mergeModel.mediaPlayer = mediaPlayer

            inflateBind.qibDelete1.setOnClickListener {
                if (mergeModel.mediaPlayer?.isPlaying == true) {
                    mergeModel.mediaPlayer?.pause()
                }
                mergeModel.mediaPlayer?.release()
                // The row is found by identity in mMergeList, and the same index is removed from
                // the picked list and from the view list, which keeps all three aligned. With
                // fewer than two rows left, the save button is hidden.
                val findIndex = mMergeList.indexOf(mergeModel)
                mMediaModelList.removeAt(findIndex)
                mMergeList.removeAt(findIndex)
                binding.llMusicList.removeViewAt(findIndex)
                if (binding.llMusicList.childCount < 2) {
                    binding.qibSave.setVisibility(View.GONE)
                }
            }
            inflateBind.qibPlay1.setOnClickListener {
                // Only one row plays at a time: any other row that is playing is paused and its
                // button reset before this row toggles.
                mMergeList.forEachIndexed { index, model ->
                    if (model != mergeModel) {
                        if (model.mediaPlayer?.isPlaying == true) {
                            model.mediaPlayer?.pause()
                            binding.llMusicList.getChildAt(index)
                                .findViewById<QMUIAlphaImageButton>(R.id.qib_play1)
                                .setImageResource(R.mipmap.ic_play1)
                        }
                    }
                }
                if (mergeModel.mediaPlayer?.isPlaying == true) {
                    mergeModel.mediaPlayer?.pause()
                    inflateBind.qibPlay1.setImageResource(R.mipmap.ic_play1)
                } else {
                    mergeModel.mediaPlayer?.apply {
                        start()
                    }
                    inflateBind.qibPlay1.setImageResource(R.mipmap.ic_pause1)
                }
            }
            inflateBind.sbVolume1.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // The slider value becomes a gain factor, for example 75 gives 0.75; change
                    // later passes it to FFmpeg's volume filter.
                    mergeModel.volume = progress / 100f
                    inflateBind.tvVolumeP1.text = "$progress%"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })

            binding.llMusicList.addView(view)
        }
        // Joining needs at least two rows, so the save button is shown only then.
        if (binding.llMusicList.childCount >= 2) {
            binding.qibSave.setVisibility(View.VISIBLE)
        } else {
            binding.qibSave.setVisibility(View.GONE)
        }
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // Posted to the top bar's queue, so save runs on the UI thread after this callback has
        // returned.
        binding.topBar.post {
            save()
        }
    }

    private fun save() {
        showLoadingC("合并中")
        // Old temp paths are cleared so that a second save does not join pieces from the first;
        // the chain then starts at row 0.
        mTempPaths.clear()
        change(0)
    }

    private fun change(position: Int) {
        // Each row writes its own file, such as temp0.mp3 and temp1.mp3, so pieces from one save
        // never overwrite each other.
        val tempPath =
            "${App.getContext().cacheTempPath}/temp${position}.mp3"

        val mergeModel = mMergeList[position]
        val commandList = RxFFmpegCommandList()
        commandList.append("-i")
        commandList.append(mergeModel.mediaModel.path)//输入文件路径
        commandList.append("-ss")
        // Seconds with their milliseconds: startTime 2500 and endTime 7900 give "-ss 2.5" and
        // "-t 5.4", so sub-second trim edges are kept.
        commandList.append((mergeModel.startTime / 1000.0).toString())//起始位置（秒）
        commandList.append("-t")
        commandList.append(((mergeModel.endTime - mergeModel.startTime) / 1000.0).toString())//时长（秒）
        commandList.append("-af")
        // FFmpeg's volume filter scales the samples by this factor; 1.0 keeps the level unchanged.
        commandList.append("volume=${mergeModel.volume}")
        commandList.append(tempPath)
        // Each finish records the piece and starts the next row, so the cuts run one after another
        // rather than in parallel, and merge runs after the last one. An error stops the chain and
        // hides the loading indicator.
        mRxFFmpegSubscriber = object : RxFFmpegSubscriber() {
            override fun onFinish() {
                mTempPaths.add(tempPath)
                val nextPosition = position + 1
                if (nextPosition >= mMergeList.size) {
                    merge()
                } else {
                    change(nextPosition)
                }
            }

            override fun onProgress(progress: Int, progressTime: Long) {
                println("Merge-change-progress: $progress")
            }

            override fun onCancel() {
                println("Merge-change-onCancel")
            }

            override fun onError(message: String?) {
                hideLoading()
                showErrorTip(binding.topBar, "音频有误或已被处理过！")
            }

        }
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandList.build())
            .safeSubscribe(mRxFFmpegSubscriber!!)
    }

    private fun merge() {
        val outFilePath =
            "${App.getContext().audioPath}/${FileUtils.getRandomFileName()}.mp3"//输出文件路径

        val commandList = RxFFmpegCommandList()
        commandList.append("-i")
        // Builds FFmpeg's concat protocol input: with two pieces it becomes concat:a|b, and the
        // substring cuts the trailing bar. The stream copy then joins the pieces without
        // re-encoding, and every piece was written by the same cut step.
        val allPath = StringBuffer("concat:")
        mTempPaths.forEach { s ->
            allPath.append(s).append("|")
        }
        commandList.append(
            allPath.toString().substring(0, allPath.length - 1)
        )
        commandList.append("-acodec")
        commandList.append("copy")
        commandList.append(outFilePath)
        mRxFFmpegSubscriber = object : RxFFmpegSubscriber() {
            override fun onFinish() {

                // Temp files are deleted on a worker thread. UI work then returns to the main
                // thread, where the media library is told about the new file and the page closes.
                thread {
                    mTempPaths.forEach {
                        FileUtils.delFile(it)
                    }
                    this@MergeActivity.runOnUiThread {
                        hideLoading()
                        MediaUtils.refreshSystemMedia(mContext, outFilePath)
                        Toast.makeText(this@MergeActivity, "已保存", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            }

            override fun onProgress(progress: Int, progressTime: Long) {
                println("Merge-progress: $progress")
            }

            override fun onCancel() {
                println("Merge-onCancel")
            }

            override fun onError(message: String?) {
                // Temp files are also removed on failure, while the error is shown at once without
                // waiting for the deletion to finish.
                thread {
                    mTempPaths.forEach {
                        FileUtils.delFile(it)
                    }
                }
                hideLoading()
                showErrorTip(binding.topBar, "音频有误或已被处理过！")
            }
        }
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandList.build())
            .safeSubscribe(mRxFFmpegSubscriber!!)
    }

    override fun onPause() {
        super.onPause()
        // Pauses any playing row when the page leaves the foreground and resets its button; the
        // child index matches the mMergeList index because refreshView and delete keep them
        // aligned.
        mMergeList.forEachIndexed { index, mergeModel ->
            if (mergeModel.mediaPlayer?.isPlaying == true) {
                mergeModel.mediaPlayer?.pause()
                binding.llMusicList.getChildAt(index)
                    .findViewById<QMUIAlphaImageButton>(R.id.qib_play1)
                    .setImageResource(R.mipmap.ic_play1)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any running FFmpeg job and frees the player of every row.
        mRxFFmpegSubscriber?.dispose()
        mMergeList.forEach { it.mediaPlayer?.release() }
    }
}
