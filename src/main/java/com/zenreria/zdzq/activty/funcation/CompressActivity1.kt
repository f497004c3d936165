/*
 * Offers six compression presets in a three-column grid and re-encodes the selected video (mVideo)
 * with ffmpeg through RxFFmpeg into a new mp4. The adapter's baseCheckPosition holds the chosen
 * preset; doOnInit sets it to the first entry, item clicks update it, and doExport turns it into
 * an x264 CRF value. The export result is reported through the subscriber built for the output
 * path. doVideoSuccess and doVideoFail then show the outcome.
 */
package com.zenreria.zdzq.activty.funcation

import android.content.Context
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.doris.media.picker.utils.MediaUtils
import com.zenreria.zdzq.App
import com.zenreria.zdzq.R
import com.zenreria.zdzq.adapter.BaseCheckPositionAdapter
import com.zenreria.zdzq.databinding.ActivityFunCompress1Binding
import com.zenreria.zdzq.util.FileUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import org.jetbrains.anko.startActivity
import android.widget.TextView

/**
 * 简介：视频压缩Activity
 */

class CompressActivity1 : BaseFunctionActivity<ActivityFunCompress1Binding>() {



    private lateinit var mCompressAdapter: BaseCheckPositionAdapter<String, BaseViewHolder>

    override fun doOnInit() {
        super.init()
        binding.topBar.setTitle("视频压缩")
        showSecondPageAd_TwoBanner(binding.bannerView,binding.bannerView2)
        val compressTypes = arrayListOf<String>("超清+","超清","高清+","高清","标清","流畅")
        // Anonymous adapter whose init block selects index 0, the highest-quality preset, before
        // any click.
        mCompressAdapter = object : BaseCheckPositionAdapter<String, BaseViewHolder>(R.layout.item_compress_vid, compressTypes) {
            init {
                baseCheckPosition = 0
            }

            override fun convert(holder: BaseViewHolder, item: String) {
                val itemTV = holder.getView<TextView>(R.id.tv_item)
                itemTV.text = item

                // Only the row whose index equals the checked position gets the selected
                // background; the labels are distinct, so getItemPosition finds each row's own
                // index.
                if (baseCheckPosition == getItemPosition(item)) {
                    itemTV.setBackgroundResource(R.mipmap.ic_compress_sel)
                } else {
                    itemTV.setBackgroundResource(R.mipmap.ic_compress_nor)
                }
            }
        }
        // A click passes the tapped index as the new checked position.
        mCompressAdapter.setOnItemClickListener{ _, _, i ->
            mCompressAdapter.updateCheckPosition(i)
        }
        binding.recyclerCompress.layoutManager = GridLayoutManager(mContext,3)
        (binding.recyclerCompress.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        binding.recyclerCompress.adapter = mCompressAdapter
    }

    override fun doExport() {
        showProgressDialog("正在导出")
        // The output is always an .mp4 with a random name, whatever the input's format.
        val path = App.getContext().videoPath + "/VID_"+ FileUtils.getRandomFileName() + ".mp4"
        val commandList = RxFFmpegCommandList()
        commandList.append("-i").append(mVideo)  // 输入视频
        commandList.append("-c:v").append("libx264")  //视频压缩编码
        // CRF is 30 plus the preset index, so 超清+ (index 0) gives 30 and 流畅 (index 5) gives 35; a
        // higher x264 CRF means lower quality and a smaller file.
        commandList.append("-crf").append((30+mCompressAdapter.baseCheckPosition).toString()) // 压缩质量
        // Audio is copied unchanged; only the video stream is re-encoded.
        commandList.append("-c:a").append("copy")
        commandList.append(path)
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(commandList.build())
            .subscribe(getRxFFmpegSubscriber(path))

    }

    override fun doVideoFail(message: String?) {
        val builder = QMUIDialog.MessageDialogBuilder(mContext)
        // A null or empty message falls back to the default failure text.
        builder.setMessage(if (message.isNullOrEmpty()) "压缩失败，视频有误或格式不支持！" else message)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .addAction("确定") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun doVideoSuccess(savePath: String) {
        // Asks the system media index to pick up the new file, then closes the screen.
        MediaUtils.refreshSystemMedia(mContext, savePath)
        Toast.makeText(this, "导出成功~", Toast.LENGTH_SHORT).show()
        finish()
    }

    companion object {
        /**
         * 启动视频编辑
         * @param context
         */
        fun show(context: Context?, media: String) {
            // Passes the video path as the extra Video; with a null context nothing is started.
            context?.startActivity<CompressActivity1>("Video" to media)
        }
    }
}
