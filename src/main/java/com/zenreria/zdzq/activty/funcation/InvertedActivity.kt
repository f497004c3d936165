/*
 * Reverses a chosen video's picture, sound or both, as picked with two checkboxes, by running
 * ffmpeg-style argument lists through EpEditor. The result gets a random name in the app's video
 * folder and keeps the source's extension. The default command reverses both tracks and is
 * replaced when only one box is checked. The playback position is kept in msec across pause and
 * resume.
 */
package com.zenreria.zdzq.activty.funcation

import android.content.Context
import android.widget.Toast
import com.zenreria.zdzq.App
import com.zenreria.zdzq.databinding.ActivityFunInvertedBinding
import com.zenreria.zdzq.util.FileUtils
import kotlin.jvm.JvmStatic
import VideoHandle.EpEditor
import Jni.VideoUitls
import org.jetbrains.anko.startActivity

/**
 * 视频倒放
 */
class InvertedActivity : BaseFunActivity<ActivityFunInvertedBinding>() {
    private var msec = 0
    override fun doOnInit() {
        initTopBar(binding.topBar,"视频倒放")
        if(loadVideoPath()){
            playVideo(binding.videoView,videoPath)
        }
    }

    override fun doSave() {
        // With neither box checked there is nothing to reverse, so a toast is shown and the method
        // returns before any output is made.
        if ( !binding.cbInvertedAudio.isChecked && !binding.cbInvertedVideo.isChecked){
            Toast.makeText(this, "至少有一个视频或倒放！", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.videoView.isPlaying){
            binding.videoView.pause()
        }
        showLoading("")
        val outputPath = App.getContext().getVideoPath() + "/video_" +
                FileUtils.getRandomFileName() + videoPath.substring(videoPath.lastIndexOf("."))
        // Both boxes checked: reverse picture and sound. -preset superfast lowers encode time.
        // Argument lists, so paths with spaces stay whole.
        var cmd = arrayOf("-i", videoPath, "-vf", "reverse", "-af", "areverse", "-preset", "superfast", outputPath)

        // Video only: the audio stream is left in its original order.
        if (binding.cbInvertedVideo.isChecked && !binding.cbInvertedAudio.isChecked){
            cmd = arrayOf("-i", videoPath, "-vf", "reverse", outputPath)
        }else if(!binding.cbInvertedVideo.isChecked && binding.cbInvertedAudio.isChecked){
            // Audio only: -map 0 keeps every input stream and -c:v copy passes the picture through
            // unchanged, so only the sound is re-encoded in reverse.
            cmd = arrayOf("-i", videoPath, "-map", "0", "-c:v", "copy", "-af", "areverse", outputPath)
        }
        // The source duration is passed along with the command, and the output path goes to the
        // result listener.
        EpEditor.execCmd(cmd, VideoUitls.getDuration(videoPath), onEditorListener(outputPath))
    }

    override fun onResume() {
        super.onResume()
        if (!binding.videoView.isPlaying){
            binding.videoView.seekTo(msec)
            binding.videoView.start()
        }
    }

    /**
     * The position is saved before pausing, so onResume can seek back to where playback stopped.
     */
    override fun onPause() {
        if (binding.videoView.isPlaying){
            msec = binding.videoView.currentPosition
            binding.videoView.pause()
        }
        super.onPause()
    }

    companion object {
        @JvmStatic
        fun show(context: Context, path: String) {
            context.startActivity<InvertedActivity>(
                    Pair("videoPath" , path),
            )
        }
    }
}
