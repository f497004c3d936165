/*
 * Lets the user pick up to five audio files, trim each one, set each one's volume and mix them
 * into one MP3. Each picked file becomes a MergeModel and gets a list row with its own MediaPlayer
 * for preview, plus a crop view that writes start and end times into the model. Saving runs in
 * steps through FFmpeg callbacks: change trims each model into a temp file in list order, and
 * after the last one mix combines all temps. mMergeList, mMediaModelList and the row views in
 * llMusicList are kept in the same order, so one index addresses all three.
 */
package com.zenreria.zdzq.activty.funcation

import android.Manifest
import android.graphics.Color
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar
import android.widget.Toast

import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.doris.media.picker.utils.MediaUtils
import com.zenreria.zdzq.App
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityMixBinding
import com.zenreria.zdzq.databinding.ItemMusic1Binding
import com.zenreria.zdzq.entity.StickerModel
import com.zenreria.zdzq.util.FileUtils
import com.zenreria.zdzq.util.MyPermissionsUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.arch.SwipeBackLayout

import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import kotlin.concurrent.thread

class MixActivity : AdActivity<ActivityMixBinding>() {

    lateinit var inflateBind: ItemMusic1Binding

    private var mRxFFmpegSubscriber: RxFFmpegSubscriber? = null

    private val mMediaModelList = ArrayList<MediaModel>()

    /**
     * One entry per row, holding the trim range in milliseconds, the volume and the row's preview
     * player.
     */
    val mMergeList = ArrayList<StickerModel.MergeModel>()

    /**
     * Temp file paths in model order, filled by change and read by mix as its inputs.
     */
    val mTempPaths = ArrayList<String>()

    override fun doOnInit() {

        binding.topBar.setTitle("混合")

        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }

        (findViewById<View>(Window.ID_ANDROID_CONTENT) as? ViewGroup)?.getChildAt(0)?.run {
            // Swipe-back is turned off on the QMUI layout that wraps the content.
            if (this is SwipeBackLayout) {
                setEnableSwipeBack(false)
            }
        }

        initEvent()

