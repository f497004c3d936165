/*
 * Lets the user crop an audio file, preview the cropped range, pick an output format or
 * compression level, and write the result with FFmpeg. The crop view reports start and end times
 * in milliseconds through onUpdateTime. The seek bar and the timed handler work relative to that
 * start, and the handler pauses and rewinds playback once it reaches the end. Choosing a type in
 * the grid updates the size estimate, while the save button checks the choice and crop length,
 * asks for storage permission and shows an ad; save itself runs from adCloseCallBack. When a
 * finished run leaves an output file, that file is registered with the system media and the screen
 * closes.
 */
package com.zenreria.zdzq.activty.audio

import android.Manifest
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.MediaPickerResult
import com.doris.media.picker.result.contract.MediaPickerContract
import com.doris.media.picker.utils.MediaUtils
import com.zenreria.zdzq.App
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.TransformTypeAdapter
import com.zenreria.zdzq.databinding.ActivityTransformBinding
import com.zenreria.zdzq.entity.AudioTransformTypeModel
import com.zenreria.zdzq.util.FileUtils
import com.zenreria.zdzq.util.MyPermissionsUtils
import com.zenreria.zdzq.view.CropView
import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.widget.QMUIProgressBar
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import java.util.Locale
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.log10
import kotlin.math.pow
import org.jetbrains.anko.startActivity

/**
 * Implements CropView.Listener so the crop view can push its selected range into onUpdateTime.
 */
class TransformActivity : AdActivity<ActivityTransformBinding>(), CropView.Listener {

    /**
     * The picked audio; doOnInit finishes the screen when the intent carries none, so the later !!
     * uses rely on it being set.
     */
    private var mMediaModel: MediaModel? = null
    /**
     * The chosen output type; it starts as the adapter's checked item and changes only when
     * updateCheckPosition accepts an item click.
     */
    private var mTransformType: AudioTransformTypeModel? = null

    private var mCompressProgressBar: QMUIProgressBar? = null
    private var mCompressInfoTextView: TextView? = null
    private var mCompressPreviewLayout: LinearLayout? = null
    /**
     * Byte length of the source file, read in the prepared callback; it stays 0 until then, which
     * the preview treats as no known size.
     */
    private var mOriginalFileSize: Long = 0

    /**
     * One player for the whole screen: initMusic resets and reloads it for each new file, and
     * onDestroy releases it.
     */
    private val mMediaPlayer = MediaPlayer()
    /**
     * Guards the prepared callback so the labels, seek bar and crop range are filled once per
     * file; it is cleared when another file is picked.
     */
    private var mIsPrepared = false
    /**
     * Position saved by onPause while playing and restored by onResume; starts at 0.
     */
    private var mMsec = 0

    /**
     * True while a tick executor exists; it gates both startSchedule and stopSchedule.
     */
    private var mIsStartScheduled = false
    private var mScheduled: ScheduledThreadPoolExecutor? = null

    /**
     * Kept so onDestroy can dispose a running FFmpeg job.
     */
    private var mRxFFmpegSubscriber: RxFFmpegSubscriber? = null

