/*
 * Lets the user load an audio file, play it, mark a start and an end on a crop view, and cut that
 * span into a new mp3 with ffmpeg. initMusic resets and prepares the one shared MediaPlayer and
 * wires the play, seek and save controls. The crop view reports its bounds through onUpdateTime
 * into mStartTime and mEndTime. A 50 ms timer posts ticks to mHandler, which keeps playback and
 * the seek bar inside that span. Save asks for the audio read permission with a callback that
 * shows a video ad, and only adCloseCallBack starts the ffmpeg job.
 */
package com.zenreria.zdzq.activty.funcation

import android.Manifest
import android.annotation.SuppressLint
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
import com.zenreria.zdzq.databinding.ActivityCropBinding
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

class CropActivity : AdActivity<ActivityCropBinding>(), CropView.Listener {

    private lateinit var mMediaModel: MediaModel

    /**
     * One player serves the whole screen. It is reset for each new file and released in onDestroy.
     */
    private val mMediaPlayer = MediaPlayer()

    /**
     * True while the seek bar is being dragged. mHandler skips its ticks then, so the timer does
     * not overwrite the thumb under the finger.
     */
    private var mIsTrackingTouch = false
    /**
     * Makes the prepared listener's setup run once per file. The picker clears it before
     * reloading.
     */
    private var mIsPrepared = false //是否加载好了

    /**
     * Both bounds are in milliseconds. Seek bar progress is measured from mStartTime: with start
     * 2000 and the player at 3500, progress is 1500.
     */
    private var mStartTime = 0 //开始时间
    private var mEndTime = 0 //结束时间

