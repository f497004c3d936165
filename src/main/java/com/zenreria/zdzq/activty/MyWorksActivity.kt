/*
 * Lists the video files in the app's video folder, newest first, as absolute paths in a two-column
 * grid, and plays a tapped one in SimplePlayer titled with its file name. The list is read in
 * doOnInit and read again for every SaveEvent, for which the screen is registered with EventBus
 * from doOnInit until onDestroy.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.LocalVideoAdapter
import com.zenreria.zdzq.databinding.ActivityMyWorksBinding
import com.zenreria.zdzq.entity.SaveEvent
import com.zenreria.zdzq.util.FileUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import java.io.File

/**
 * The videos saved in App.getVideoPath(), newest first; reloaded on every SaveEvent. A tap plays
 * one in SimplePlayer.
 */
class MyWorksActivity : AdActivity<ActivityMyWorksBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity<MyWorksActivity>()
        }
    }

    private lateinit var adapter: LocalVideoAdapter

    override fun doOnInit() {
        binding.topBar.setTitle("我的作品")
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        adapter = LocalVideoAdapter(mutableListOf())
        adapter.setOnItemClickListener { _, _, position ->
            val path = adapter.getItem(position)
            SimplePlayer.playVideo(this, File(path).name, path)
        }
        binding.recyclerWorks.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerWorks.adapter = adapter
        loadWorks()
        // Each later SaveEvent rereads the whole folder rather than adding one entry.
        EventBus.getDefault().register(this)
    }

    private fun loadWorks() {
        adapter.setList(FileUtils.listNewestFirst(App.getContext().videoPath).map { it.absolutePath })
    }

    /**
     * MAIN mode delivers on the UI thread, so the adapter may be updated even when the event is
     * posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveEvent(event: SaveEvent) {
        loadWorks()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
