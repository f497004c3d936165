/*
 * Lets the user trim two videos and join them into one. Two previews each get a range seek bar
 * once prepared, and the chosen bounds are kept as whole seconds in start1/end1 and start2/end2.
 * Saving runs a fixed chain: doSave reads both frame sizes off the UI thread and trims the first
 * video to a temporary file. On success doVideo2 trims the second, then joiner merges both at the
 * taller input's size. Any failure deletes the temporary files made so far and shows the same
 * error toast; success opens the result in SimplePlayer and finishes.
 */
package com.zenreria.zdzq.activty.video

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.content.Context
import android.media.MediaMetadataRetriever
import android.view.MotionEvent
import android.view.View
import com.doris.media.picker.utils.MediaUtils
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.zenreria.zdzq.App
import com.zenreria.zdzq.activty.SimplePlayer
import com.zenreria.zdzq.activty.funcation.BaseFunActivity
import com.zenreria.zdzq.databinding.ActivityFunJoinerBinding
import com.zenreria.zdzq.entity.SaveEvent
import com.zenreria.zdzq.util.FileUtils
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

// 视频拼接
class JoinerActivity : BaseFunActivity<ActivityFunJoinerBinding>() {
    /**
     * Trim bounds in whole seconds, truncated from the seek bars' millisecond values; the save
     * chain passes start and end minus start to clip.
     */
    var start1 = 0//开始时间
    var end1 = 0//结束时间
    var start2 = 0//开始时间
    var end2 = 0//结束时间
    /**
     * Output frame size for the merge, written by getSize on the worker thread and read later by
     * joiner.
     */
    private var w = 0
    private var h = 0
    /**
     * Playback positions in milliseconds that onResume seeks to; they stay 100 until onPause
     * records a position from a playing preview.
     */
    private var msec1 = 100
    private var msec2 = 100

    override fun doOnInit() {
        binding.apply {
            initTopBar(topBar, "视频拼接")
            // The views are wired only when loadVideoPaths returns true; everything after indexes
            // videoPaths[0] and videoPaths[1], so two paths are required.
            if (loadVideoPaths()) {
                initView()
                showSecondPageAd_TwoBanner(bannerView, bannerView2)

            }
        }
    }

    private fun initView() {
        initVideo1()
        initVideo2()
    }

