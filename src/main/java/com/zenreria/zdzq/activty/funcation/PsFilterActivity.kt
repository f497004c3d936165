/*
 * Shows the picture named in the Picture extra and previews each tapped filter on it. After the
 * ad, the view commits the filter into its bitmap, which goes to PsSaveActivity through
 * ThisUtils.saveBitmap and the mSaveTurn launcher.
 */
package com.zenreria.zdzq.activty.funcation

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenreria.zdzq.adapter.ImageFilterAdapter
import com.zenreria.zdzq.databinding.ActivityPsFilterBinding
import com.zenreria.zdzq.util.ThisUtils
import org.jetbrains.anko.startActivity

/**
 * 滤镜: a MagicShow filter chosen from ImageFilterAdapter is shown on the picture; sure plays the
 * ad, then the filtered picture goes to PsSaveActivity.
 */
class PsFilterActivity : PsBaseActivity<ActivityPsFilterBinding>() {
    companion object {
        fun show(context: Context?, picture: String) {
            context?.startActivity<PsFilterActivity>("Picture" to picture)
        }
    }

    override fun doOnInit() {
        if (initPicture()) return
        initSaveTurn()
        binding.topBar.tvTitle.text = "滤镜"
        binding.topBar.qibback.setOnClickListener { finish() }
        binding.topBar.qibsave.setOnClickListener { showVideoAd() }
        // The first callback gets the loaded bitmap; the second closes the screen when loading
        // fails.
        loadPictureBitmap({ binding.magicImage.setImageBitmap(it) }, { finish() })

        val adapter = ImageFilterAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.updateCheckPosition(position)) binding.magicImage.setFilter(adapter.checkData)
        }
        binding.recyclerFilter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerFilter.adapter = adapter
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // commit runs before the bitmap is read, so the saved picture carries the filter.
        binding.magicImage.commit()
        ThisUtils.saveBitmap = binding.magicImage.bitmap
        mSaveTurn.launch(Intent(this, PsSaveActivity::class.java))
    }
}
