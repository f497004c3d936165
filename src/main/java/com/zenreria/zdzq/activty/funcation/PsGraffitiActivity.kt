/*
 * Lets the user draw over a loaded picture, then merges the drawing into the picture and hands the
 * result to the save screen. Once the picture loads, showPicture fits the image view to the
 * container and sizes the graffiti overlay to match, so strokes line up with the shown pixels.
 * initGraffiti connects the color pickers, the size slider, the clear button and the brush/eraser
 * radio group to that overlay. The confirm button calls showVideoAd. adCloseCallBack then runs
 * graffiti, which merges the bitmaps on a worker thread, stores the result in
 * ThisUtils.saveBitmap, saves a JPG to the temp cache and opens PsSaveActivity.
 */
package com.zenreria.zdzq.activty.funcation

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import com.zenreria.zdzq.App
import com.zenreria.zdzq.R
import com.zenreria.zdzq.databinding.ActivityPsGraffitiBinding
import com.zenreria.zdzq.util.ImageUtils
import com.zenreria.zdzq.util.ThisUtils
import com.zenreria.zdzq.view.ColorPickerView
import kotlin.concurrent.thread
import org.jetbrains.anko.startActivity

class PsGraffitiActivity : PsBaseActivity<ActivityPsGraffitiBinding>() {
    companion object {
        /**
         * Both builders put the picture path under the same "Picture" extra key; showIntent only
         * returns the Intent, while show starts the activity directly.
         */
        fun showIntent(context: Context?, picture: String): Intent =
            Intent(context, PsGraffitiActivity::class.java).apply {
                putExtra("Picture", picture)
            }

        fun show(context: Context?, picture: String) {
            context?.startActivity<PsGraffitiActivity>(
                "Picture" to picture
            )
        }
    }

    /**
     * Cyan; used as the first brush color once the picture is shown and as the middle stop of
     * colorList.
     */
    private val mDefaultColor = Color.rgb(0, 255, 255)