    private var mIsStartScheduled = false //是否已经启动了定时器
    /**
     * Replaced by stopSchedule(false) and left null by stopSchedule(true).
     */
    private var mScheduled: ScheduledThreadPoolExecutor? = null

    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Also skipped once the screen is destroyed and the player released.
            if (mIsTrackingTouch || isDestroyed) { //用户正在拖动进度条
                return
            }
            val nowMsec = mMediaPlayer.currentPosition
            // Inside the span while playing: only the label and the bar move. For example, start
            // 1000, end 9000 and position 4000 set progress 3000.
            if (mMediaPlayer.isPlaying && nowMsec < mEndTime) {
                binding.tvPlay.text = "播放：" + MediaUtils.transformTime(nowMsec)
                binding.sbMusic.progress = nowMsec - mStartTime
            } else if (mMediaPlayer.isPlaying || nowMsec >= mEndTime) {
                // Past the selection end, or ended at it: back to the start. A user's pause keeps
                // its position.
                if (mMediaPlayer.isPlaying) {
                    mMediaPlayer.pause()
                }
                mMediaPlayer.seekTo(mStartTime)
                binding.qibPlay.setImageResource(R.mipmap.ic_play)
                binding.tvPlay.text = "播放：" + MediaUtils.transformTime(mStartTime)
                binding.sbMusic.progress = 0
            }
        }
    }

    companion object {
        /**
         * Passes the model under the "Model" key. A null context starts nothing.
         */
        fun show(context: Context?, model: MediaModel) {
            context?.startActivity<CropActivity>("Model" to model)
        }
    }

    override fun doOnInit() {
        binding.topBar.setTitle("裁剪")
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }

        // Without a model the screen closes at once.
        val model = intent.getParcelableExtra<MediaModel>("Model") ?: return finish()
        mMediaModel = model

        initMusic()

        //禁用侧滑返回
        val content = findViewById<View>(android.R.id.content) as? ViewGroup
        val swipeBackLayout = content?.getChildAt(0)
        if (swipeBackLayout is SwipeBackLayout) {
            swipeBackLayout.setEnableSwipeBack(false)
        }

        // Deferred to the view's message queue instead of running during doOnInit.
        binding.cropView.post { binding.cropView.refreshView() }

        //选择音乐
        val launcher = registerForActivityResult(MediaPickerContract()) { result ->
            if (result.isPicker) {
                val model = result.first
                // Picking the same path again keeps the current state. Any other file is reloaded
                // from scratch.
                if (mMediaModel.path != model.path) {
                    mMediaModel = model
                    mIsPrepared = false
                    initMusic()
                }
            }
        }
        binding.llMusic.setOnClickListener { launcher.launch(MediaPickerParameter().audio()) }

        //横幅广告
        showSecondPageAd_TwoBanner(binding.bannerView, binding.bannerView2)
    }

    /**
     * 初始化歌曲信息
     */
    private fun initMusic() {
        // Returns the player to its idle state, because setDataSource is only accepted there.
        mMediaPlayer.reset()
        // A file the player cannot open or decode is reported; unprepared, it can't be saved.
        try {
            mMediaPlayer.setDataSource(mMediaModel.path)
            mMediaPlayer.isLooping = false
            mMediaPlayer.prepare()
        } catch (e: Exception) {
            showErrorTip(binding.topBar, "音频有误或已被处理过！")
        }

        //音频加载好后的回调
        mMediaPlayer.setOnPreparedListener {
            if (!mIsPrepared) {
                val time = MediaUtils.transformTime(mMediaPlayer.duration)
                binding.tvCrop.text = "已选：$time"
                binding.tvPlay.text = "播放：00:00:00"
                binding.tvAll.text = "全部：$time"
                binding.tvTime1.text = "00:00:00"
                binding.tvTime2.text = time
                binding.sbMusic.max = mMediaPlayer.duration
                binding.sbMusic.progress = 0
                // Hands the crop view the full duration and this activity as the receiver of
                // onUpdateTime.
                binding.cropView.setListener(mMediaPlayer.duration, this)
                // The initial selection is the whole track.
                mEndTime = mMediaPlayer.duration

                mIsPrepared = true
            }
        }

        //播放完成后的回调
        mMediaPlayer.setOnCompletionListener { binding.qibPlay.setImageResource(R.mipmap.ic_play) }

        binding.tvTitle.text = mMediaModel.name

        //播放按钮点击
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

        //进度条拖动事件
        binding.sbMusic.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvTime1.text = MediaUtils.transformTime(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mIsTrackingTouch = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mIsTrackingTouch = false
                // Progress is relative to the span, so mStartTime is added back to get an absolute
                // player position.
                mMediaPlayer.seekTo(binding.sbMusic.progress + mStartTime)
            }
        })

        //保存音频
        binding.qibSave.setOnClickListener {
            // Selections shorter than 1000 ms are refused, so the -t value passed to ffmpeg is at
            // least 1.
            if (mEndTime - mStartTime < 1000) {
                showNormalTip(binding.topBar, "裁剪时长最短1秒钟")
                return@setOnClickListener
            }
            // The grant callback only shows the ad. The save itself waits for the ad to close.
            MyPermissionsUtils.requestPermissionsTurn(this.mActivity, "选择音频用于音频裁剪", {
                showVideoAd()
            }, Manifest.permission.READ_MEDIA_AUDIO)
        }
    }

    /**
     * 启动定时任务
     */
    private fun startSchedule() {
        // Setting the flag first is required: stopSchedule returns at once while the flag is
        // false, so this order makes it shut down any old executor and create the fresh one that
        // the next line dereferences. It clears the flag, so the flag is set again for onDestroy's
        // stopSchedule(true) to shut this executor down.
        if (mIsStartScheduled)
            return
        mIsStartScheduled = true
        stopSchedule(false)
        mIsStartScheduled = true
        // Sends an empty message to mHandler immediately and then every 50 ms.
        mScheduled!!.scheduleAtFixedRate(
            { mHandler.sendEmptyMessage(0) }, 0, 50, TimeUnit.MILLISECONDS
        )
    }

    /**
     * 停止定时器
     */
    private fun stopSchedule(isRelease: Boolean) {
        // Does nothing if no timer has been started.
        if (!mIsStartScheduled)
            return
        mIsStartScheduled = false
        try {
            mScheduled?.shutdown()
            mScheduled = null
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // When releasing, mScheduled stays null and no new executor is made.
            if (isRelease)
                return
            mScheduled = ScheduledThreadPoolExecutor(2)
        }
    }

    /**
     * 裁剪时间更新
     */
    override fun onUpdateTime(startTime: Int, endTime: Int) {
        // Seeks only when the start moves, so dragging just the end bound does not interrupt
        // playback.
        if (mStartTime != startTime) {
            mStartTime = startTime
            mMediaPlayer.seekTo(startTime)
        }

        if (mEndTime != endTime) {
            mEndTime = endTime
        }

        val times = MediaUtils.transformTime(mEndTime - mStartTime)
        binding.tvTime2.text = times
        binding.tvCrop.text = "已选：$times"
        binding.tvPlay.text = "播放：" + MediaUtils.transformTime(mStartTime)

        // The bar now spans only the selection. For example, start 2000 and end 8000 give max
        // 6000.
        binding.sbMusic.max = mEndTime - mStartTime
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // The save is posted to the top bar's queue instead of running inside the ad callback.
        binding.topBar.post {
            save()
        }
    }

    private var mRxFFmpegSubscriber: RxFFmpegSubscriber? = null

    /**
     * 保存
     */
    private fun save() {
        showLoadingC("裁剪中")
        // Output goes to the app's audio folder under a random name.
        val savePath = App.getContext().getAudioPath() + "/" + FileUtils.getRandomFileName() + ".mp3"
        val commandList = RxFFmpegCommandList()
        commandList.append("-i")
        commandList.append(mMediaModel.path)
        commandList.append("-ss")
        // Milliseconds are kept, e.g. start 2500 and end 5900 give -ss 2.5 and -t 3.4.
        commandList.append((mStartTime / 1000.0).toString()) // 开始时间（秒）
        commandList.append("-t")
        commandList.append(((mEndTime - mStartTime) / 1000.0).toString()) // 时长（秒）
        commandList.append(savePath)
        // Kept in a field so onDestroy can dispose of a job that is still running.
        mRxFFmpegSubscriber = object : RxFFmpegSubscriber() {
            override fun onFinish() {
                hideLoading()
                // Registers the new file with the system media library before the screen closes.
                MediaUtils.refreshSystemMedia(mContext, savePath)
                Toast.makeText(this@CropActivity, "已保存", Toast.LENGTH_SHORT).show()
                this@CropActivity.finish()
            }

            override fun onProgress(progress: Int, progressTime: Long) {
                println("Crop-progress: $progress")
            }

            override fun onCancel() {
                println("Crop-onCancel")
            }

            // On failure the loading view is hidden and the screen stays open, so the user can
            // adjust and retry.
            override fun onError(message: String) {
                hideLoading()
                showErrorTip(binding.topBar, "音频有误或已被处理过！")
            }
        }
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandList.build()).subscribe(mRxFFmpegSubscriber)
    }

    /**
     * Only updated when onPause finds the player playing. Otherwise onResume seeks back to the
     * last saved value, 0 at first.
     */
    private var mMsec: Int = 0 //暂停时的播放位置（毫秒）
    override fun onResume() {
        super.onResume()
        mMediaPlayer.seekTo(mMsec)
    }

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
        // Passing true shuts the executor down without creating a replacement.
        stopSchedule(true)
        mRxFFmpegSubscriber?.dispose()
        mMediaPlayer.release()
    }
}
