/*
 * Shows the pictures in the app's image folder, newest first, as absolute paths in a three-column
 * grid built on LocalVideoAdapter; the list is read once and not refreshed. A tap shows the
 * picture in the full-screen ivPreview, and a tap on the preview hides it.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.LocalVideoAdapter
import com.zenreria.zdzq.databinding.ActivityMyWorksPicBinding
import com.zenreria.zdzq.util.FileUtils
import org.jetbrains.anko.startActivity

/**
 * The pictures saved in App.getImgPath(), newest first; a tap shows one full screen.
 */
class MyWorksPicActivity : AdActivity<ActivityMyWorksPicBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity<MyWorksPicActivity>()
        }
    }

    override fun doOnInit() {
        binding.topBar.setTitle("我的作品")
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val files = FileUtils.listNewestFirst(App.getContext().imgPath).map { it.absolutePath }
        val adapter = LocalVideoAdapter(files.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            binding.ivPreview.setImageBitmap(BitmapFactory.decodeFile(adapter.getItem(position)))
            binding.ivPreview.visibility = View.VISIBLE
        }
        binding.recyclerWorks.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerWorks.adapter = adapter
        binding.ivPreview.setOnClickListener { it.visibility = View.GONE }
    }
}
