/*
 * Plays a chosen audio file, lets the user mark a range on a crop view and pick a speed step and a
 * pitch shift, then writes a new MP3 with FFmpeg. doOnInit reads the model, initMusic prepares the
 * player and wires playback and save, and initEvent wires the file picker and the steppers. The
 * crop view reports its range through onUpdateTime into mStartTime and mEndTime, which the tick
 * handler, the seek bar and the tone command all read. Saving asks for permission and calls
 * showVideoAd; adCloseCallBack then runs changeTone, which may chain into changeSpeed, or runs
 * changeSpeed alone.
 */
package com.zenreria.zdzq.activty.funcation

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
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
import com.zenreria.zdzq.databinding.ActivitySpeedBinding
import com.zenreria.zdzq.util.FileUtils
import com.zenreria.zdzq.util.MyPermissionsUtils
import com.zenreria.zdzq.view.CropView
import com.qmuiteam.qmui.arch.SwipeBackLayout
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.startActivity

class SpeedActivity : AdActivity<ActivitySpeedBinding>(), CropView.Listener {
    companion object {
        /**
         * A null context starts nothing; the model travels under the "Model" key that doOnInit
         * reads back.
         */
        fun show(context: Context?, model: MediaModel) {
            context?.let {
                it.startActivity<SpeedActivity>("Model" to model)
            }
        }
    }

    private var mMediaModel: MediaModel? = null
    private val mMediaPlayer = MediaPlayer()
    /**
     * Replaced with a fresh executor by stopSchedule(false) and left null by stopSchedule(true).
     */
    private var mScheduled: ScheduledThreadPoolExecutor? = null
    /**
     * True while a ticker runs, so repeated play clicks do not stack extra tickers.
     */
    private var mIsStartScheduled = false
    /**
     * Holds the latest FFmpeg subscription, replaced by each command, so onDestroy can dispose
     * whichever one is running.
     */
    private var mRxFFmpegSubscriber: RxFFmpegSubscriber? = null
    private var mIsTrackingTouch = false
    /**
     * Position saved by onPause only when playing and restored by onResume; it starts at 0, so the
     * first resume seeks to the start.
     */
    private var mMsec: Int = 0
    /**
     * Crop range in milliseconds; mEndTime stays 0 until the first prepare sets it to the
     * duration.
     */
    private var mStartTime: Int = 0
    private var mEndTime: Int = 0
    /**
     * Runs on the main looper because it updates views, and it is fed every 50 ms by the executor.
     * Seek bar progress is relative to the crop start: at mStartTime = 4000 and position 6500,
     * progress is 2500. When playback passes mEndTime or ends at it, it pauses, rewinds to the crop
     * start and resets the controls; a user's pause keeps its position.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Skips ticks while the user drags, so the thumb is not pulled back under the finger,
            // and once the screen is destroyed and the player released.
            if (mIsTrackingTouch || isDestroyed) return
            val currentPosition = mMediaPlayer.currentPosition
            if (mMediaPlayer.isPlaying && currentPosition < mEndTime) {
                binding.tvPlay.text = "播放：" + MediaUtils.transformTime(currentPosition)
                binding.sbMusic.progress = currentPosition - mStartTime
            } else if (mMediaPlayer.isPlaying || currentPosition >= mEndTime) {
                if (mMediaPlayer.isPlaying) mMediaPlayer.pause()
                mMediaPlayer.seekTo(mStartTime)
                binding.qibPlay.setImageResource(R.mipmap.ic_play)
                binding.tvPlay.text = "播放：" + MediaUtils.transformTime(mStartTime)
                binding.sbMusic.progress = 0
            }
        }
    }
    /**
     * Index 0 holds the Int 0 and means unchanged. It never reaches atempo: with mTone at 0 the
     * save check rejects it, and with mTone set changeTone saves directly instead of calling
     * changeSpeed.
     */
    private val mSpeedData = arrayListOf<Any>(
        0, 0.5f, 0.75f, 1.5f, 2.0f
    )
    /**
     * Index into mSpeedData; each stepper disables its own button on reaching the first or last
     * index.
     */
    private var mSpeedPosition: Int = 0
    /**
     * Makes the prepared listener fill the labels only once per file; initEvent clears it when a
     * different file is picked.
     */
    private var mIsPrepared = false
    /**
     * Pitch shift in semitones, kept within -10..10 by the tone steppers.
     */
    private var mTone = 0
    override fun doOnInit() {
        binding.topBar.setTitle("音频变速")
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        if ((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) is SwipeBackLayout) {
            ((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) as SwipeBackLayout).setEnableSwipeBack(
                false
            )
        }
        // Without a model the screen closes before any code dereferences mMediaModel with !!.
        mMediaModel = intent.getParcelableExtra("Model")
        if (null == mMediaModel) {
            finish()
            return
        }
        initMusic()
        initEvent()
        // Runs later from the main-thread queue, after doOnInit has returned.
        binding.cropView.post {
            binding.cropView.refreshView()
        }
        showSecondPageAd_TwoBanner(binding.bannerView, binding.bannerView2)
    }