    private fun initVideo1() {
        binding.videoView1.apply {
            // The seek bar is configured inside the prepared callback because the player's
            // duration, used as the range's upper bound in milliseconds, is only known once the
            // video is prepared.
            setOnPreparedListener {
                binding.sbRangeTime1.apply {
                    setOnRangeChangedListener(object : OnRangeChangedListener {
                        override fun onRangeChanged(
                            view: RangeSeekBar,
                            leftValue: Float,
                            rightValue: Float,
                            isFromUser: Boolean
                        ) {
                            binding.sbRangeTime1.leftSeekBar.indicatorText =
                                MediaUtils.updateTime2(leftValue.toLong())
                            binding.sbRangeTime1.rightSeekBar.indicatorText =
                                MediaUtils.updateTime2(rightValue.toLong())
                            // Integer truncation drops partial seconds: left 2500 and right 9900
                            // give start1 = 2 and end1 = 9, so the first video is clipped to 7
                            // seconds from second 2.
                            start1 = (leftValue / 1000).toInt()
                            end1 = (rightValue / 1000).toInt()
                            binding.tvVideoCutterTime1.text = MediaUtils.formatTimeUnit2(
                                "裁剪时长：",
                                rightValue.toLong(),
                                leftValue.toLong()
                            )

                        }

                        override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                        }

                        override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                        }

                    })


                    // The range spans 0 to the duration in milliseconds, and 1000f is passed as
                    // the minimum gap between the two handles, so a selection cannot be shorter
                    // than one second.
                    setRange(
                        0f,
                        it.duration.toFloat(),
                        1000f
                    )
                    setProgress(0f, it.duration.toFloat())
                }
            }
        }

        playVideo(binding.videoView1, videoPaths[0])
        // Lifting a finger on a playing preview pauses it and shows the play button again;
        // returning false leaves the event unconsumed so the view's own touch handling still runs.
        binding.videoView1.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (binding.videoView1.isPlaying) {
                    binding.videoView1.pause()
                    binding.ibPlay1.visibility = View.VISIBLE
                }
            }
            false
        }
        // Starting this preview pauses the other one first, so at most one preview plays at a time
        // after a tap.
        binding.ibPlay1.setOnClickListener {
            if (binding.videoView2.isPlaying) {
                binding.videoView2.pause()
                binding.ibPlay2.visibility = View.VISIBLE
            }
            binding.ibPlay1.visibility = View.GONE
            binding.videoView1.start()
        }
    }

    private fun initVideo2() {
        binding.videoView2.apply {
            // Unlike the first preview, this one only loads its path and waits for the play button
            // before starting.
            setVideoPath(videoPaths[1])
            setOnPreparedListener {
                binding.sbRangeTime2.apply {
                    setOnRangeChangedListener(object : OnRangeChangedListener {
                        override fun onRangeChanged(
                            view: RangeSeekBar,
                            leftValue: Float,
                            rightValue: Float,
                            isFromUser: Boolean
                        ) {
                            binding.sbRangeTime2.leftSeekBar.indicatorText =
                                MediaUtils.updateTime2(leftValue.toLong())
                            binding.sbRangeTime2.rightSeekBar.indicatorText =
                                MediaUtils.updateTime2(rightValue.toLong())
                            start2 = (leftValue / 1000).toInt()
                            end2 = (rightValue / 1000).toInt()
                            binding.tvVideoCutterTime2.text = MediaUtils.formatTimeUnit2(
                                "裁剪时长：",
                                rightValue.toLong(),
                                leftValue.toLong()
                            )

                        }

                        override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                        }

                        override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                        }

                    })

                    // Same millisecond range, one-second minimum gap and full initial selection as
                    // the first video's seek bar.
                    setRange(0f, it.duration.toFloat(), 1000f)
                    setProgress(0f, it.duration.toFloat())

                }

            }
            // The second preview loops on completion, as playVideo makes the first one do.
            setOnCompletionListener {
                binding.videoView2.seekTo(0)
                binding.videoView2.start()
            }
        }
        binding.videoView2.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (binding.videoView2.isPlaying) {
                    binding.videoView2.pause()
                    binding.ibPlay2.visibility = View.VISIBLE
                }
            }
            false
        }
        binding.ibPlay2.setOnClickListener {
            if (binding.videoView1.isPlaying) {
                binding.videoView1.pause()
                binding.ibPlay1.visibility = View.VISIBLE
            }
            binding.videoView2.start()
            binding.ibPlay2.visibility = View.GONE
        }
    }

    override fun doSave() {
        // The loading dialog stays up through all three encoding steps and is hidden only on a
        // failure or after the final merge.
        showLoading("处理中")

        thread {
            // getSize() reads file metadata, which blocks, so it runs on this worker thread before
            // any encoding starts. A file it cannot read ends the save as a failure.
            try {
                getSize()
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    hideLoading()
                    showToast("处理失败，可能格式不支持或已处理过！")
                }
                return@thread
            }
            // Temporary file for the trimmed first video; doVideo2 and joiner pass it along, and
            // it is deleted on failure or after a successful merge.
            val v1 =
                "${App.getContext().getVideoPath()}/vid_${FileUtils.getRandomFileName()}.mp4"
            val epVideo: EpVideo = EpVideo(videoPaths[0])
            epVideo.clip(start1, end1 - start1)// 裁剪视频
            // The encode is started from the UI thread, and its callbacks post back to the UI
            // thread before touching views or starting the next step.
            runOnUiThread {
                EpEditor.exec(
                    epVideo,
                    EpEditor.OutputOption(v1),
                    object : OnEditorListener {
                        override fun onSuccess() {
                            runOnUiThread {
                                doVideo2(v1)
                            }
                        }

                        override fun onFailure() {
                            runOnUiThread {
                                hideLoading()
                                // Only the first temporary file can exist at this point, so only
                                // it is deleted.
                                MediaUtils.deleteVideo(this@JoinerActivity, v1)
                                showToast("处理失败，可能格式不支持或已处理过！")
                            }
                        }

                        override fun onProgress(progress: Float) {
                            println("progress: $progress")
                        }
                    }
                )
            }
        }

    }

    /**
     * Second step of the save chain, run only after the first trim succeeded, with video1 being
     * that trimmed file. It trims the second source to its own temporary file and hands both paths
     * to joiner.
     */
    fun doVideo2(video1: String) {
        val path = App.getContext().getVideoPath()
        val v2 =
            "${path}/vid_${FileUtils.getRandomFileName()}.mp4"
        val epVideo: EpVideo = EpVideo(videoPaths[1])
        epVideo.clip(start2, end2 - start2)// 裁剪视频
        EpEditor.exec(
            epVideo,
            EpEditor.OutputOption(v2),
            object : OnEditorListener {
                override fun onSuccess() {
                    runOnUiThread {
                        joiner(video1, v2)
                    }
                }

                override fun onFailure() {
                    runOnUiThread {
                        hideLoading()
                        // The second output may be missing or partial here, but both paths are
                        // still passed for deletion.
                        deleteTempVideo(video1, v2)
                        showToast("处理失败，可能格式不支持或已处理过！")
                    }
                }

                override fun onProgress(progress: Float) {
                    println("progress: $progress")
                }
            }
        )
    }


    /**
     * Final step: merges the two trimmed files in order, first then second, into a new file in the
     * video folder, and cleans up the temporary inputs whether the merge succeeds or fails.
     */
    private fun joiner(video1: String, video2: String) {
        val path = App.getContext().getVideoPath()
        val v3 =
            "${path}/vid_${FileUtils.getRandomFileName()}.mp4"
        val epVideos: MutableList<EpVideo> = mutableListOf()
        epVideos.add(EpVideo(video1))
        epVideos.add(EpVideo(video2))
        // 统一输出尺寸
        val op = EpEditor.OutputOption(v3)
        // Both inputs are scaled to the single size chosen by getSize, since the merged output has
        // one frame size.
        op.setWidth(w)
        op.setHeight(h)

        EpEditor.merge(epVideos, op, object : OnEditorListener {
            override fun onSuccess() {
                runOnUiThread {
                    hideLoading()
                    deleteTempVideo(video1, video2)
                    // 刷新相册
                    MediaUtils.refreshSystemMedia(this@JoinerActivity, v3)
                    // The title is the file name after the last slash, for example vid_x.mp4 from
                    // a path ending in /vid_x.mp4.
                    val title = v3.substring(v3.lastIndexOf("/") + 1)
                    SimplePlayer.playVideo(this@JoinerActivity, title, v3)
                    showToast("保存成功~")
                    // Listeners on the default EventBus are told of the new file before this
                    // screen closes.
                    EventBus.getDefault().post(SaveEvent(v3))
                    finish()
                }
            }

            override fun onFailure() {
                runOnUiThread {
                    hideLoading()
                    deleteTempVideo(video1, video2)
                    showToast("处理失败，可能格式不支持或已处理过！")
                }
            }

            override fun onProgress(progress: Float) {
                println("progress: $progress")
            }
        })
    }

    /**
     * Removes the two trimmed intermediates; the merged result is never passed here.
     */
    private fun deleteTempVideo(video1: String, video2: String) {
        MediaUtils.deleteVideo(mContext, video1)
        MediaUtils.deleteVideo(mContext, video2)
    }

    /**
     * Reads width and height of both sources with one retriever, reusing it by switching the data
     * source. A missing metadata value makes the non-null assertion throw, and an unparsable one
     * makes toInt throw; doSave catches either and treats it as a failed save.
     */
    private fun getSize() {
        val retriever = MediaMetadataRetriever()
        // Released however the reads end.
        try {
            retriever.setDataSource(videoPaths[0])
            val w1 = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                .toInt()
            val h1 = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                .toInt()
            retriever.setDataSource(videoPaths[1])
            val w2 = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                .toInt()
            val h2 = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                .toInt()
            println("w1=$w1, h1=$h1")
            println("w2=$w2, h2=$h2")
            // The taller video decides the output size, and a tie goes to the second: 1080x1920
            // against 720x1280 gives 1080x1920, and equal heights take w2 and h2.
            if (h1 > h2) {
                w = w1
                h = h1
            } else {
                w = w2
                h = h2
            }
        } finally {
            retriever.release()
        }
    }

    /**
     * Seeks both previews to the stored positions, 100 ms on first show, so each shows a frame
     * instead of a blank view.
     */
    override fun onResume() {
        super.onResume()
        binding.videoView1.seekTo(msec1)
        binding.videoView2.seekTo(msec2)
    }

    /**
     * A position is saved only for a preview that is playing; a paused one keeps its earlier
     * stored value.
     */
    override fun onPause() {
        if (binding.videoView1.isPlaying) {
            msec1 = binding.videoView1.currentPosition
            binding.videoView1.pause()
            binding.ibPlay1.visibility = View.VISIBLE
        }
        if (binding.videoView2.isPlaying) {
            msec2 = binding.videoView2.currentPosition
            binding.videoView2.pause()
            binding.ibPlay2.visibility = View.VISIBLE
        }
        super.onPause()
    }

    /**
     * Entry point that starts this screen with the paths under "videoPaths" and the title under
     * "title"; a null context starts nothing.
     */
    companion object {
        @JvmStatic
        fun show(context: Context?, paths: List<String>, title: String) {
            if (context != null) {
                context.startActivity<JoinerActivity>(
                    "videoPaths" to paths,
                    "title" to title
                )
            }
        }
    }
}