        showSecondPageAd_TwoBanner(binding.bannerView, binding.bannerView2)
    }

    private fun initEvent() {

        // The Activity Result API needs this launcher to be registered before the activity is
        // started.
        val launcher = registerForActivityResult(MediaPickerContract()) {
            if (it.isPicker) {
                mMediaModelList.clear()
                mMediaModelList.addAll(it.data)

                // The rows are built anew with their own players, so the old ones are released.
                mMergeList.forEach { info -> info.mediaPlayer?.release() }
                mMergeList.clear()
                // Every model starts with its own fresh MergeModel, so earlier trims and volumes
                // are not carried over.
                mMediaModelList.forEach { info ->
                    mMergeList.add(StickerModel.MergeModel(info))
                }

                refreshView()
            }
        }

        binding.llMusic.setOnClickListener {
            // Passing the current list preselects the files already chosen, and the picker allows
            // at most five audio files.
            launcher.launch(MediaPickerParameter().audio().max(5).pickerData(mMediaModelList))
        }

        binding.qibSave.setOnClickListener {

            // Segments under 1000 ms are refused, as in the other audio tools.
            if (mMergeList.none { it.endTime - it.startTime < 1000 }) {
                MyPermissionsUtils.requestPermissionsTurn(this, "选择音频用于音频混合", {
                    showVideoAd()
                }, Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                showNormalTip(binding.topBar, "裁剪时长最短1秒钟")
            }
        }
    }

    private fun refreshView() {
        // The whole list is rebuilt from mMergeList on each pick.
        binding.llMusicList.removeAllViews()

        mMergeList.forEachIndexed { index, info ->
            val view =
                LayoutInflater.from(this).inflate(R.layout.item_music1, binding.llMusicList, false)
            // Each item's listeners keep their own binding
            val inflateBind = ItemMusic1Binding.bind(view)
            this.inflateBind = inflateBind

            // Odd rows, the second and the fourth, use the alternate slider images and color.
            if (index % 2 == 1) {
                inflateBind.cropView1.setCropMusicResource(R.mipmap.ic_crop_music2)
                inflateBind.cropView1.setCropLeftResource(R.mipmap.ic_crop_slider_left2)
                inflateBind.cropView1.setCropRightResource(R.mipmap.ic_crop_slider_right2)
                inflateBind.cropView1.setViewColor(Color.parseColor("#FB476A"))
            }

            // Posted so the crop view refreshes after the row has been added below.
            inflateBind.cropView1.post {
                inflateBind.cropView1.refreshView()
            }

            inflateBind.tvTitle1.text = info.mediaModel.name

            // prepare is synchronous, so setting the source and decoding happen on the UI thread.
            val player = MediaPlayer()

            // A file the player cannot open or decode is reported; its row stays unprepared, so
            // saving refuses it as too short.
            try {
                player.setDataSource(info.mediaModel.path)
                player.isLooping = false
                player.prepare()
            } catch (e: Exception) {
                showErrorTip(binding.topBar, "音频有误或已被处理过！")
            }

            player.setOnPreparedListener {
                // The isPrepared guard means the crop listener and the full-length endTime are set
                // only once per model.
                if (!info.isPrepared) {

                    inflateBind.tvTime1.text = "00:00:00"
                    inflateBind.tvTime2.text = MediaUtils.transformTime(it.duration)

                    // The values come in milliseconds. Moving the left handle also seeks the
                    // preview, so playback starts at the new start time.
                    inflateBind.cropView1.setListener(it.duration) { leftValue, rightValue ->
                        if (info.startTime != leftValue) {
                            info.startTime = leftValue
                            info.mediaPlayer?.seekTo(info.startTime)
                        }

                        if (info.endTime != rightValue) {
                            info.endTime = rightValue
                        }

                        inflateBind.tvTime1.text = MediaUtils.transformTime(leftValue)
                        inflateBind.tvTime2.text = MediaUtils.transformTime(rightValue)
                    }

                    // A fresh row covers the whole file, from 0 to its duration.
                    info.endTime = it.duration
                    info.isPrepared = true
                }
            }

            player.setOnCompletionListener {
                inflateBind.qibPlay1.setImageResource(R.mipmap.ic_play1)
            }

            info.mediaPlayer = player

            inflateBind.qibDelete1.setOnClickListener {
                if (info.mediaPlayer?.isPlaying == true) {
                    info.mediaPlayer?.pause()
                }
                info.mediaPlayer?.release()
                // indexOf is taken before anything is removed, so the same index matches the
                // picked list, the merge list and the row view.
                val findIndex = mMergeList.indexOf(info)

                mMediaModelList.removeAt(findIndex)
                mMergeList.removeAt(findIndex)

                binding.llMusicList.removeViewAt(findIndex)
                // Mixing needs at least two rows, so the save controls are hidden below that.
                if (binding.llMusicList.childCount < 2) {
                    binding.llMixSave.visibility = View.GONE
                    binding.qibSave.visibility = View.GONE
                }
                // Refreshed because deleting the first row leaves a new first row that still shows
                // its divider.
                refreshLine()
            }

            inflateBind.qibPlay1.setOnClickListener {

                // Only one preview plays at a time. Any other playing row is paused and its icon
                // is reset, with its row view found by its index in mMergeList.
                mMergeList.forEach {
                    if (it != info) {
                        if (it.mediaPlayer?.isPlaying == true) {
                            it.mediaPlayer?.pause()

                            binding.llMusicList.getChildAt(mMergeList.indexOf(it))
                                .findViewById<QMUIAlphaImageButton>(R.id.qib_play1)
                                .setImageResource(R.mipmap.ic_play1)
                        }
                    }
                }

                if (info.mediaPlayer?.isPlaying == true) {
                    info.mediaPlayer?.pause()

                    inflateBind.qibPlay1.setImageResource(R.mipmap.ic_play1)
                } else {
                    info.mediaPlayer?.start()

                    inflateBind.qibPlay1.setImageResource(R.mipmap.ic_pause1)
                }
            }

            inflateBind.sbVolume1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // The seek bar percentage becomes a gain, for example 75 becomes 0.75 and
                    // later "volume=0.75".
                    info.volume = progress / 100f
                    inflateBind.tvVolumeP1.text = "$progress%"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })

            // The divider is shown above every row but the first.
            inflateBind.vLine.visibility = if (index > 0) View.VISIBLE else View.GONE

            binding.llMusicList.addView(view)
        }

        if (binding.llMusicList.childCount >= 2) {
            binding.llMixSave.visibility = View.VISIBLE
            binding.qibSave.visibility = View.VISIBLE
        } else {
            binding.llMixSave.visibility = View.GONE
            binding.qibSave.visibility = View.GONE
        }
    }

    private fun refreshLine() {
        for (index in 0 until binding.llMusicList.childCount) {
            binding.llMusicList.getChildAt(index).findViewById<View>(R.id.v_line).visibility =
                if (index > 0) View.VISIBLE else View.GONE
        }
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // Posted so save runs from the view queue rather than inside the callback.
        binding.topBar.post {
            save()
        }
    }

    private fun save() {
        showLoadingC("混合中")
        // Clears the temps from any earlier save so that mix gets only this run's files.
        mTempPaths.clear()
        change(0)
    }

    /**
     * Handles one model per call. The next call starts from onFinish, so only one FFmpeg command
     * runs at a time. Temp names follow the position, such as temp0.mp3 and temp1.mp3.
     */
    fun change(position: Int) {
        val tempPath =
            App.getContext().cacheTempPath + "/" + "temp${position}.mp3"
        mTempPaths.add(tempPath)

        val mergeModel = mMergeList[position]

        val cmdlist = RxFFmpegCommandList()
        // With -ss and -t placed after the input, ffmpeg treats them as output options and trims
        // the decoded audio.
        cmdlist.append("-i") // 源文件
            .append(mergeModel.mediaModel.path) // 音频文件路径
            .apply {
                append("-ss")
                // Seconds with their milliseconds, so start 2500 ms with end 9000 ms gives
                // "-ss 2.5" and "-t 6.5".
                append((mergeModel.startTime / 1000.0).toString())
                append("-t")
                append(((mergeModel.endTime - mergeModel.startTime) / 1000.0).toString())
            }
            .append("-af")
            .append("volume=${mergeModel.volume}")
            .append(tempPath)

        mRxFFmpegSubscriber = object : RxFFmpegSubscriber() {

            override fun onFinish() {
                val nextPosition = position + 1
                // For example, with three models, position 2 finishing starts the mix.
                if (nextPosition >= mMergeList.size) {
                    mix()
                } else {
                    change(nextPosition)
                }
            }

            override fun onProgress(progress: Int, progressTime: Long) {
                println("Mix-change-progress: $progress")
            }

            override fun onCancel() {
                println("Mix-change-onCancel")
            }

            // An error ends the chain, so no later segment and no mix runs.
            override fun onError(message: String?) {
                hideLoading()
                showErrorTip(binding.topBar, "音频有误或已被处理过！")
            }

        }
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmdlist.build()).safeSubscribe(mRxFFmpegSubscriber)
    }

    fun mix() {
        // Written to the app's audio folder under a random name, so earlier results are not
        // overwritten.
        val outFilePath = App.getContext().audioPath + "/" + FileUtils.getRandomFileName() + ".mp3"

        val cmdlist = RxFFmpegCommandList()

        mTempPaths.forEach {
            cmdlist.append("-i") // 源文件
                .append(it)
        }
        // With longest, the result lasts as long as the longest trimmed input. With shortest, it
        // stops when the shortest one ends.
        val durationMode = if (binding.rbMix1.isChecked) {
            "longest"
        } else {
            "shortest"
        }

        // For three temps this builds "amix=inputs=3:duration=longest", and -f mp3 sets the output
        // format.
        cmdlist.append("-filter_complex").append("amix=inputs=${mTempPaths.size}:duration=$durationMode").append("-f").append("mp3")
            .append(outFilePath)

        mRxFFmpegSubscriber = object : RxFFmpegSubscriber() {

            override fun onFinish() {
                // The temp files are deleted on a worker thread, and the UI work then goes back to
                // the main thread before the activity finishes.
                thread {
                    mTempPaths.forEach {
                        FileUtils.delFile(it)
                    }

                    runOnUiThread {
                        hideLoading()
                        // The new file is passed to the system media refresh.
                        MediaUtils.refreshSystemMedia(mContext, outFilePath)
                        Toast.makeText(this@MixActivity, "已保存", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            }

            override fun onProgress(progress: Int, progressTime: Long) {
                println("Mix-progress: $progress")
            }

            override fun onCancel() {
                println("Mix-onCancel")
            }

            override fun onError(message: String?) {
                hideLoading()
                showErrorTip(binding.topBar, "音频有误或已被处理过！")
            }

        }
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmdlist.build()).safeSubscribe(mRxFFmpegSubscriber)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses any playing preview and resets its button to the play icon.
        mMergeList.forEachIndexed { index, info ->
            if (info.mediaPlayer?.isPlaying == true) {
                info.mediaPlayer?.pause()

                binding.llMusicList.getChildAt(index).run {
                    findViewById<QMUIAlphaImageButton>(R.id.qib_play1).run {
                        setImageResource(R.mipmap.ic_play1)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the current FFmpeg subscriber so its callbacks don't reach a destroyed
        // activity, and releases each row's player.
        mRxFFmpegSubscriber?.dispose()
        mMergeList.forEach { it.mediaPlayer?.release() }
    }
}
