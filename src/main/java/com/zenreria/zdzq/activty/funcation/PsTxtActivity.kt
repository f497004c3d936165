/*
 * The picture must already be in ThisUtils.pictureBitmap or the screen closes at once. The edit
 * box mirrors into tvText over the image, and two lists set its typeface and colour; sure needs
 * non-blank text. After the ad, drawText paints the typed text into a copy of the picture, scaled
 * from screen size to picture pixels and centred.
 */
package com.zenreria.zdzq.activty.funcation

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenreria.zdzq.adapter.ColorAdapter2
import com.zenreria.zdzq.adapter.TypefaceAdapter
import com.zenreria.zdzq.databinding.ActivityPsTxtBinding
import com.zenreria.zdzq.util.ThisUtils
import org.jetbrains.anko.startActivity

/**
 * 文字: text typed over ThisUtils.pictureBitmap, in a system typeface and a colour; sure plays the
 * ad, then the text is drawn into the picture, which goes to PsSaveActivity.
 */
class PsTxtActivity : PsBaseActivity<ActivityPsTxtBinding>() {
    companion object {
        fun show(context: Context?) {
            context?.startActivity<PsTxtActivity>()
        }
    }

    override fun doOnInit() {
        val picture = ThisUtils.pictureBitmap
        if (picture == null) {
            finish()
            return
        }
        initSaveTurn()
        binding.run {
            topBar.tvTitle.text = "文字"
            topBar.qibback.setOnClickListener { finish() }
            topBar.qibsave.setOnClickListener {
                // Blank or whitespace-only text blocks the ad and shows a toast instead.
                if (etText.text.isNullOrBlank())
                    Toast.makeText(mContext, "请输入文字", Toast.LENGTH_SHORT).show()
                else showVideoAd()
            }
            image.setImageBitmap(picture)
            etText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Only the preview follows the box; drawText later reads etText itself.
                    tvText.text = s
                }
            })

            val typefaces = TypefaceAdapter()
            typefaces.setNewInstance(mutableListOf(Typeface.DEFAULT, Typeface.DEFAULT_BOLD,
                Typeface.SERIF, Typeface.MONOSPACE))
            typefaces.setOnItemClickListener { _, _, position ->
                if (typefaces.updateCheckPosition(position)) tvText.typeface = typefaces.checkData
            }
            recyclerTypeface.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            recyclerTypeface.adapter = typefaces

            val colors = ColorAdapter2(ThisUtils.getColor())
            // Starts in the colour ColorAdapter2 reports as checked, so preview and list agree
            // before any tap.
            tvText.setTextColor(colors.checkData)
            colors.setOnItemClickListener { _, _, position ->
                if (colors.updateCheckPosition(position)) tvText.setTextColor(colors.checkData)
            }
            recyclerColor.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            recyclerColor.adapter = colors
        }
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        ThisUtils.saveBitmap = drawText(ThisUtils.pictureBitmap!!)
        mSaveTurn.launch(Intent(this, PsSaveActivity::class.java))
    }

    /** The text at the picture's centre, sized as the preview shows it over the fitted picture. */
    private fun drawText(picture: Bitmap): Bitmap {
        // A new mutable ARGB_8888 copy that a Canvas can draw on; the shared picture itself is
        // left unchanged.
        val out = picture.copy(Bitmap.Config.ARGB_8888, true)
        val image = binding.image
        // The larger ratio of picture to view size gives picture pixels per screen pixel for a
        // fitted picture. E.g. a 2000×1000 picture in a 1000×800 view: ratios 2 and 1.25 give 2,
        // so 40 px text becomes 80 px. coerceAtLeast(1) keeps a view of width 0 from giving an
        // infinite scale.
        val scale = maxOf(picture.width.toFloat() / image.width.coerceAtLeast(1),
            picture.height.toFloat() / image.height.coerceAtLeast(1))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = binding.tvText.currentTextColor
            typeface = binding.tvText.typeface
            textSize = binding.tvText.textSize * scale
            textAlign = Paint.Align.CENTER
        }
        // drawText takes the baseline; lowering it by half of ascent plus descent (ascent is
        // negative) centres the glyphs vertically. E.g. ascent -30, descent 8: y = height/2 + 11.
        val y = out.height / 2f - (paint.descent() + paint.ascent()) / 2
        Canvas(out).drawText(binding.etText.text.toString(), out.width / 2f, y, paint)
        return out
    }
}
