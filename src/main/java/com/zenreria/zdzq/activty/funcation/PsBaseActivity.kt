/*
 * Base class for picture-editing screens that receive an image path in the "Picture" intent extra,
 * load it as a Bitmap with Glide, and close when the next screen returns RESULT_OK. Subclasses
 * must call initPicture before loadPictureBitmap, because mPicture is lateinit, and initSaveTurn
 * before using mSaveTurn.
 */
package com.zenreria.zdzq.activty.funcation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zenreria.zdzq.ad.AdActivity

abstract class PsBaseActivity<VB : ViewBinding> : AdActivity<VB>() {
    protected lateinit var mPicture: String
    protected lateinit var mSaveTurn: ActivityResultLauncher<Intent>

    /**
     * Returns true when the extra is missing or empty, after finishing the activity, so a caller
     * should stop when it gets true.
     */
    protected fun initPicture(): Boolean {
        mPicture = (intent.getStringExtra("Picture") ?: "")
        if (mPicture.isEmpty())
            finish()
        return mPicture.isEmpty()
    }

    /**
     * The loading indicator is hidden on both success and failure before the matching callback
     * runs; fail does nothing by default.
     */
    protected fun loadPictureBitmap(success: (Bitmap) -> Unit, fail: () -> Unit = {}) {
        showLoadingC("")
        Glide.with(mContext).asBitmap().load(mPicture).into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                hideLoading()
                success.invoke(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                hideLoading()
                fail.invoke()
            }
        })
    }

    /**
     * When the launched screen returns RESULT_OK, this activity finishes as well.
     */
    protected fun initSaveTurn() {
        mSaveTurn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }
    }

    /**
     * Uses the same "Picture" key that initPicture reads.
     */
    protected fun loadResultIntent(picture: String): Intent {
        return Intent().apply {
            putExtra("Picture", picture)
        }
    }
}
