/*
 * Lets the user place stickers over a loaded picture and then export the combined image. Setup
 * loads the picture, builds a category row and a five-column sticker grid, and can add a first
 * sticker chosen by the "Flag" index. The confirm button only shows a video ad; once the ad
 * closes, onSureClick merges the picture and the stickers on a worker thread, saves a JPG to the
 * cache path and opens PsSaveActivity. hideSticker serves both the fold button and the back key,
 * and its return value tells back handling whether the panel was open.
 */
package com.zenreria.zdzq.activty.funcation

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zenreria.zdzq.App
import com.zenreria.zdzq.R
import com.zenreria.zdzq.adapter.StickerAdapter1
import com.zenreria.zdzq.adapter.StickerTypeAdapter
import com.zenreria.zdzq.databinding.ActivityPsStickerBinding
import com.zenreria.zdzq.util.ImageUtils
import com.zenreria.zdzq.util.ThisUtils
import com.zenreria.zdzq.util.decoration.GridSpaceItemDecoration
import com.zenreria.zdzq.view.stickers.StickerUtils
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import org.jetbrains.anko.startActivity
import kotlin.concurrent.thread

class PsStickerActivity : PsBaseActivity<ActivityPsStickerBinding>() {
    companion object {

        /**
         * Builds an intent with only "Picture", so the screen opens without a preselected sticker.
         */
        fun showIntent(context: Context?, picture: String): Intent {
            val intent = Intent(context, PsStickerActivity::class.java)
            intent.putExtra("Picture", picture)
            return intent
        }

        /**
         * "Flag" is later used as an index into the sticker adapter; a null context starts
         * nothing.
         */
        fun show(context: Context?, picture: String, num: Int) {
            context?.apply {
                startActivity<PsStickerActivity>("Picture" to picture, "Flag" to num)
            }
        }
    }

    private lateinit var mStickerAdapter: StickerAdapter1
    private lateinit var mStickerTypeAdapter: StickerTypeAdapter

