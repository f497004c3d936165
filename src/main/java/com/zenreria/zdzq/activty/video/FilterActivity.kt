/*
 * Lets the user preview a video with a live filter and export a filtered MP4 copy. doOnInit loads
 * the path, builds the horizontal filter list and, once the video view supplies a SurfaceTexture,
 * starts a looping MediaPlayer on it. One ComproserParams is filled step by step: srcPath at init,
 * filter on each list pick, inputResolution when the player is prepared, and destPath at save.
 * doSave then hands it to Mp4Composer. Playback position is kept across pause and resume, and
 * onDestroy cancels any running export before releasing the player.
 */
package com.zenreria.zdzq.activty.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.doris.media.picker.utils.MediaUtils
import com.marvhong.videoeffect.ComproserParams
import com.marvhong.videoeffect.Resolution
import com.marvhong.videoeffect.composer.Mp4Composer
import com.marvhong.videoeffect.helper.MagicFilterFactory
import com.zenreria.zdzq.App
import com.zenreria.zdzq.activty.funcation.BaseFunActivity
import com.zenreria.zdzq.adapter.FilterAdapter2
import com.zenreria.zdzq.databinding.ActivityFunFilterBinding
import com.zenreria.zdzq.entity.FilterModel2
import com.zenreria.zdzq.util.FileUtils

import org.jetbrains.anko.startActivity

class FilterActivity : BaseFunActivity<ActivityFunFilterBinding>() {

    /**
     * Playback position in milliseconds, saved in onPause and restored in onResume.
     */
    private var msec = 0
    private val mediaPlayer = MediaPlayer()
    /**
     * Shared by the preview and the export, so the filter the user sees is the one that gets
     * saved.
     */
    private val comproserParams = ComproserParams()

    private lateinit var adapter: FilterAdapter2
    private var mp4Composer: Mp4Composer? = null

    override fun doOnInit() {

        val mBinding = binding

        initTopBar(mBinding.topBar, "视频滤镜")

        //没有视频时不做初始化
        if (!loadVideoPath())
            // Returning early skips the player and filter setup, so no surface callback is
            // registered.
            return

        comproserParams.srcPath = videoPath

        initFilter()

        showSecondPageAd_TwoBanner(mBinding.bannerView, mBinding.bannerView2)

        mBinding.videoView.init { surfaceTexture -> initVideo(surfaceTexture) }

    }

    private fun initFilter() {

        val mBinding = binding

        adapter = FilterAdapter2(FilterModel2.getVideoModel())

        // The filter is swapped only when updateCheckPosition returns true, and the same filter
        // object goes to both the preview and the export params.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (this.adapter.updateCheckPosition(position)) {
                comproserParams.filter = MagicFilterFactory.getFilter(this.adapter.getItem(position).type)
                mBinding.videoView.setFilter(comproserParams.filter)
            }
        }

        mBinding.recyclerFilter.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.recyclerFilter.adapter = adapter
        //取消item变化动画
        (mBinding.recyclerFilter.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =false

    }

    private fun initVideo(surfaceTexture: SurfaceTexture) {

        val mBinding = binding

        try {

            var isPrepared = false
            mediaPlayer.setDataSource(comproserParams.srcPath)
            val surface = Surface(surfaceTexture)
            mediaPlayer.setSurface(surface)
            // Only the local Surface wrapper is released once it has been handed to the player.
            surface.release()
            mediaPlayer.isLooping = true

            mediaPlayer.setOnPreparedListener { mp ->
                if (!isPrepared) {
                    isPrepared = true
                    mediaPlayer.start()
                    comproserParams.inputResolution = Resolution(mp.videoWidth, mp.videoHeight)
                    val layoutParams = mBinding.videoView.layoutParams
                    val videoWH = mp.videoWidth / mp.videoHeight.toFloat()
                    val playerWH = mBinding.videoView.width / mBinding.videoView.height.toFloat()
                    // Fits the view to the video's aspect ratio. For a 1920x1080 video in a
                    // 1080x1920 view, videoWH is 1.78 and playerWH is 0.56, so width stays 1080
                    // and height becomes 1080 / 1.78 = 607.
                    if (videoWH > playerWH) {
                        layoutParams.width = mBinding.videoView.width
                        layoutParams.height = (mBinding.videoView.width / videoWH).toInt()
                    } else {
                        layoutParams.width = (videoWH * mBinding.videoView.height).toInt()
                        layoutParams.height = mBinding.videoView.height
                    }
                    mBinding.videoView.layoutParams = layoutParams
                }
            }

            mediaPlayer.isLooping = true
            mediaPlayer.prepareAsync()

        } catch (e: Exception) {
            e.printStackTrace()
            runOnUiThread { Toast.makeText(this, "视频有误或不存在！", Toast.LENGTH_SHORT).show() }
        }

    }

    override fun onResume() {
        super.onResume()
        if (!mediaPlayer.isPlaying) {
            // Resumes from the position stored in onPause, which is 0 on the first resume.
            mediaPlayer.seekTo(msec)
            mediaPlayer.start()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mediaPlayer.isPlaying) {
            msec = mediaPlayer.currentPosition
            mediaPlayer.pause()
        }
    }

    override fun onDestroy() {
        // Any export is cancelled before the player is released so it does not keep writing after
        // the screen is gone.
        mp4Composer?.cancel()
        mediaPlayer.release()
        super.onDestroy()
    }

    override fun doSave() {

        // Position 0 is treated as the unfiltered entry, so there is nothing to export.
        if (adapter.baseCheckPosition == 0) {
            showNormalTip(binding.topBar, "未选择滤镜，无需保存")
            return
        }

        if (mediaPlayer.isPlaying)
            mediaPlayer.pause()

        showLoading("正在处理...")

        // A random file name under the app's video folder keeps repeated saves from overwriting
        // each other.
        comproserParams.destPath = App.getContext().videoPath + "/" + FileUtils.getRandomFileName() + ".mp4"

        mp4Composer = Mp4Composer(comproserParams)
                .listener(object : Mp4Composer.Listener {
                    override fun onProgress(progress: Double) {
                        println("doFilter---onProgress: $progress")
                    }

                    override fun onCompleted() {
                        println("doFilter---onCompleted")
                        // Listener callbacks are posted to the UI thread before any view or Toast
                        // is touched.
                        runOnUiThread {
                            hideLoading()
                            MediaUtils.refreshSystemMedia(mContext, comproserParams.destPath)
                            Toast.makeText(this@FilterActivity, "保存成功！可在系统相册查看~", Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    }

                    override fun onFailed(exception: Exception) {
                        println("doFilter---onFailed()")
                        runOnUiThread {
                            hideLoading()
                            // The partly written output file is deleted so a failed export leaves
                            // no broken video behind.
                            FileUtils.delFile(comproserParams.destPath)
                            showErrorTip(binding.topBar, "保存失败！视频可能被处理过")
                        }
                    }
                })
        mp4Composer?.start()
    }

    companion object {
        @JvmStatic
        fun show(context: Context?, path: String) {
            // Passes the path as the "videoPath" extra. A null context starts nothing.
            context?.startActivity<FilterActivity>("videoPath" to path)
        }
    }
}
