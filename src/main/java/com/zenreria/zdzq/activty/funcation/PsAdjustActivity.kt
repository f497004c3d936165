/*
 * Lets the user tune the brightness, contrast, exposure, hue, saturation and sharpening of the
 * shared ThisUtils.pictureBitmap, then save the result. doOnInit sizes the image view, sets the
 * IMAGE_ADJUST filter and calls initView, which wires a radio group to a single TwoLineSeekBar.
 * When the slider stops, convertToProgress stores the raw value and maps it into the filter's own
 * range before adjustFilter is called. Saving goes through a video ad: adCloseCallBack commits the
 * filter, copies the bitmap to ThisUtils.saveBitmap and opens PsSaveActivity.
 */
package com.zenreria.zdzq.activty.funcation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityPsAdjustBinding
import com.zenreria.zdzq.util.ThisUtils
import com.zero.magicshow.core.filter.utils.MagicFilterType
import com.zero.magicshow.core.widget.TwoLineSeekBar
import kotlin.concurrent.thread
import kotlin.math.roundToInt
import org.jetbrains.anko.startActivity

class PsAdjustActivity : AdActivity<ActivityPsAdjustBinding>() {
    /**
     * Registered in initView; when PsSaveActivity returns RESULT_OK, this screen finishes too.
     */
    var mSaveTurn: ActivityResultLauncher<Intent>? = null

    /**
     * Passed to adjustFilter, and kept in step with the checked radio button by the group
     * listener.
     */
    var type = MagicFilterType.BRIGHTNESS//亮度

    /**
     * Raw slider values, one per adjustment, so switching buttons restores each position; they are
     * only mapped to filter units in convertToProgress.
     */
    private var brightness = 0f
    /**
     * Starts at -50 because the contrast slider's default is -50, and the save check treats -50 as
     * unedited.
     */
    private var contrast = -50f //对比度
    private var exposure = 0f //曝光
    private var saturation = 0f //饱和度
    private var sharpening = 0f //锐化
    private var hue = 0f //色调

    companion object {
        fun show(context: Context?) {
            context?.startActivity<PsAdjustActivity>()
        }
    }

    override fun doOnInit() {
        binding.topBar.tvTitle.text = "图片美化"

        binding.topBar.qibback.setOnClickListener { finish() }
        binding.topBar.qibsave.setOnClickListener {
            // The image counts as unedited only when every value still equals its slider default.
            // Otherwise the save continues in adCloseCallBack after the ad.
            if (contrast == -50f && exposure == 0f && saturation == 0f && sharpening == 0f && brightness == 0f && hue == 0f) {
                Toast.makeText(this, "图片未编辑，无需保存", Toast.LENGTH_SHORT).show()
            } else {
                showVideoAd()
            }
        }

        if (ThisUtils.pictureBitmap != null) {
            binding.magicImage.setZOrderOnTop(false)
            // Posted so the frame has been laid out and its size is real. The image is fitted
            // inside it, keeping its aspect ratio: a 2000x1000 bitmap (w=2) in a 1000x1500 frame
            // (fw≈0.67) gives w>fw, so the view becomes 1000x500.
            binding.flPicture.post(Runnable {
                val params = binding.magicImage.layoutParams
                val w: Float = ThisUtils.pictureBitmap!!.width.toFloat() / ThisUtils.pictureBitmap!!.height
                val fw: Float = binding.flPicture.width.toFloat() / binding.flPicture.height
                if (w > fw) {
                    params.width = binding.flPicture.width
                    params.height = (binding.flPicture.width / w).toInt()
                } else {
                    params.width = (w * binding.flPicture.height).toInt()
                    params.height = binding.flPicture.height
                }
                binding.magicImage.layoutParams = params
                binding.magicImage.setImageBitmap(ThisUtils.pictureBitmap)
                binding.magicImage.setFilter(MagicFilterType.IMAGE_ADJUST)
            })
        } else {
            // With no shared bitmap there is nothing to edit; returning skips the banners and
            // initView.
            finish()
            return
        }

        showSecondPageAd_TwoBanner(binding.bannerView, findViewById<ViewGroup?>(R.id.bannerView2))
        initView()
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()

        // Commit and the one-second wait run on a worker thread, and only then is the bitmap read.
        // The launch of the save screen goes back to the UI thread.
        binding.topBar.tvTitle.post {
            showLoadingC("")
            thread {
                binding.magicImage.commit()
                Thread.sleep(1000)
                ThisUtils.saveBitmap = binding.magicImage.bitmap

                runOnUiThread {
                    hideLoading()
                    mSaveTurn?.launch(Intent(this, PsSaveActivity::class.java))
                }
            }
        }
    }

