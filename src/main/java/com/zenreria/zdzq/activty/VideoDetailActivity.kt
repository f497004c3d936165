package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenreria.zdzq.adapter.MoreNewsAdapter
import com.zenreria.zdzq.databinding.ActivityVideoDetailBinding
import com.zenreria.zdzq.entity.Video
import com.zenreria.zdzq.util.loadCover
import org.litepal.LitePal

/**
 * Shows one video of the catalogue: titles, description, cover, a play button (SimplePlayer with
 * the video's address) and the similar videos of the same table.
 */
class VideoDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVideoDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val video = intent.getSerializableExtra(EXTRA_VIDEO) as Video

        binding.btnBack.setOnClickListener { finish() }
        binding.tvHeaderTitle.text = video.title
        binding.tvVideoTitleCn.text = video.title
        binding.tvVideoTitleEn.text = video.titleEn
        binding.tvVideoDescription.text = video.description
        binding.ivVideoCover.loadCover(video.cover)
        binding.ivPlayButton.setOnClickListener {
            SimplePlayer.playVideo(this, video.title, video.url)
        }

        val similarAdapter = MoreNewsAdapter()
        binding.rvSimilarVideos.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSimilarVideos.adapter = similarAdapter
        similarAdapter.setList(similarVideos(video))
    }

    /** The other videos of the same kind (电影, 剧 or 综艺 in the title); all others if none fits. */
    private fun similarVideos(video: Video): List<Video> {
        val kind = KINDS.firstOrNull { video.title.contains(it) } ?: ""
        return LitePal.where("title like ? and id != ?", "%$kind%", video.id.toString())
            .find(Video::class.java)
    }

    companion object {
        private const val EXTRA_VIDEO = "video"
        private val KINDS = listOf("电影", "剧", "综艺")

        @JvmStatic
        fun start(context: Context, video: Video) {
            context.startActivity(Intent(context, VideoDetailActivity::class.java).putExtra(EXTRA_VIDEO, video))
        }
    }
}
