/*
 * Plays the chosen video under a drawing layer and lets the user pick a pen colour, switch to an
 * eraser and set stroke width. It then burns the drawing into a new video with an ffmpeg-style
 * overlay command run by EpEditor. On the first prepared callback the drawing view is resized to
 * the video's aspect ratio and the video size is stored, and doSave later scales the drawn bitmap
 * back up by that size. The playback position is kept in msec across pause and resume. Bitmap and
 * file work in doSave runs on a background thread, and the command is started back on the UI
 * thread.
 */
package com.zenreria.zdzq.activty.funcation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zenreria.zdzq.App
import com.zenreria.zdzq.R
import com.zenreria.zdzq.adapter.PictureColorAdapter
import com.zenreria.zdzq.databinding.ActivityFunGraffitiBinding
import com.zenreria.zdzq.util.FileUtils
import com.zenreria.zdzq.util.ImageUtils
import com.zenreria.zdzq.util.ThisUtils
import kotlin.concurrent.thread
import kotlin.jvm.JvmStatic
import VideoHandle.EpEditor
import Jni.VideoUitls
import org.jetbrains.anko.startActivity

/**
 * 视频涂鸦
 */
class GraffitiActivity : BaseFunActivity<ActivityFunGraffitiBinding>() {
    /**
     * Source video size in pixels, set in the prepared callback and read by doSave for the scale
     * factor; both stay 0 until that callback runs.
     */
    var videoWidth = 0
    var videoHeight = 0
    /**
     * Makes the resize run once, so later prepared callbacks only seek and restart playback.
     */
    private var isPrepared = false
    /**
     * Playback position in milliseconds, stored in onPause and used to seek back to the same spot.
     */
    private var msec = 0
    override fun doOnInit() {
        initTopBar(binding.topBar,"视频涂鸦")
        if(loadVideoPath()){
            initView()
            showSecondPageAd_TwoBanner(binding.bannerView, binding.bannerView2)
        }
    }
    private fun initView(){
        binding.videoView.setOnPreparedListener {
            if (!binding.videoView.isPlaying){
                binding.videoView.seekTo(msec)
                binding.videoView.start()
            }
            if (isPrepared)return@setOnPreparedListener
            videoWidth = it.videoWidth
            videoHeight = it.videoHeight
            val graffitiView = binding.graffitiView
            var layoutParams = graffitiView.layoutParams
            // Fit the drawing area to the video's aspect ratio
            val videoProportion = videoWidth.toFloat() / videoHeight
            // The video is wider than the view, so the width is kept and the height shrinks.
            // Example: a 1920x1080 video (1.78) in a 1080x1200 view (0.9) gives 1080x607;
            // otherwise the height is kept and the width shrinks.
            if (videoProportion > graffitiView.width.toFloat() / graffitiView.height.toFloat()) {
                layoutParams.width = graffitiView.width
                layoutParams.height = (graffitiView.width / videoProportion).toInt()
            } else {
                layoutParams.width = (graffitiView.height * videoProportion).toInt()
                layoutParams.height = graffitiView.height
            }
            graffitiView.layoutParams = layoutParams
            isPrepared = true
        }
        playVideo(binding.videoView,videoPath)
        initGraffiti()
    }
    private fun initGraffiti(){
        // The pen starts black until a colour in the list is picked; the colour changes only when
        // updateCheckPosition returns true.
        binding.graffitiView.setColor(Color.BLACK)
        var adapter = PictureColorAdapter(ThisUtils.getColor())
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.updateCheckPosition(position)){
                binding.graffitiView.setColor(adapter.checkData)
            }
        }
        binding.recyclerGraffiti.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        (binding.recyclerGraffiti.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerGraffiti.adapter = adapter
        binding.ibGraffitiRubber.setOnClickListener {
            binding.ibGraffitiRubber.isSelected = !binding.ibGraffitiRubber.isSelected
            binding.graffitiView.isEraser = binding.ibGraffitiRubber.isSelected
            // The bar is offset by 5, so progress 0 means width 5. Switching modes shows the
            // stored width for the new mode, e.g. an eraser width of 20 sets progress 15.
            binding.seekBarGraffiti.progress = if (binding.ibGraffitiRubber.isSelected){
                binding.ibGraffitiRubber.setImageResource(R.mipmap.ic_graffiti_rubber_select)
                binding.graffitiView.eraserWidth
            }else{
                binding.ibGraffitiRubber.setImageResource(R.mipmap.ic_graffiti_rubber)
                binding.graffitiView.graffitiWidth
            }.toInt() - 5
        }
        binding.seekBarGraffiti.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvGraffitiSize.text = "粗细：${progress + 5}"
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // The width is applied only when the drag ends, and it goes to the eraser or the pen
            // depending on which mode is active.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (binding.graffitiView.isEraser){
                    binding.graffitiView.eraserWidth = binding.seekBarGraffiti.progress + 5f
                }else{
                    binding.graffitiView.graffitiWidth = binding.seekBarGraffiti.progress + 5f
                }
            }
        })
    }
    override fun doSave() {
        // Nothing has been drawn, so the user gets a tip and no file is written.
        if (!binding.graffitiView.isPaint){
            showNormalTip(binding.topBar,"未添加涂鸦，无需保存")
            return
        }
        if (binding.videoView.isPlaying){
            binding.videoView.pause()
        }
        showLoading("")
        thread {
            val paintBitmap = binding.graffitiView.getPaintBit()
            var matrix = Matrix()
            // Scale the drawing up to the video's resolution before overlaying
            matrix.postScale(videoWidth * 1.0F / paintBitmap.width, videoHeight * 1.0F / paintBitmap.height)
            val bmp = Bitmap.createBitmap(paintBitmap, 0, 0, paintBitmap.width, paintBitmap.height, matrix, true)
            val path = ImageUtils.saveBitmapPNG(this@GraffitiActivity, bmp, App.getContext().getCacheTempPath())
            // Keeps the source extension with its dot, e.g. ".mp4", so the result uses the same
            // container type.
            val videoType = videoPath.substring(videoPath.lastIndexOf("."))
            val resultPath = App.getContext().getVideoPath() + "/" + FileUtils.getRandomFileName() + videoType
            // overlay without x/y puts the PNG at the top-left. Because it is video-sized, it
            // covers the whole frame. An argument list, so paths with spaces stay whole.
            val cmd = arrayOf("-i", videoPath, "-i", path, "-filter_complex", "overlay", resultPath)
            // The command is started from the UI thread, and the path of the finished video goes
            // to the result listener.
            runOnUiThread {
                EpEditor.execCmd(cmd, VideoUitls.getDuration(videoPath), onEditorListenerShowVideo(resultPath))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!binding.videoView.isPlaying){
            binding.videoView.seekTo(msec)
            binding.videoView.start()
        }
    }

    /**
     * The position is saved before pausing, so onResume can seek back to it.
     */
    override fun onPause() {
        if (binding.videoView.isPlaying){
            msec = binding.videoView.currentPosition
            binding.videoView.pause()
        }
        super.onPause()
    }
    companion object {
        @JvmStatic
        fun show(context: Context, path: String, title:String, issave: Boolean ) {
            context.startActivity<GraffitiActivity>(
                    Pair("videoPath" , path),
                    Pair("title" , title),
                    Pair("isshow" , issave),
            )
        }
    }
}
