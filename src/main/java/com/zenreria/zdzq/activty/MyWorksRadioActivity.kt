/*
 * Lists the audio files of the app's audio folder, newest first, by file name, and plays a tapped
 * file through the screen's single MediaPlayer, which onDestroy releases. The list is built once
 * when the screen opens.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.media.MediaPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityMyWorksBinding
import com.zenreria.zdzq.util.FileUtils
import org.jetbrains.anko.startActivity
import java.io.File

/**
 * The audio files saved in App.getAudioPath(), newest first; a tap plays one.
 */
class MyWorksRadioActivity : AdActivity<ActivityMyWorksBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity<MyWorksRadioActivity>()
        }
    }

    /**
     * Shared by every tap, so starting a new file ends the one playing.
     */
    private val mPlayer = MediaPlayer()

    override fun doOnInit() {
        binding.topBar.setTitle("我的作品")
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val adapter = object : BaseQuickAdapter<File, BaseViewHolder>(android.R.layout.simple_list_item_1,
            FileUtils.listNewestFirst(App.getContext().audioPath).toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: File) {
                holder.setText(android.R.id.text1, item.name)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            mPlayer.reset()
            mPlayer.setDataSource(adapter.getItem(position).absolutePath)
            mPlayer.prepare()
            mPlayer.start()
        }
        binding.recyclerWorks.layoutManager = LinearLayoutManager(this)
        binding.recyclerWorks.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after the superclass call; from here on the player can't be used.
        mPlayer.release()
    }
}