    /**
     * Called at start and again for each newly picked file; reset returns the player to idle so a
     * new data source can be set, and every listener below is registered again, replacing the
     * previous one.
     */
    private fun initMusic() {
        mMediaPlayer.reset()
        // A file the player cannot open or decode is reported; unprepared, it can't be saved.
        try {
            mMediaPlayer.setDataSource(mMediaModel!!.path)
            mMediaPlayer.isLooping = false
            mMediaPlayer.prepare()
        } catch (e: Exception) {
            showErrorTip(binding.topBar, "音频有误或已被处理过！")
        }
        mMediaPlayer.setOnPreparedListener {
            if (!mIsPrepared) {
                val times = MediaUtils.transformTime(mMediaPlayer.duration)
                binding.tvCrop.text = "已选：$times"
                binding.tvPlay.text = "播放：00:00:00"
                binding.tvAll.text = "全部：$times"
                binding.tvTime1.text = "00:00:00"
                binding.tvTime2.text = times
                // Starts as the full duration; onUpdateTime later narrows it to the length of the
                // range.
                binding.sbMusic.max = mMediaPlayer.duration
                binding.sbMusic.progress = 0
                binding.cropView.setListener(mMediaPlayer.duration, this)
                mEndTime = mMediaPlayer.duration
                mIsPrepared = true
            }
        }
        // Only the icon is reset here; rewinding to the crop start is left to the tick handler.
        mMediaPlayer.setOnCompletionListener {
            binding.qibPlay.setImageResource(R.mipmap.ic_play)
        }
        binding.tvTitle.text = mMediaModel!!.name
        // The ticker starts on play but is not stopped on pause; it keeps ticking until onDestroy.
        binding.qibPlay.setOnClickListener {
            if (mMediaPlayer.isPlaying) {
                binding.qibPlay.setImageResource(R.mipmap.ic_play)
                mMediaPlayer.pause()
            } else {
                binding.qibPlay.setImageResource(R.mipmap.ic_pause)
                mMediaPlayer.start()
                startSchedule()
            }
        }
        binding.sbMusic.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvTime1.text = MediaUtils.transformTime(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mIsTrackingTouch = true
            }

            // Progress is relative to the crop start: progress 1500 with mStartTime 4000 seeks to
            // 5500.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mIsTrackingTouch = false
                mMediaPlayer.seekTo(binding.sbMusic.progress + mStartTime)
            }

        })
        // Saves only when speed or pitch differs from the default and the range is at least 1000
        // ms: 4000 to 4800 gives 800 and is rejected.
        binding.qibSave.setOnClickListener {
            if (mTone == 0 && mSpeedPosition == 0) {
                showNormalTip(binding.topBar, "未改变，无需保存")
            } else {
                if (mEndTime - mStartTime >= 1000) {
                    MyPermissionsUtils.requestPermissionsTurn(
                        this,
                        "选择音频用于音频变速",
                        {
                            showVideoAd()
                        },
                        arrayOf("android.permission.READ_MEDIA_AUDIO")
                    )
                } else {
                    showNormalTip(binding.topBar, "裁剪时长最短1秒钟")
                }
            }
        }
    }

    private fun initEvent() {
        // Registered from doOnInit, before the screen starts, as the result API requires. Picking
        // the same path again keeps the current player state.
        val launcher = registerForActivityResult(MediaPickerContract()) {
            if (it.isPicker) {
                val mediaModel = it.first
                if (mMediaModel!!.path != mediaModel.path) {
                    mMediaModel = mediaModel
                    mIsPrepared = false
                    initMusic()
                }
            }
        }
        binding.llMusic.setOnClickListener {
            launcher.launch(MediaPickerParameter().audio())
        }
        // Decrements the index and re-enables the opposite button.
        binding.qibReduceSpeed.setOnClickListener {
            mSpeedPosition--
            binding.tvSpeedV.text = mSpeedData[mSpeedPosition].toString()
            binding.qibAddSpeed.isEnabled = true
            if (mSpeedPosition == 0) {
                binding.qibReduceSpeed.isEnabled = false
            }
        }
        binding.qibAddSpeed.setOnClickListener {
            mSpeedPosition++
            binding.tvSpeedV.text = mSpeedData[mSpeedPosition].toString()
            binding.qibReduceSpeed.isEnabled = true
            if (mSpeedPosition == mSpeedData.size - 1) {
                binding.qibAddSpeed.isEnabled = false
            }
        }
        // Each step is one semitone.
        binding.qibReduceTone.setOnClickListener {
            mTone--
            binding.tvToneV.text = mTone.toString()
            binding.qibAddTone.isEnabled = true
            if (mTone == -10) {
                binding.qibReduceTone.isEnabled = false
            }
        }
        binding.qibAddTone.setOnClickListener {
            mTone++
            binding.tvToneV.text = mTone.toString()
            binding.qibReduceTone.isEnabled = true
            if (mTone == 10) {
                binding.qibAddTone.isEnabled = false
            }
        }
    }

    private fun startSchedule() {
        if (!mIsStartScheduled) {
            mIsStartScheduled = true
            // Set before the call because stopSchedule does nothing while the flag is false, and
            // the first start still needs an executor.
            stopSchedule(false)
            mIsStartScheduled = true
            // stopSchedule(false) shuts down any previous executor and always leaves a new one in
            // mScheduled, which is what makes the !! below safe. It clears the flag, set again so
            // that onDestroy's stopSchedule(true) shuts this one down. Every tick only posts a
            // message, so all player and view access stays on the main thread.
            mScheduled!!.scheduleAtFixedRate(
                { mHandler.sendEmptyMessage(0) },
                0,
                50,
                TimeUnit.MILLISECONDS
            )
        }
    }

    /**
     * With isDestroy true no replacement executor is created, so nothing keeps ticking after
     * teardown.
     */
    private fun stopSchedule(isDestroy: Boolean) {
        if (mIsStartScheduled) {
            mIsStartScheduled = false
            try {
                mScheduled?.let {
                    it.shutdown()
                    mScheduled = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (!isDestroy) {
                    // Runs in finally, so a replacement exists even if shutdown threw.
                    mScheduled = ScheduledThreadPoolExecutor(2)
                }
            }
        }
    }

    /**
     * Called by the crop view with the range in milliseconds. The player seeks only when the start
     * moved. For start 2000 and end 9500, the labels show a length of 7500 ms and the seek bar max
     * becomes 7500.
     */
    override fun onUpdateTime(startTime: Int, endTime: Int) {
        if (mStartTime != startTime) {
            mStartTime = startTime
            mMediaPlayer.seekTo(mStartTime)
        }
        if (mEndTime != endTime) {
            mEndTime = endTime
        }
        binding.tvTime2.text = MediaUtils.transformTime(mEndTime - mStartTime)
        binding.tvCrop.text = "已选：" + binding.tvTime2.text.toString()
        binding.tvPlay.text = "播放：" + MediaUtils.transformTime(mStartTime)
        binding.sbMusic.max = mEndTime - mStartTime
    }

    /**
     * Posted to the top bar so the FFmpeg work starts from the main thread. Pitch goes first
     * because only changeTone trims to the range and can hand its output on to changeSpeed.
     */
    override fun adCloseCallBack() {
        super.adCloseCallBack()
        binding.topBar.post {
            if (mTone != 0) {
                changeTone()
            } else {
                changeSpeed(null)
            }
        }
    }

    /**
     * With no speed change the output goes straight to the audio folder. Otherwise it is written
     * to the temp cache, and changeSpeed deletes it once it has finished.
     */
    private fun changeTone() {
        showLoadingC("变调中")
        val savePath = if (mSpeedPosition == 0) {
            App.getContext().audioPath + "/" + FileUtils.getRandomFileName() + ".mp3"
        } else {
            App.getContext().cacheTempPath + "/" + FileUtils.getRandomFileName() + ".mp3"
        }
        val rxFFmpegCommandList = RxFFmpegCommandList()
        rxFFmpegCommandList.append("-i")
        rxFFmpegCommandList.append(mMediaModel!!.path)
        rxFFmpegCommandList.append("-ss")
        // Seconds with their milliseconds: a start of 2500 ms becomes 2.5, and a length of 3700 ms
        // becomes 3.7. Only this path trims to the selected range. changeSpeed reads the whole
        // file it is given.
        rxFFmpegCommandList.append((mStartTime / 1000.0).toString())
        rxFFmpegCommandList.append("-t")
        rxFFmpegCommandList.append(((mEndTime - mStartTime) / 1000.0).toString())
        rxFFmpegCommandList.append("-filter_complex")
        // asetrate raises the rate by 2^(mTone/12), which shifts pitch and tempo together, and
        // atempo by the inverse restores the length. At mTone 3, the factor is about 1.189, so
        // asetrate is about 57082 and atempo about 0.841.
        rxFFmpegCommandList.append("asetrate=48000*2^(${mTone}/12),atempo=1/2^(${mTone}/12)")
        rxFFmpegCommandList.append(savePath)

        // On finish it either saves and closes or passes the temp file to changeSpeed, which shows
        // its own loading state.
        mRxFFmpegSubscriber = object : RxFFmpegSubscriber() {
            override fun onFinish() {
                hideLoading()
                if (mSpeedPosition == 0) {
                    MediaUtils.refreshSystemMedia(mContext, savePath)
                    Toast.makeText(
                        this@SpeedActivity, "已保存", Toast.LENGTH_SHORT
                    ).show()
                    finish()
                } else {
                    changeSpeed(savePath)
                }
            }

            override fun onProgress(progress: Int, progressTime: Long) {
                println("Speed-Change-Tone-progress: $progress")
            }

            override fun onCancel() {
                println("Speed-Change-Tone-onCancel")
            }

            override fun onError(message: String?) {
                hideLoading()
                showErrorTip(binding.topBar, "音频有误或已被处理过！")
            }

        }
        RxFFmpegInvoke.getInstance().runCommandRxJava(rxFFmpegCommandList.build())
            .subscribe(mRxFFmpegSubscriber!!)
    }

    /**
     * A null or empty path reads the original file whole; otherwise it reads the tone output and
     * deletes that file when done.
     */
    private fun changeSpeed(path: String?) {
        showLoadingC("变速中")
        val savePath =
            App.getContext().audioPath + "/" + FileUtils.getRandomFileName() + ".mp3"
        val rxFFmpegCommandList = RxFFmpegCommandList()
        rxFFmpegCommandList.append("-i")
        if (null == path || path.isEmpty()) {
            rxFFmpegCommandList.append(mMediaModel!!.path)
        } else {
            rxFFmpegCommandList.append(path)
        }
        rxFFmpegCommandList.append("-filter_complex")
        // The entry's text becomes the filter value: index 3 gives atempo=1.5.
        rxFFmpegCommandList.append("atempo=${mSpeedData[mSpeedPosition]}")
        rxFFmpegCommandList.append(savePath)
        mRxFFmpegSubscriber = object : RxFFmpegSubscriber() {
            override fun onFinish() {
                hideLoading()
                FileUtils.delFile(path)
                MediaUtils.refreshSystemMedia(mContext, savePath)
                Toast.makeText(
                    this@SpeedActivity, "已保存", Toast.LENGTH_SHORT
                ).show()
                finish()
            }

            override fun onProgress(progress: Int, progressTime: Long) {
                println("Speed-progress: $progress")
            }

            override fun onCancel() {
                println("Speed-onCancel")
            }

            override fun onError(message: String?) {
                hideLoading()
                showErrorTip(binding.topBar, "音频有误或已被处理过！")
            }
        }
        RxFFmpegInvoke.getInstance().runCommandRxJava(rxFFmpegCommandList.build())
            .subscribe(mRxFFmpegSubscriber!!)
    }

    override fun onResume() {
        super.onResume()
        mMediaPlayer.seekTo(mMsec)
    }

    /**
     * Only a playing track saves its position, so a track already paused by the user keeps the
     * last saved value.
     */
    override fun onPause() {
        if (mMediaPlayer.isPlaying) {
            binding.qibPlay.setImageResource(R.mipmap.ic_play)
            mMsec = mMediaPlayer.currentPosition
            mMediaPlayer.pause()
        }
        super.onPause()
    }

    /**
     * The ticker is stopped first so no new ticks arrive. Ticks already queued bail out on
     * isDestroyed before touching the released player.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopSchedule(true)
        mRxFFmpegSubscriber?.dispose()
        mMediaPlayer.release()
    }
}