    /**
     * When initPicture returns true, setup stops here and no views or adapters are prepared.
     */
    override fun doOnInit() {
        if (initPicture()) {
            return
        }
        binding.topBar.setTitle("贴纸")
        binding.topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).apply {
            setOnClickListener {
                finish()
            }
        }
        binding.topBar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.topbar_right_btn).apply {
            setOnClickListener {
                // Confirming does not save here; saving happens in adCloseCallBack after the ad is
                // dismissed.
                showVideoAd()
            }
        }

        loadPictureBitmap(
            fun(it: Bitmap) {
                showPicture(it)
            },
            fun() {
                showNormalTip(binding.topBar, "图片错误")
            })

        // Must run before the Flag lookup, because mStickerAdapter is lateinit and reading it
        // earlier would throw.
        initSticker()
        if (intent.hasExtra("Flag")) {
            val flag = intent.getIntExtra("Flag", 0)
            StickerUtils.addSticker(
                binding.sticker,
                mStickerAdapter.getItem(flag)
            )
        }
        showSecondPageAd_TwoBanner(binding.bannerView, binding.bannerView2)
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // Posting runs the save after the current UI work finishes instead of inside the ad
        // callback.
        binding.topBar.post {
            onSureClick()
        }
    }

    private fun showPicture(resource: Bitmap) {

        // Posted so flPicture already has its measured width and height.
        binding.flPicture.post {

            val layPara = binding.image.layoutParams
            val sourceScale = resource.width.toFloat() / resource.height
            val targetScale = (binding.flPicture.width.toFloat() / binding.flPicture.height)
            // Fits the image inside the frame while keeping its aspect ratio. For example, a
            // 1000x500 bitmap gives 2.0, and an 800x800 frame gives 1.0, so the image becomes 800
            // wide and 400 tall.
            if (sourceScale > targetScale) {
                layPara.width = binding.flPicture.width
                layPara.height = (binding.flPicture.width / sourceScale).toInt()
            } else {
                layPara.width = (sourceScale * binding.flPicture.height).toInt()
                layPara.height = binding.flPicture.height
            }
            binding.image.layoutParams = layPara
            binding.image.setImageBitmap(resource)

            // The sticker layer gets the same size as the image, so sticker positions line up with
            // the picture when the two are merged.
            val stickerPara = binding.sticker.layoutParams
            stickerPara.width = layPara.width
            stickerPara.height = layPara.height
            binding.sticker.layoutParams = stickerPara
        }
    }

    private fun initSticker() {
        mStickerTypeAdapter = StickerTypeAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (baseCheckPosition == position) {
                    hideSticker()
                } else {
                    updateCheckPosition(position)
                    // Only position 0 loads sticker data; other categories just move the
                    // selection.
                    when (position) {
                        0 -> {
                            mStickerAdapter.setNewInstance(ThisUtils.getSticker())
                        }

                    }
                    // Slides the panel in only when it is hidden, so switching categories while it
                    // is open does not replay the animation.
                    if (binding.flSticker.visibility != View.VISIBLE) {
                        QMUIViewHelper.slideIn(
                            binding.flSticker,
                            200,
                            null,
                            true,
                            QMUIDirection.BOTTOM_TO_TOP
                        )
                    }

                }
            }

        }

        // 防止刷新闪烁而导致RecyclerView抖动
        binding.recyclerStickerType.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        (binding.recyclerStickerType.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        binding.recyclerStickerType.adapter = mStickerTypeAdapter
        mStickerAdapter = StickerAdapter1().apply {
            // Each tap adds another copy of the tapped sticker to the sticker view.
            setOnItemClickListener { _, _, position ->
                StickerUtils.addSticker(
                    binding.sticker,
                    mStickerAdapter.getItem(position)
                )
            }
        }

        val column = 5
        binding.recyclerSticker.layoutManager = GridLayoutManager(this, column)
        // Spaces grid items 2dp apart, with the column count matching the layout manager.
        binding.recyclerSticker.addItemDecoration(
            GridSpaceItemDecoration(
                column,
                QMUIDisplayHelper.dp2px(mContext, 2),
                QMUIDisplayHelper.dp2px(mContext, 2)
            )
        )

        binding.recyclerSticker.adapter = mStickerAdapter
        binding.qibFold.setOnClickListener {
            hideSticker()
        }
    }


    /**
     * Returns false when it has just closed the panel and clears the category selection with -1.
     * Returns true when there was nothing to close.
     */
    private fun hideSticker(): Boolean {
        if (binding.flSticker.visibility == View.VISIBLE) {
            mStickerTypeAdapter.updateCheckPosition(-1)
            QMUIViewHelper.slideOut(binding.flSticker, 200, null, true, QMUIDirection.TOP_TO_BOTTOM)
            return false
        }
        return true
    }

    private fun onSureClick() {
        // With no stickers placed, the screen closes without saving anything.
        if (binding.sticker.isNoneSticker) {
            finish()
            return
        }
        // Locks the sticker view before rendering so it is not edited while the bitmaps are being
        // combined.
        binding.sticker.setLocked(true)
        showLoadingC("")
        // Combining and saving the bitmaps happens off the UI thread. Only the UI updates go back
        // through runOnUiThread.
        thread {
            val drawable: BitmapDrawable = binding.image.drawable as BitmapDrawable
            val bitmap = ImageUtils.combineBitmap(drawable.bitmap, binding.sticker.createBitmap())
            val path = ImageUtils.saveBitmapJPG(mContext, bitmap, App.getContext().getCacheTempPath())
            Log.d("TAG", "path:$path")
            runOnUiThread {
                hideLoading()
                // Stores the merged bitmap in a shared field before opening the save screen.
                ThisUtils.saveBitmap = bitmap
                PsSaveActivity.show(mActivity, path!!)
                finish()
            }
        }

    }

    /**
     * Back first closes an open sticker panel. The normal back action runs only when the panel was
     * already hidden.
     */
    override fun doOnBackPressed() {
        if (hideSticker()) {
            super.doOnBackPressed()
        }

    }


}
