package com.zenreria.zdzq.activty

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.zenreria.zdzq.App
import com.zenreria.zdzq.util.FileUtils
import org.jetbrains.anko.startActivity

/**
 * The audio files saved in App.getAudioPath(), newest first; a tap plays one.
 */
class MyWorksRadioActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity<MyWorksRadioActivity>()
        }
    }

    private val mPlayer = MediaPlayer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val files = FileUtils.listNewestFirst(App.getContext().audioPath)
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, files.map { it.name })
        list.setOnItemClickListener { _, _, position, _ ->
            mPlayer.reset()
            mPlayer.setDataSource(files[position].absolutePath)
            mPlayer.prepare()
            mPlayer.start()
        }
        setContentView(list)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayer.release()
    }
}
