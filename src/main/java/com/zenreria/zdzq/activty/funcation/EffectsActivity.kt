/*
 * Applies one effect from a horizontal FilterAdapter list to the whole video with the VideoEffect
 * library's Mp4Composer. The video path, playback, loading dialog and the result handler from
 * onEditorListenerShowVideo come from BaseFunActivity. The composer is held in a field so
 * onDestroy can cancel a run still in progress when the screen closes.
 */
package com.zenreria.zdzq.activty.funcation

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.marvhong.videoeffect.ComproserParams
import com.marvhong.videoeffect.composer.Mp4Composer
import com.marvhong.videoeffect.helper.MagicFilterFactory
import com.zenreria.zdzq.App
import com.zenreria.zdzq.adapter.FilterAdapter
import com.zenreria.zdzq.databinding.ActivityEffectsBinding
import com.zenreria.zdzq.util.FileUtils
import org.jetbrains.anko.startActivity

/**
 * 视频效果: the chosen effect is written over the video by the VideoEffect composer; 倒放 opens
 * InvertedActivity with the same video.
 */
class EffectsActivity : BaseFunActivity<ActivityEffectsBinding>() {

    private lateinit var adapter: FilterAdapter
    private var mp4Composer: Mp4Composer? = null

    override fun doOnInit() {
        initTopBar(binding.topBar, "视频效果")
        // When loadVideoPath reports false, set-up stops here.
        if (!loadVideoPath())
            return
        playVideo(binding.videoView, videoPath)
        adapter = FilterAdapter(Color.YELLOW)
        adapter.setOnItemClickListener { _, _, position -> adapter.updateCheckPosition(position) }
        binding.recyclerFilter.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerFilter.adapter = adapter
        // 倒放 passes the unchanged source path, not an edited result.
        binding.btnInverted.setOnClickListener { InvertedActivity.show(this, videoPath) }
    }

    override fun doSave() {
        // Position 0 is NONE: nothing would change.
        if (adapter.baseCheckPosition == 0) {
            showNormalTip(binding.topBar, "未选择效果，无需保存")
            return
        }
        binding.videoView.pause()
        showLoading("正在处理...")
        val params = ComproserParams()
        params.srcPath = videoPath
        // Random name in the app's video folder, the folder MyWorksActivity lists.
        params.destPath = App.getContext().videoPath + "/video_" + FileUtils.getRandomFileName() + ".mp4"
        // getFilter maps the checked entry's filterType to the filter the composer applies.
        params.filter = MagicFilterFactory.getFilter(adapter.getCheckData().filterType)
        // Success and failure go the way of the EpMedia screens (SaveEvent, SimplePlayer).
        val result = onEditorListenerShowVideo(params.destPath)
        mp4Composer = Mp4Composer(params).listener(object : Mp4Composer.Listener {
            // Progress is ignored, so the loading dialog shows no percentage.
            override fun onProgress(progress: Double) {}

            override fun onCompleted() = result.onSuccess()

            override fun onFailed(exception: Exception) = result.onFailure()
        })
        mp4Composer?.start()
    }

    override fun onDestroy() {
        // The ?. makes this a no-op when no save was started.
        mp4Composer?.cancel()
        super.onDestroy()
    }

    companion object {
        fun show(context: Context, path: String) {
            context.startActivity<EffectsActivity>("videoPath" to path)
        }
    }
}