    private val mHandler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main looper. While the thumb is being dragged, or once the screen is destroyed
        // and the player released, ticks are ignored. Once playback passes mEndTime or ends at it,
        // the player is paused and rewound to the crop start; a user's pause keeps its position.
        override fun handleMessage(msg: Message) {
            if (mIsTrackingTouch || isDestroyed) {
                return
            }
            val current = mMediaPlayer.currentPosition
            if (mMediaPlayer.isPlaying && current < mEndTime) {
                binding.tvPlay.text = "播放：" + MediaUtils.updateTime3(current)
                binding.sbMusic.progress = current - mStartTime
            } else if (mMediaPlayer.isPlaying || current >= mEndTime) {
                if (mMediaPlayer.isPlaying) {
                    mMediaPlayer.pause()
                }
                mMediaPlayer.seekTo(mStartTime)
                binding.qibPlay.setImageResource(R.mipmap.ic_play)
                binding.tvPlay.text = "播放：" + MediaUtils.updateTime3(mStartTime)
                binding.sbMusic.progress = 0
            }
        }
    }

    /**
     * Crop start and end in milliseconds of the source, set by onUpdateTime and, for the end, also
     * by the prepared callback.
     */
    private var mStartTime = 0
    private var mEndTime = 0
    /**
     * Set while the user drags the seek bar, so handler ticks don't rewrite progress under the
     * finger.
     */
    internal var mIsTrackingTouch = false

    override fun doOnInit() {
        with(binding) {
            topBar.setTitle("音频压缩")
            topBar.addLeftBackImageButton().setOnClickListener {
                finish()
            }

            // A missing model ends the screen before any view or player setup.
            val model = intent.getParcelableExtra<MediaModel>(Model)
            if (model == null) {
                finish()
                return
            }
            mMediaModel = model

            mCompressProgressBar = compressProgressBar
            mCompressInfoTextView = tvCompressInfo
            mCompressPreviewLayout = llCompressPreview
            mCompressPreviewLayout?.visibility = View.GONE

            initMusic()

            // Swipe-back is turned off only when the content root's first child is a
            // SwipeBackLayout; otherwise nothing changes.
            if (findViewById<View>(android.R.id.content) as? ViewGroup != null
                && (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) is SwipeBackLayout) {
                ((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as SwipeBackLayout).setEnableSwipeBack(false)
            }

            // Posted, so refreshView runs on a later main-thread pass rather than inside this
            // setup.
            cropView.post {
                cropView.refreshView()
            }

            val launcher =
                registerForActivityResult(MediaPickerContract()) { result: MediaPickerResult ->
                    if (result.isPicker) {
                        val model = result.first
                        // Picking the same path again keeps the current player and crop; a new
                        // path clears mIsPrepared so the prepared callback refills the screen.
                        if (mMediaModel!!.path != model.path) {
                            mMediaModel = model
                            mIsPrepared = false
                            initMusic()
                        }
                    }
                }

            llMusic.setOnClickListener {
                launcher.launch(MediaPickerParameter().audio())
            }

        }
        showSecondPageAd_TwoBanner(binding.bannerView,binding.bannerView2)
    }

    private fun initMusic(){
        with(binding) {
            mMediaPlayer.reset()
            // A file the player cannot open or decode is reported; unprepared, it can't be saved.
            try {
                mMediaPlayer.setDataSource(mMediaModel!!.path)
                mMediaPlayer.isLooping = false
                mMediaPlayer.prepare()
            } catch (e: Exception) {
                showErrorTip(topBar, "音频有误或已被处理过！")
            }

            mMediaPlayer.setOnPreparedListener {
                if (!mIsPrepared) {
                    val time = MediaUtils.updateTime3(mMediaPlayer.duration)
                    tvCrop.text = "已选：$time"
                    tvPlay.text = "播放：00:00:00"
                    tvAll.text = "全部：$time"
                    tvTime1.text = "00:00:00"
                    tvTime2.text = time
                    sbMusic.max = mMediaPlayer.duration
                    sbMusic.progress = 0
                    // The crop view gets the full duration and the crop end is set to it, while
                    // mStartTime keeps its current value.
                    cropView.setListener(mMediaPlayer.duration, this@TransformActivity)
                    mEndTime = mMediaPlayer.duration
                    mIsPrepared = true

                    mOriginalFileSize = File(mMediaModel!!.path).length()
                    tvOriginalSize.text = "原始大小：${formatFileSize(mOriginalFileSize)}"
                }
            }
            mMediaPlayer.setOnCompletionListener {
                qibPlay.setImageResource(R.mipmap.ic_play)
            }

            tvTitle.text = mMediaModel!!.name

            // Playing starts the 50 ms tick; pausing leaves it running, and the handler then
            // changes nothing until the position reaches mEndTime.
            qibPlay.setOnClickListener {
                if (mMediaPlayer.isPlaying) {
                    qibPlay.setImageResource(R.mipmap.ic_play)
                    mMediaPlayer.pause()
                } else {
                    qibPlay.setImageResource(R.mipmap.ic_pause)
                    mMediaPlayer.start()
                    startSchedule()
                }
            }
            sbMusic.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    tvTime1.text = MediaUtils.updateTime3(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    mIsTrackingTouch = true
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    mIsTrackingTouch = false
                    // Progress is an offset from the crop start, so it is shifted back to an
                    // absolute position: progress 3000 with a start of 5000 seeks to 8000.
                    mMediaPlayer.seekTo(sbMusic.progress + mStartTime)
                }
            })

            val adapter = TransformTypeAdapter()
            // The adapter's checked item becomes the initial type, so save and the preview have
            // one before any click.
            mTransformType = adapter.getCheckData()
            adapter.setOnItemClickListener { _, _, position ->
                if (adapter.updateCheckPosition(position)) {
                    mTransformType = adapter.getItem(position)
                    updateCompressPreview()
                }
            }
            recyclerTransform.layoutManager = GridLayoutManager(this@TransformActivity, 3)
            (recyclerTransform.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            recyclerTransform.adapter = adapter
            qibSave.setOnClickListener {
                // The extension match ignores case: a .MP3 file with type mp3 and no compression
                // is refused, while a compress type always goes on to the next checks.
                if (mMediaModel!!.path.endsWith(mTransformType!!.type, true) && !mTransformType!!.isCompress) {
                    showNormalTip(topBar, "未改变格式，无需转换")
                } else if (mEndTime - mStartTime < 1000) {
                    showNormalTip(topBar, "裁剪时长最短1秒钟")
                } else {
                    // The granted-permission callback only shows the ad; encoding starts from
                    // adCloseCallBack.
                    MyPermissionsUtils.requestPermissionsTurn(
                        mActivity,
                        "请求外部存储权限：保存音频",
                        {
                            showVideoAd()
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }

            updateCompressPreview()
        }
    }

    /**
     * Format-only types hide the panel; compress types show the bar at their ratio and the
     * estimated figures.
     */
    private fun updateCompressPreview() {
        with(binding) {
            if (mTransformType!!.isCompress) {
                mCompressPreviewLayout?.visibility = View.VISIBLE
                mCompressProgressBar?.progress = mTransformType!!.compressRatio

                // With a 10,000,000-byte source and a ratio of 40, the estimate is 6,000,000
                // bytes, with 4,000,000 saved, or 40%.
                val estimatedSize = calculateEstimatedSize(mOriginalFileSize, mTransformType!!.compressRatio)
                val savedSize = mOriginalFileSize - estimatedSize
                // No size is known while the picked file could not be opened.
                val savedPercentage = if (mOriginalFileSize > 0) (savedSize * 100) / mOriginalFileSize else 0

                mCompressInfoTextView?.let {
                    val info = StringBuilder()
                    info.append("预计压缩后大小: ").append(formatFileSize(estimatedSize)).append("\n")
                        .append("减少: ").append(formatFileSize(savedSize)).append(" (").append(savedPercentage).append("%)\n")
                        .append("比特率: ").append(mTransformType!!.bitrate)
                    it.text = info.toString()
                }
            } else {
                mCompressPreviewLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Multiplies before dividing so Long truncation happens once at the end: ratio 0 keeps the
     * full size and ratio 100 gives 0.
     */
    private fun calculateEstimatedSize(originalSize: Long, compressRatio: Int): Long {
        return (originalSize * (100 - compressRatio)) / 100
    }

    /**
     * The unit comes from the base-1024 logarithm: 6,000,000 bytes gives 2.25, truncated to 2, so
     * it prints 6,000,000 / 1,048,576 as "5.72 MB". Zero and negative sizes print "0 B".
     */
    private fun formatFileSize(size: Long): String {
        if (size <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return String.format("%.2f %s", size / 1024.0.pow(digitGroups.toDouble()), units[digitGroups])
    }

    /**
     * After the first press the flag stays set until onDestroy, so later presses reuse the running
     * tick.
     */
    private fun startSchedule() {
        if (!mIsStartScheduled) {
            mIsStartScheduled = true
            // The flag is set first so stopSchedule runs its body: it shuts any earlier executor
            // and, in its finally block, creates the one used below. It clears the flag, so the
            // flag is set again: onDestroy's stopSchedule(true) then shuts this executor down.
            stopSchedule(false)
            mIsStartScheduled = true
            // Each tick only posts an empty message, so the player and views are read on the main
            // thread, not on the executor's thread.
            mScheduled!!.scheduleAtFixedRate({
                mHandler.sendEmptyMessage(0)
            }, 0, 50, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Does nothing unless the flag is set. shutdown stops the periodic tick from running again,
     * and with isDestroy false a fresh executor with two core threads replaces it.
     */
    private fun stopSchedule(isDestroy: Boolean) {
        if (mIsStartScheduled) {
            mIsStartScheduled = false
            try {
                if (mScheduled != null) {
                    mScheduled!!.shutdown()
                    mScheduled = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (!isDestroy) {
                    mScheduled = ScheduledThreadPoolExecutor(2)
                }
            }
        }
    }

    /**
     * Only a changed start moves the player, so dragging just the end handle keeps the playback
     * position. With start 5000 and end 20000, the labels show a 15000 ms selection and the seek
     * bar max becomes 15000.
     */
    override fun onUpdateTime(startTime: Int, endTime: Int) {
        binding.apply {
            if (mStartTime != startTime) {
                mStartTime = startTime
                mMediaPlayer.seekTo(mStartTime)
            }
            if (mEndTime != endTime) {
                mEndTime = endTime
            }
            tvTime2.text = MediaUtils.updateTime3(mEndTime - mStartTime)
            tvCrop.text = "已选：" + tvTime2.text
            tvPlay.text = "播放：" + MediaUtils.updateTime3(mStartTime)
            sbMusic.max = mEndTime - mStartTime
        }
    }

    /**
     * Posts save so it starts on a later main-thread pass, after the ad callback has returned.
     */
    override fun adCloseCallBack() {
        super.adCloseCallBack()
        binding.topBar.post {
            save()
        }
    }

    private fun save() {
        showLoadingC("处理中")
        if (mTransformType!!.isCompress) {
            showLoadingC("压缩中")
        } else {
            showLoadingC("转换中")
        }
        // Output goes to the app's audio folder under a random name, with the type lowercased as
        // the extension.
        val savePath = "${App.getContext().getAudioPath()}/${FileUtils.getRandomFileName()}.${
            mTransformType!!.type.lowercase(
                Locale.CHINA
            )
        }"

        // Built as input, cut, type arguments, bitrate, then output; the options before savePath
        // apply to that output, so it has to stay last.
        val commands = RxFFmpegCommandList()
        commands.append("-i")
        commands.append(mMediaModel!!.path)
        // -ss and -t follow -i, so FFmpeg treats them as output options and cuts the range from
        // the decoded input.
        commands.append("-ss")
        // Seconds with their milliseconds: a start of 2500 ms becomes "2.5" and a length of 3900 ms
        // becomes "3.9".
        commands.append((mStartTime / 1000.0).toString())
        commands.append("-t")
        commands.append(((mEndTime - mStartTime) / 1000.0).toString())
        
        // The type's extra arguments are split on single spaces and appended in order; a type with
        // no cmd adds none.
        mTransformType!!.cmd?.let { cmdStr ->
            val cmdArgs = cmdStr.split(" ")
            for (arg in cmdArgs) {
                commands.append(arg)
            }
        }

        // A bitrate is added only for compress types that name one.
        if (mTransformType!!.isCompress) {
            if (!mTransformType!!.bitrate.isNullOrEmpty()) {
                commands.append("-b:a")
                commands.append(mTransformType!!.bitrate)
            }
        }

        commands.append(savePath)
        
        // Progress and cancel are only logged; onError hides the loading and shows the same tip as
        // a missing output.
        mRxFFmpegSubscriber = object : RxFFmpegSubscriber() {
            override fun onFinish() {
                println("Transform-onFinish")
                hideLoading()
                val outputFile = File(savePath)
                // Without an output file nothing was saved: the error is shown as for a failed run
                // and the screen stays. Otherwise the media refresh and finish follow.
                if (outputFile.exists()) {
                    if (mTransformType!!.isCompress) {
                        val newSize = outputFile.length()
                        val savedSize = mOriginalFileSize - newSize
                        // Measured against the original size: 8 MB down to 6 MB reports 25%, and
                        // an output larger than the source gives a negative figure.
                        val savedPercentage = (savedSize * 100) / mOriginalFileSize
                        Toast.makeText(this@TransformActivity, "压缩完成，文件减少了 ${formatFileSize(savedSize)} (${savedPercentage}%)", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this@TransformActivity, "已保存", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    showErrorTip(binding.topBar, "音频有误或已被处理过！")
                    return
                }
                // Registers the new file with the system media before the screen closes.
                MediaUtils.refreshSystemMedia(mContext, savePath)
                finish()
            }

            override fun onProgress(progress: Int, progressTime: Long) {
                println("Transform-progress: $progress")
            }

            override fun onCancel() {
                println("Transform-onCancel")
            }

            override fun onError(message: String) {
                hideLoading()
                showErrorTip(binding.topBar, "音频有误或已被处理过！")
            }
        }
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(commands.build())
            .subscribe(mRxFFmpegSubscriber!!)
    }

    /**
     * Restores the position kept by onPause; if playback was stopped then, mMsec keeps its older
     * value, which is 0 on the first resume.
     */
    override fun onResume() {
        super.onResume()
        mMediaPlayer.seekTo(mMsec)
    }

    /**
     * The position is saved only while playing, and the icon is switched back to play.
     */
    override fun onPause() {
        if (mMediaPlayer.isPlaying) {
            binding.qibPlay.setImageResource(R.mipmap.ic_play)
            mMsec = mMediaPlayer.currentPosition
            mMediaPlayer.pause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true shuts the executor without creating a new one, before the FFmpeg job is
        // disposed and the player released.
        stopSchedule(true)
        mRxFFmpegSubscriber?.dispose()
        mMediaPlayer.release()
    }

    companion object {
        private const val Model = "Model"

        /**
         * Starts the screen with the model under the key doOnInit reads; a null context starts
         * nothing.
         */
        fun show(context: Context?, model: MediaModel) {
            context?.startActivity<TransformActivity>(
                Model to model
            )
        }
    }
}
