/*
 * Plays the chosen video and lets the user pick both a time range and a crop rectangle, then
 * exports a clipped and cropped copy with EpEditor. The first prepared callback fits the crop view
 * to the video's aspect ratio, gives it a blank bitmap of that size, and sets up the two-thumb
 * seek bar. The seek bar listener writes the range into start and end in whole seconds. doSave
 * scales the crop edges from view pixels to video pixels using videoWidth and videoHeight. onPause
 * saves the playback position in msec, and onResume and the prepared callback resume from it.
 */
package com.zenreria.zdzq.activty.funcation

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.doris.media.picker.utils.MediaUtils
import com.edmodo.cropper.adapter.CropAdapter
import com.edmodo.cropper.cropwindow.edge.Edge
import com.edmodo.cropper.model.CropModel
import com.zenreria.zdzq.App
import com.zenreria.zdzq.R
import com.zenreria.zdzq.databinding.ActivityFunCcBinding
import com.zenreria.zdzq.util.FileUtils
import kotlin.jvm.JvmStatic
import org.jetbrains.anko.startActivity

/**
 * 类描述：视频时长裁剪
 */
class CcActivity : BaseFunActivity<ActivityFunCcBinding>() {

    /**
     * Set at the end of the first prepared callback, so later prepares only seek and restart
     * playback instead of redoing layout and seek bar setup.
     */
    private var isPrepared = false

    // 当前播放的位置
    private var msec = 0
    /**
     * Video size in pixels from the MediaPlayer, filled on first prepare; doSave scales crop edges
     * by these, so they stay 0 until then.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    override fun doOnInit() {
        initTopBar(binding.topBar, "时长剪辑")
        if (!loadVideoPath()) return
        initView()
        showSecondPageAd_TwoBanner(binding.bannerView, binding.bannerView2)
    }

    private fun initView() {
        binding.videoView.setOnPreparedListener { mp: MediaPlayer ->
            if (!binding.videoView.isPlaying) {
                // Resumes from the position saved by onPause, or 0 on first launch.
                binding.videoView.seekTo(msec)
                binding.videoView.start()
            }
            if (isPrepared) return@setOnPreparedListener
            videoWidth = mp.videoWidth
            videoHeight = mp.videoHeight
            val params = binding.cropView.layoutParams
            // Fit the crop view inside its current bounds; e.g. a 1920x1080 video (ratio 1.78) in
            // a 1000x1000 view (ratio 1.0) is wider, so the view becomes 1000 by 1000/1.78 = 561.
            val videoRatio = videoWidth.toFloat() / videoHeight.toFloat()
            val ImageRatio = binding.cropView.width.toFloat() / binding.cropView.height.toFloat()
            if (videoRatio > ImageRatio) {//视频更宽则以控件宽度为准。
                params.width = binding.cropView.width
                params.height = (binding.cropView.width / videoRatio).toInt()
            } else {//否则以控件高度为准
                params.width = (videoRatio * binding.cropView.height).toInt()
                params.height = binding.cropView.height
            }
            binding.cropView.layoutParams = params
            // A transparent bitmap of the fitted size gives the crop view an image of the video's
            // shape to frame.
            binding.cropView.setImageBitmap(Bitmap.createBitmap(params.width, params.height, Bitmap.Config.ARGB_8888))

            binding.videoSeekBar.setSeekBarChangeListener { minValue: Int, maxValue: Int ->
                binding.tvTime1.text = MediaUtils.updateTime2(minValue)
                binding.tvTime2.text = MediaUtils.updateTime2(maxValue)
                // Seek bar values are in milliseconds because its max is mp.duration; integer
                // division truncates, so 12500 ms becomes 12 seconds.
                start = minValue / 1000
                end = maxValue / 1000
                binding.tvVideoCutterTime.text = MediaUtils.formatTimeUnit1("裁剪时长：", end, start)
            }
            // The range starts out as the whole video, and a minimum difference of 0 lets both
            // thumbs meet, giving end equal to start.
            binding.videoSeekBar.setMaxValue(mp.duration)
            binding.videoSeekBar.setLeftProgress(0)
            binding.videoSeekBar.setRightProgress(mp.duration)
            binding.videoSeekBar.setProgressMinDiff(0)
            isPrepared = true
        }
        playVideo(binding.videoView,videoPath)

        binding.recyclerCrop.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Picking a preset turns the fixed ratio on or off; the item's X:Y ratio is applied only
        // when it is fixed.
        val adapter: CropAdapter = CropAdapter().setCheckColor(ContextCompat.getColor(this, R.color.colorPrimary)).setListener { item: CropModel ->
            binding.cropView.setFixedAspectRatio(item.isFixAspectRatio)
            if (item.isFixAspectRatio) {
                binding.cropView.setAspectRatio(item.aspectRatioX, item.aspectRatioY)
            }
        }
        binding.recyclerCrop.adapter = adapter
    }

    /**
     * Range in seconds, written by the seek bar listener and used by doSave as the clip start and
     * length.
     */
    private var start = 0
    private var end = 0

    //裁剪边框的大小
    private var w = 0f
    private var h = 0f
    private var x = 0f
    private var y = 0f

    //重写导出功能
    override fun doSave() {
        showLoadingC("处理中...")

        // 渲染的是视频，但选择的比例不一样，因此需要处理 起点 宽宽高度的问题
        x = Edge.LEFT.coordinate * videoWidth / binding.cropView.width
        y = Edge.TOP.coordinate * videoHeight / binding.cropView.height
        w = Edge.RIGHT.coordinate * videoWidth / binding.cropView.width - x
        h = Edge.BOTTOM.coordinate * videoHeight / binding.cropView.height - y

        // 输出存储路径
        val destPath = App.getContext().videoPath
        val suffix = FileUtils.getRandomFileName()
        // Keeps the source extension, dot included, so the output has the same container type.
        val endName = videoPath.substring(videoPath.lastIndexOf("."))
        val outPath = "$destPath/video_$suffix$endName";
        val video = EpVideo(videoPath)
        // clip takes a start and a duration, so the length is end - start.
        video.clip(start, end - start)
        video.crop(w, h, x, y)
        EpEditor.exec(video, EpEditor.OutputOption(outPath), onEditorListenerShowVideo(outPath))
    }


    override fun onResume() {
        super.onResume()
        if (!binding.videoView.isPlaying) {
            binding.videoView.seekTo(msec)
            binding.videoView.start()
        }
    }

    override fun onPause() {
        // The position is saved only while playing, so a pause while already stopped keeps the
        // earlier msec.
        if (binding.videoView.isPlaying) {
            msec = binding.videoView.currentPosition
            binding.videoView.pause()
        }
        super.onPause()
    }

    companion object {
        /**
         * 启动视频编辑
         * @param context
         */
        @JvmStatic
        fun show(context: Context, path: String, title: String,issave: Boolean) {
            // Passes the path, title and save flag as the extras videoPath, title and isshow.
            context.startActivity<CcActivity>("videoPath" to path, "title" to title, "isshow" to issave)
        }
    }
}
