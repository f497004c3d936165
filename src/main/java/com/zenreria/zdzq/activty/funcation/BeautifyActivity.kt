/*
 * Takes the video path from BaseFunctionActivity, previews it, and lets the user pick one of eight
 * looks in a horizontal list. On export it pauses the preview and runs ffmpeg as -i source -vf
 * filter output into a new mp4 in the app's video folder; success refreshes the media store,
 * toasts and closes, failure shows a tip and stays.
 */
package com.zenreria.zdzq.activty.funcation

import android.content.Context
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.doris.media.picker.utils.MediaUtils
import com.zenreria.zdzq.App
import com.zenreria.zdzq.R
import com.zenreria.zdzq.adapter.FilterdzxcAdapter
import com.zenreria.zdzq.databinding.ActivityBeautifyBinding
import com.zenreria.zdzq.entity.FilterModel
import com.zenreria.zdzq.util.FileUtils
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import org.jetbrains.anko.startActivity

/**
 * 视频调色 (mode 1) / 视频美化 (mode 2): the chosen look is written over the whole video by ffmpeg.
 */
class BeautifyActivity : BaseFunctionActivity<ActivityBeautifyBinding>() {

    /**
     * Each look pairs a label and swatch colour with the -vf string handed verbatim to ffmpeg;
     * list order is display order.
     */
    private val adapter = FilterdzxcAdapter(listOf(
        FilterModel("美白", R.color.look_whiten, "eq=brightness=0.08:saturation=1.1"),
        FilterModel("磨皮", R.color.look_smooth, "smartblur=lr=2:ls=0.6"),
        FilterModel("鲜艳", R.color.look_vivid, "eq=saturation=1.6"),
        FilterModel("清新", R.color.look_fresh, "colorbalance=gs=0.05:bs=0.1,eq=brightness=0.04"),
        FilterModel("暖阳", R.color.look_warm, "colortemperature=temperature=4500"),
        FilterModel("冷调", R.color.look_cool, "colortemperature=temperature=9000"),
        FilterModel("复古", R.color.look_vintage, "curves=preset=vintage"),
        FilterModel("黑白", R.color.look_mono, "hue=s=0")
    ))

    override fun doOnInit() {
        super.init()
        // Any mode but 2, including a missing extra read as 1, gets the 视频调色 title; both modes
        // share the same looks.
        binding.topBar.setTitle(if (intent.getIntExtra("mode", 1) == 2) "视频美化" else "视频调色")
        // A tap only moves the check; the chosen look is read at export time through getCheckData.
        adapter.setOnItemClickListener { _, _, position -> adapter.updateCheckPosition(position) }
        binding.recyclerFilter.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerFilter.adapter = adapter
        binding.videoView.setVideoPath(mVideo)
        binding.videoView.start()
    }

    override fun doExport() {
        binding.videoView.pause()
        showProgressDialog("正在导出")
        val path = App.getContext().videoPath + "/VID_" + FileUtils.getRandomFileName() + ".mp4"
        val commandList = RxFFmpegCommandList()
            .append("-i").append(mVideo)
            .append("-vf").append(adapter.getCheckData().vf)
            .append(path)
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(commandList.build())
            .subscribe(getRxFFmpegSubscriber(path))
    }

    override fun doVideoSuccess(savePath: String) {
        // Registering the file with the media scanner is what lets it show up in the gallery the
        // toast names.
        MediaUtils.refreshSystemMedia(mContext, savePath)
        Toast.makeText(this, "保存成功！可在系统相册查看~", Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun doVideoFail(message: String?) {
        // The ffmpeg message is dropped; every failure shows this one tip.
        showErrorTip(binding.topBar, "处理失败，可能格式不支持或已处理过！")
    }

    companion object {
        fun start(context: Context, path: String, mode: Int) {
            context.startActivity<BeautifyActivity>("Video" to path, "mode" to mode)
        }
    }
}