    private fun initView() {
        mSaveTurn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

        // Each branch resets the slider, sets its min, max and default, then restores the stored
        // value, so each adjustment keeps its own position.
        binding.rgAdjust.setOnCheckedChangeListener { group, checkedId ->

            when (checkedId) {
                R.id.rb_adjust_brightness -> {
                    type = MagicFilterType.BRIGHTNESS
                    binding.twoLineSeekBar.reset()
                    binding.twoLineSeekBar.setSeekLength(-100, 100, 0, 1f)
                    binding.twoLineSeekBar.value = brightness
                    binding.tvAdjust.text = brightness.toString()
                }
                R.id.rb_adjust_contrast -> {
                    type = MagicFilterType.CONTRAST
                    binding.twoLineSeekBar.reset()
                    binding.twoLineSeekBar.setSeekLength(-100, 100, -50, 1f)
                    binding.twoLineSeekBar.value = contrast
                    binding.tvAdjust.text = contrast.toString()
                }
                R.id.rb_adjust_exposure -> {
                    type = MagicFilterType.EXPOSURE
                    binding.twoLineSeekBar.reset()
                    binding.twoLineSeekBar.setSeekLength(-100, 100, 0, 1f)
                    binding.twoLineSeekBar.value = exposure
                    binding.tvAdjust.text = exposure.toString()
                }
                R.id.rb_adjust_hue -> {
                    type = MagicFilterType.HUE
                    binding.twoLineSeekBar.reset()
                    binding.twoLineSeekBar.setSeekLength(0, 360, 0, 1f)
                    binding.twoLineSeekBar.value = hue
                    binding.tvAdjust.text = hue.toString()
                }
                R.id.rb_adjust_saturation -> {
                    type = MagicFilterType.SATURATION
                    binding.twoLineSeekBar.reset()
                    binding.twoLineSeekBar.setSeekLength(-100, 100, 0, 1f)
                    binding.twoLineSeekBar.value = saturation
                    binding.tvAdjust.text = saturation.toString()
                }
                R.id.rb_adjust_sharpening -> {
                    type = MagicFilterType.SHARPEN
                    binding.twoLineSeekBar.reset()
                    binding.twoLineSeekBar.setSeekLength(-100, 100, 0, 1f)
                    binding.twoLineSeekBar.value = sharpening
                    binding.tvAdjust.text = sharpening.toString()
                }
            }

        }
        // Selects brightness. The listener is attached first so this selection can set up the
        // slider.
        binding.rgAdjust.check(R.id.rb_adjust_brightness)

        binding.twoLineSeekBar.setOnSeekChangeListener(object : TwoLineSeekBar.OnSeekChangeListener {
            // Only the label follows the drag; the filter is applied once, when the slider stops.
            override fun onSeekChanged(progress: Float, max: Float) {
                binding.tvAdjust.text = progress.toString()
            }

            override fun onSeekStopped(progress: Float, max: Float) {
                binding.magicImage.adjustFilter(convertToProgress(progress), type)
            }
        })
    }

    /**
     * Saves the raw value into the field of the checked button and returns it in the filter's
     * range; with no match it returns 0. The -100..100 sliders become a 0..100 percentage:
     * brightness 50 gives 150/2=75, then -0.5+1*75/100=0.25. Contrast at its default of -50 gives
     * 25, then 4*25/100=1.0. Hue maps 0..360 to a percentage and back, so 180 gives 50, then 180.
     */
    fun convertToProgress(progress: Float): Float {
        var value = 0f
        when (binding.rgAdjust.checkedRadioButtonId) {
            R.id.rb_adjust_brightness -> {
                brightness = progress
                value = range(((brightness + 100) / 2).roundToInt(), -0.5f, 0.5f)
            }
            R.id.rb_adjust_contrast -> {
                contrast = progress
                value = range(((contrast + 100) / 2).roundToInt(), 0f, 4f)
            }
            R.id.rb_adjust_exposure -> {
                exposure = progress
                value = range(((exposure + 100) / 2).roundToInt(), -2f, 2f)
            }
            R.id.rb_adjust_hue -> {
                hue = progress
                value = range((100 * hue / 360.0f).roundToInt(), 0f, 360f)
            }
            R.id.rb_adjust_saturation -> {
                saturation = progress
                value = range(((saturation + 100) / 2).roundToInt(), 0f, 2f)
            }
            R.id.rb_adjust_sharpening -> {
                sharpening = progress
                value = range(((sharpening + 100) / 2).roundToInt(), -4f, 4f)
            }
        }
        return value
    }

    /**
     * Linear interpolation: 0 gives start and 100 gives end. Because the percentage is an Int, the
     * output has only 101 steps.
     */
    private fun range(percentage: Int, start: Float, end: Float): Float {
        return (end - start) * percentage / 100.0f + start
    }

}
