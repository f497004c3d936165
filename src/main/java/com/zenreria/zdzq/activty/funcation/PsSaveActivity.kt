/*
 * Shows the merged bitmap left in ThisUtils.saveBitmap and saves it as a PNG. If no bitmap is
 * present, the screen closes at once. The first tap on save asks for storage write permission,
 * records the tapped view in mClickView and shows a video ad. adCloseCallBack then runs
 * saveOrShare, which writes the PNG on a worker thread, and when the save button started it, shows
 * a toast and finishes with RESULT_OK.
 */
package com.zenreria.zdzq.activty.funcation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.zenreria.zdzq.App
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityPsSaveBinding
import com.zenreria.zdzq.util.ImageUtils
import com.zenreria.zdzq.util.MyPermissionsUtils
import com.zenreria.zdzq.util.ThisUtils
import kotlin.concurrent.thread
import org.jetbrains.anko.startActivity

class PsSaveActivity : AdActivity<ActivityPsSaveBinding>() {
    companion object {
        fun showIntent(context: Context?, picture: String): Intent =
            Intent(context, PsSaveActivity::class.java).apply {
                putExtra("Picture", picture)
            }

        fun show(context: Context?, picture: String) {
            context?.startActivity<PsSaveActivity>(
                "Picture" to picture
            )
        }
    }

    /**
     * Stays null until saveOrShare stores the PNG path; once it is set, a tap on save only returns
     * RESULT_OK without saving again.
     */
    private var mSavePath: String? = null
    /**
     * Records which view started the ad flow so saveOrShare knows whether to toast and finish; it
     * is cleared after each save.
     */
    var mClickView: View? = null

    override fun doOnInit() {
        binding.run {
            topBar.run {
                tvTitle.text = "保存"
                qibsave.visibility = View.GONE
                qibback.setOnClickListener { finish() }
            }
            // The shared bitmap is checked before any listener is attached; the return stops the
            // rest of the setup on the finishing screen.
            if (ThisUtils.saveBitmap == null) {
                finish()
                return
            }

            image.setImageBitmap(ThisUtils.saveBitmap)
            qtvSave.setOnClickListener {
                // The first save goes through the permission request and ad; showVideoAd runs only
                // from the granted-permission callback.
                if (mSavePath.isNullOrEmpty()) {
                    MyPermissionsUtils.requestPermissionsTurn(
                        this@PsSaveActivity,
                        "请求存储权限：用于文件保存",
                        object : MyPermissionsUtils.HavePermissionListener {
                            override fun havePermission() {
                                mClickView = qtvSave
                                showVideoAd()
                            }
                        },
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                } else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            showSecondPageAd_TwoBanner(bannerView, findViewById<ViewGroup>(R.id.bannerView2))
        }
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // Posted so that saving starts on a later main thread turn, after the ad callback has
        // returned.
        binding.topBar.tvTitle.post { saveOrShare() }
    }

    private fun saveOrShare() {
        showLoadingC("")
        thread {
            // Runs off the main thread; the returned path is written to mSavePath from this worker
            // thread.
            mSavePath = ImageUtils.saveBitmapPNG(
                this@PsSaveActivity,
                ThisUtils.saveBitmap,
                App.getContext().imgPath
            )
            runOnUiThread {
                hideLoading()
                // Only a save started by the save button shows the toast and closes with
                // RESULT_OK; any other value just gets cleared.
                if (mClickView == binding.qtvSave) {
                    Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                mClickView = null
            }
        }
    }
}
