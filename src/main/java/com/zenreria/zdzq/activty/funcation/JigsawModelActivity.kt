/*
 * Builds a picture puzzle. The list offers the layouts with at least the requested number of
 * pieces; tapping one asks for the image-reading permission and opens the media picker for exactly
 * that many images, and the result sets the layout and its pieces in the puzzle view. Sure needs a
 * layout, then plays the ad; when it closes, the rendered puzzle goes to PsSaveActivity and this
 * screen finishes.
 */
package com.zenreria.zdzq.activty.funcation

import android.Manifest
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.RectF
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.JigsawModelAdapter
import com.zenreria.zdzq.databinding.ActivityJigsawModelBinding
import com.zenreria.zdzq.util.MyPermissionsUtils
import com.zenreria.zdzq.util.ThisUtils
import org.jetbrains.anko.startActivity

/**
 * Puzzle: choose a layout, pick as many pictures as it has pieces, save the puzzle as one picture.
 */
class JigsawModelActivity : AdActivity<ActivityJigsawModelBinding>() {
    companion object {
        /** Lists the layouts of at least [num] pictures. */
        fun show(context: Context?, num: Int) {
            context?.startActivity<JigsawModelActivity>("Num" to num)
        }

        /**
         * Each RectF is one piece, in fractions of the puzzle's width and height: two halves side
         * by side, two stacked, a left half with two right quarters, and a 2×2 grid.
         */
        private val LAYOUTS = listOf(
            PuzzleLayout(RectF(0f, 0f, .5f, 1f), RectF(.5f, 0f, 1f, 1f)),
            PuzzleLayout(RectF(0f, 0f, 1f, .5f), RectF(0f, .5f, 1f, 1f)),
            PuzzleLayout(RectF(0f, 0f, .5f, 1f), RectF(.5f, 0f, 1f, .5f), RectF(.5f, .5f, 1f, 1f)),
            PuzzleLayout(
                RectF(0f, 0f, .5f, .5f), RectF(.5f, 0f, 1f, .5f),
                RectF(0f, .5f, .5f, 1f), RectF(.5f, .5f, 1f, 1f)
            )
        )
    }

    private val mAdapter = JigsawModelAdapter()
    private lateinit var mPicker: ActivityResultLauncher<MediaPickerParameter>

    override fun doOnInit() {
        binding.topBar.setTitle("拼图")
        binding.topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back)
            .setOnClickListener { finish() }
        binding.topBar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.topbar_right_btn)
            .setOnClickListener {
                // In this screen a layout is only set by a completed pick, so this also catches
                // the case of no pictures chosen yet.
                if (binding.puzzle.puzzleLayout == null) {
                    showNormalTip(binding.topBar, "请先选择模板和图片")
                } else {
                    showVideoAd()
                }
            }

        // The request code is the position of the chosen layout.
        mPicker = registerForActivityResult(MediaPickerContract()) { result ->
            if (result.isPicker) {
                // Only a completed pick moves the check, so a cancelled one leaves the earlier
                // choice marked.
                mAdapter.updateCheckPosition(result.requestCode)
                binding.puzzle.setPuzzleLayout(mAdapter.getItem(result.requestCode))
                binding.puzzle.addPieces(result.data.map { BitmapFactory.decodeFile(it.path) })
            }
        }
        val num = intent.getIntExtra("Num", 1)
        // With num 3, only layouts whose areaCount is 3 or more stay, and adapter positions then
        // index this filtered list rather than LAYOUTS.
        mAdapter.setNewInstance(LAYOUTS.filter { it.areaCount >= num }.toMutableList())
        mAdapter.setOnItemClickListener { _, _, position ->
            val count = mAdapter.getItem(position).areaCount
            MyPermissionsUtils.requestPermissionsTurn(this, "是否授权存储权限，用于选择拼图的图片", {
                mPicker.launch(
                    MediaPickerParameter().image().min(count).max(count).requestCode(position)
                )
            }, arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
        }
        binding.recyclerJigsaw.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerJigsaw.adapter = mAdapter
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // createBitmap renders the puzzle view as it is now; the shared ThisUtils.saveBitmap is
        // how PsSaveActivity receives it.
        ThisUtils.saveBitmap = binding.puzzle.createBitmap()
        startActivity<PsSaveActivity>()
        finish()
    }
}
