/*
 * Plays the chosen video and lets the user pick a speed factor from a popup list anchored to the
 * spinner text view, then exports a re-timed copy through EpEditor.changePTS. The spinner's text
 * is the only record of the choice: a click writes the label into it, and doSave parses that label
 * back into a float. The selected label is also moved to the front of mList. As in the other
 * editors, onPause stores the playback position in msec and onResume seeks back to it.
 */
package com.zenreria.zdzq.activty.funcation

import VideoHandle.EpEditor
import android.content.Context
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import com.zenreria.zdzq.App
import com.zenreria.zdzq.databinding.ActivityChangeSpeedBinding
import com.zenreria.zdzq.util.FileUtils
import kotlin.jvm.JvmStatic
import org.jetbrains.anko.startActivity

/**
 * 类描述：视频变速
 */
class ChangeSpeedActivity : BaseFunActivity<ActivityChangeSpeedBinding>() {

    private lateinit var listPopupWindow: ListPopupWindow
    private val mList: MutableList<String> = ArrayList()

    // 当前播放的位置
    private var msec = 0

    private var mediaPlayer:MediaPlayer?=null

    override fun doOnInit() {
        initTopBar(binding.topBar, "视频变速")
        if (!loadVideoPath())return
        initView()
        showSecondPageAd_TwoBanner(binding.bannerView,binding.bannerView2)
    }




    private fun initView() {

        // Each prepare restarts playback from msec and keeps the MediaPlayer reference.
        binding.videoView.setOnPreparedListener { mp ->
            if (!binding.videoView.isPlaying) {
                binding.videoView.seekTo(msec)
                binding.videoView.start()
            }
            mediaPlayer=mp
        }

        playVideo(binding.videoView,videoPath)

        // The labels double as data: doSave strips the suffix and parses the number, so each label
        // must be a number followed only by 倍 or 速.
        mList.add("0.5倍")
        mList.add("1倍")
        mList.add("1.5倍")
        mList.add("2倍")

        listPopupWindow = ListPopupWindow(this)
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, mList)
        listPopupWindow.setAdapter(adapter)

        listPopupWindow.setAnchorView(binding.spinner)
        listPopupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        listPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Modal, so touches outside dismiss the popup instead of reaching views below it.
        listPopupWindow.isModal = true

        binding.spinner.setOnClickListener {
            listPopupWindow.show()
        }
        listPopupWindow.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            binding.spinner.text = mList[position]
            // Moves the chosen label to index 0 of mList, the list the ArrayAdapter was built on.
            mList.add(0, mList.removeAt(position))
            listPopupWindow.dismiss()
        }

    }

    override fun doSave() {
        showLoadingC("处理中...")
        // 输出存储路径
        val destPath = App.getContext().videoPath
        val suffix = FileUtils.getRandomFileName()
        val endName = videoPath.substring(videoPath.lastIndexOf("."))
        val outPath = "$destPath/video_$suffix$endName";

        // For example "1.5倍" becomes "1.5" and then 1.5f, which is passed straight to changePTS as
        // the factor.
        var speed=binding.spinner.text.toString().replace("倍","").replace("速","").toFloat()
        // The factor is passed with PTS.ALL, and the result goes to a new file in the video path.
        EpEditor.changePTS(videoPath, outPath , speed, EpEditor.PTS.ALL, onEditorListenerShowVideo(outPath))

    }

    override fun onResume() {
        super.onResume()
        if (!binding.videoView.isPlaying) {
            binding.videoView.seekTo(msec)
            binding.videoView.start()
        }
    }

    override fun onPause() {
        if (binding.videoView.isPlaying) {
            // Resumed from msec in onResume and in the prepared callback.
            msec = binding.videoView .currentPosition //这里建立全局变量，用来保存视频当前位置。
            binding.videoView .pause()
        }
        super.onPause()
    }


    companion object{

        @JvmStatic
        fun show(context: Context, path: String, title: String,issave: Boolean) {
            // Passes the path, title and save flag as the extras videoPath, title and isshow.
            context.startActivity<ChangeSpeedActivity>("videoPath" to path, "title" to title,"isshow" to issave)
        }
    }
}