    override fun doOnInit() {
        // When initPicture returns true, none of the top bar, picture loading or drawing controls
        // are set up.
        if (initPicture()) return
        binding.run {
            topBar.setTitle("涂鸦")
            topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back)
                .setOnClickListener { finish() }
            topBar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.topbar_right_btn).setOnClickListener {
                // Confirm only goes on when graffiti.isPaint is true; the merge and save are not
                // done here but from adCloseCallBack.
                if (graffiti.isPaint) showVideoAd()
                else Toast.makeText(this@PsGraffitiActivity, "未编辑", Toast.LENGTH_SHORT).show()
            }
            // On success the bitmap is fitted and shown; on failure a tip is shown on the top bar.
            loadPictureBitmap({ resource ->
                showPicture(resource)
            }, { showNormalTip(topBar, "图片错误") })
            initGraffiti()
            showSecondPageAd_TwoBanner(binding.bannerView, binding.bannerView2)

        }
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // Posted to the main thread queue, so the merge starts after the ad callback has returned.
        binding.topBar.post { graffiti()  }
    }

    private fun showPicture(resource: Bitmap) {
        binding.run {
            // Deferred with post so that flPicture's width and height are read after layout rather
            // than before it.
            flPicture.post {

                // Fit the image into the container while keeping its aspect ratio
                val layoutParams = image.layoutParams
                val proportion = resource.width.toFloat() / resource.height
                // Example: a 2000x1000 bitmap has proportion 2.0; in a 1000x1500 container (ratio
                // about 0.67) it is wider, so the image becomes 1000x500; otherwise the height
                // fills and the width is scaled.
                if (proportion > flPicture.width.toFloat() / flPicture.height) {
                    layoutParams.width = flPicture.width
                    layoutParams.height = (flPicture.width / proportion).toInt()
                } else {
                    layoutParams.width = (proportion * flPicture.height).toInt()
                    layoutParams.height = flPicture.height
                }
                image.layoutParams = layoutParams
                image.setImageBitmap(resource)

                // The overlay takes the image's exact size so its paint bitmap covers the same
                // area as the displayed picture.
                val graffitiParams = graffiti.layoutParams
                graffitiParams.width = layoutParams.width
                graffitiParams.height = layoutParams.height
                graffiti.layoutParams = graffitiParams
                graffiti.visibility = View.VISIBLE
                graffiti.setColor(mDefaultColor)
            }

        }
    }

    private fun initGraffiti() {
        binding.run {
            colorPicker.setOnColorPickerChangeListener(object :
                ColorPickerView.OnColorPickerChangeListener {
                override fun onColorChanged(
                    picker: ColorPickerView?,
                    color: Int
                ) {
                    // The picked color becomes the middle stop of a black-to-white list, and the
                    // brush takes whatever color colorList reports after that reset, not the raw
                    // picked color.
                    colorList.setColors(Color.BLACK, color, Color.WHITE)
                    graffiti.setColor(colorList.color)
                }

                override fun onStartTrackingTouch(picker: ColorPickerView?) {}

                override fun onStopTrackingTouch(picker: ColorPickerView?) {}
            })
            colorList.setColors(Color.BLACK, mDefaultColor, Color.WHITE)
            colorList.setOnColorPickerChangeListener(object :
                ColorPickerView.OnColorPickerChangeListener {
                override fun onColorChanged(
                    picker: ColorPickerView?,
                    color: Int
                ) {
                    graffiti.setColor(color)
                }

                override fun onStartTrackingTouch(picker: ColorPickerView?) {}
                override fun onStopTrackingTouch(picker: ColorPickerView?) {}
            })


            // Seek bar progress is the stroke width minus 5
            sbSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // The label updates live; the slider's 0 maps to a width of 5, so progress 10
                    // shows 15.
                    tvSize.text = (progress + 5).toString()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                // The width is applied only when the thumb is released, and only to the current
                // mode's tool, so brush and eraser keep separate widths.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    if (graffiti.isEraser)
                        graffiti.setEraserWidth((sbSize.progress + 5).toFloat())
                    else graffiti.setGraffitiWidth((sbSize.progress + 5).toFloat())
                }
            })
            qibClear.setOnClickListener {
                graffiti.reset()
            }
            rgGraffiti.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb_graffiti1 -> {
                        colorPicker.visibility = View.VISIBLE
                        colorList.visibility = View.VISIBLE
                        graffiti.isEraser = false
                        // Restores the slider from the brush's stored width, e.g. 12 gives
                        // progress 7; onProgressChanged also fires for this programmatic change,
                        // so the label shows 12.
                        binding.sbSize.progress = graffiti.graffitiWidth.toInt() - 5
                    }
                    R.id.rb_graffiti2 -> {
                        // INVISIBLE rather than GONE keeps the color controls' layout space, so
                        // the rest of the panel does not shift in eraser mode.
                        colorPicker.visibility = View.INVISIBLE
                        colorList.visibility = View.INVISIBLE
                        graffiti.isEraser = true
                        binding.sbSize.progress = graffiti.eraserWidth.toInt() - 5
                    }
                }
            }
        }

    }

    private fun graffiti() {
        showLoadingC("")
        // Merging and file writing run on a worker thread; loading UI and navigation go back
        // through runOnUiThread.
        thread {
            // The drawable is the bitmap that showPicture set with setImageBitmap.
            val drawable = binding.image.drawable as BitmapDrawable
            val drawableBit = drawable.bitmap

            // The merged bitmap goes into the shared ThisUtils.saveBitmap, which PsSaveActivity
            // reads; the JPG written to the temp cache path is passed as its "Picture" extra.
            ThisUtils.saveBitmap =
                ImageUtils.combineBitmap(drawableBit, binding.graffiti.paintBit)
            val savePath = ImageUtils.saveBitmapJPG(
                mContext,
                ThisUtils.saveBitmap,
                App.getContext().cacheTempPath
            )
            runOnUiThread {
                hideLoading()

                PsSaveActivity.show(mActivity, savePath!!)
                // Closes the editor once the save screen has been launched.
                finish()
            }
        }
    }
}
