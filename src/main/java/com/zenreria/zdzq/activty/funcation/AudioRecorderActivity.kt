/*
 * Records microphone audio into the app's external ringtones folder and returns the newest
 * recording to the calling screen. Tapping start requests permissions and then sets up a
 * MediaRecorder. Later taps on start pause or resume it, stop finalizes the file and cancel
 * deletes it. The recorder, the isRecording and isPaused flags and the timer runnable are shared
 * state that stop and cancel both reset. Only after a stop does loadRecordings build a
 * RecordingItem, and the save button returns that item under the RECORD extra.
 */
package com.zenreria.zdzq.activty.funcation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityAudioRecorderBinding
import com.zenreria.zdzq.entity.RecordingItem
import com.zenreria.zdzq.util.MyPermissionsUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AudioRecorderActivity : AdActivity<ActivityAudioRecorderBinding>() {
    private var recordingItem: RecordingItem? = null
    private var mediaRecorder: MediaRecorder? = null
    /**
     * True from a successful startRecording until stop or cancel; pausing does not clear it, so
     * taps on start go to pauseOrResumeRecording while it is set.
     */
    private var isRecording = false
    private var isPaused = false
    /**
     * Elapsed recorded seconds; reset only in startRecording, so after a resume the count
     * continues from where the pause left it.
     */
    private var recordingTime = 0
    private val handler = Handler(Looper.getMainLooper())
    private var recordingFile: File? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Runs on the main looper and reposts itself every second until removeCallbacks; for example,
     * 75 ticks give minutes 1 and seconds 15, shown as "01:15".
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            recordingTime++
            val minutes = recordingTime / 60
            val seconds = recordingTime % 60
            binding.tv2.text = String.format("%02d:%02d", minutes, seconds)
            handler.postDelayed(this, 1000)
        }
    }

    override fun doOnInit() {
        binding.topBar.tvTitle.text = "语音备忘录"
        binding.topBar.qibback.setOnClickListener { finish() }

        binding.topBar.qibsave.setOnClickListener {
            // recordingItem is set only by loadRecordings after a stop, so a recording still in
            // progress cannot be saved.
            if (recordingItem == null) {
                Toast.makeText(
                    this@AudioRecorderActivity,
                    "还没有录音哦！！！",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // 要保存的操作
                val resultIntent = Intent().apply {
                    // The null check above means a non-null item is sent.
                    putExtra("RECORD", recordingItem)
                }
                // The caller gets RESULT_OK with the RecordingItem under the "RECORD" key.
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }

        setupRecordingButton()
        showSecondPageAd_TwoBanner(binding.bannerView, binding.bannerView2)
    }

    private fun setupRecordingButton() {
        binding.start.setOnClickListener {
            if (isRecording) {
                pauseOrResumeRecording()
            } else {
                // The callback runs startRecording and then passes the field's current value to
                // updateControlsVisibility, so if startRecording failed, isRecording is still
                // false and the controls stay idle.
                MyPermissionsUtils.requestPermissionsTurn(
                    mContext,
                    "请求录音和存储权限:进行录音和保存录音文件",
                    {
                        startRecording()
                        updateControlsVisibility(isRecording)
                    },
                    arrayOf(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            }
        }

        // Stop and cancel act only while recording; otherwise these buttons are hidden.
        binding.stop.setOnClickListener {
            if (isRecording) {
                stopRecording()
                updateControlsVisibility(false)
            }
        }

        binding.cancel.setOnClickListener {
            if (isRecording) {
                cancelRecording()
                updateControlsVisibility(false)
            }
        }
    }

    /**
     * The parameter hides the field of the same name; this only switches views and never changes
     * the isRecording field. While recording, start stays shown as the pause/resume button.
     */
    private fun updateControlsVisibility(isRecording: Boolean) {
        if (isRecording) {
            // 录音开始时的视图切换
            binding.start.visibility = android.view.View.VISIBLE
            binding.stop.visibility = android.view.View.VISIBLE
            binding.cancel.visibility = android.view.View.VISIBLE
        } else {
            // 录音结束时的视图切换
            binding.start.visibility = android.view.View.VISIBLE
            binding.stop.visibility = android.view.View.GONE
            binding.cancel.visibility = android.view.View.GONE
            binding.tv2.text = "00:00"
        }
    }

    /**
     * Rebuilds recordingItem from the .mp3 files in the same folder startRecording writes to.
     */
    private fun loadRecordings() {
        // 获取外部存储中的 ringtones 目录
        val externalDir = File(getExternalFilesDir(null), "ringtones")

        if (!externalDir.exists()) {
            externalDir.mkdirs() // 创建目录
        }

        val files = externalDir.listFiles()
        files?.let {
            // 过滤 .mp3 文件, oldest first
            val mp3Files = files.filter { it.extension == "mp3" }.sortedBy { it.lastModified() }

            // 以最新的文件作为当前录音
            mp3Files.forEach { file ->
                val recording = RecordingItem(
                    name = file.name,
                    path = file.absolutePath,
                    size = "${file.length() / 1024}kb",
                    date = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(
                        Date(
                            file.lastModified()
                        )
                    ),
                    duration = getDuration(file.absolutePath)
                )
                // Each pass overwrites the field, so recordingItem ends up as the newest .mp3, the
                // recording just made. It stays unchanged when the folder has no .mp3 files.
                recordingItem = recording
            }
        }
    }

    // 获取文件时长
    private fun getDuration(filePath: String): String {
        // A local player, separate from the mediaPlayer field, used only to read the length; it is
        // released on both the success path and the error path.
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(filePath)
            mediaPlayer.prepare()
            // Integer division drops the remainder: 125300 ms becomes 125 s, which formats as
            // "02:05". A duration of -1, returned when none is available, also gives 0 and
            // "00:00".
            val duration = mediaPlayer.duration / 1000 // 毫秒转秒
            mediaPlayer.release()
            val minutes = duration / 60
            val seconds = duration % 60
            return String.format("%02d:%02d", minutes, seconds)
        } catch (e: Exception) {
            e.printStackTrace()
            mediaPlayer.release()
            return "00:00"
        }
    }

    private fun startRecording() {
        // 检查录音权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(this, "需要录音权限", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            // 设置录音文件路径
            val ringtoneDir = File(getExternalFilesDir(null), "ringtones")
            if (!ringtoneDir.exists()) {
                ringtoneDir.mkdirs() // 目录不存在则创建
            }

            // 仅使用时间戳作为文件名
            val timestamp =
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            recordingFile = File(ringtoneDir, "$timestamp.mp3")

            // 创建 MediaRecorder 实例
            mediaRecorder = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                MediaRecorder(this) // Android 12 及以上版本
            } else {
                MediaRecorder() // 旧版本
            }

            // MediaRecorder needs this order: source, format, encoder and output file, then
            // prepare, then start. A different order throws IllegalStateException, which the catch
            // below handles.
            mediaRecorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(recordingFile?.absolutePath)

                prepare()
                start()

                // 更新录音状态
                isRecording = true
                isPaused = false
                recordingTime = 0

                // 更新 UI
                binding.start.setImageResource(R.mipmap.tab4_pause)
                startTimer()
                updateControlsVisibility(true)
            }
        } catch (e: Exception) {
            // IOException from prepare, or a RuntimeException from prepare or start when the
            // microphone is busy: the recorder made above is released.
            e.printStackTrace()
            mediaRecorder?.release()
            mediaRecorder = null
            Toast.makeText(this, "录音失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    private fun pauseOrResumeRecording() {
        // MediaRecorder.pause and resume exist only from API 24, so both branches are guarded by
        // that version check.
        if (isPaused) {
            // 恢复录音
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                mediaRecorder?.resume()
                isPaused = false
                binding.start.setImageResource(R.mipmap.tab4_pause)
                startTimer()
            }
        } else {
            // 暂停录音
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                mediaRecorder?.pause()
                isPaused = true
                binding.start.setImageResource(R.mipmap.tab4_play)
                // The timer stops along with the recorder, so the displayed time counts only
                // recorded audio.
                handler.removeCallbacks(timerRunnable)
            }
        }
    }

    /**
     * Ends the current recording. After the recorder is released and the state is reset,
     * loadRecordings picks up the newly written file as recordingItem, which enables saving.
     */
    private fun stopRecording() {
        try {
            // stop() can throw a RuntimeException, for example when stopped right after start: no
            // valid audio was written, so the file is deleted, and the recorder is released and
            // the state reset all the same.
            mediaRecorder?.apply {
                try {
                    stop()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                    recordingFile?.delete()
                    Toast.makeText(this@AudioRecorderActivity, "录音失败: ${e.message}", Toast.LENGTH_SHORT).show()
                }
                release()
            }
            // This runs outside the apply block, so the flags and timer are reset even when there
            // was no recorder.
            mediaRecorder = null
            isRecording = false
            isPaused = false
            handler.removeCallbacks(timerRunnable)

            // 重置 UI
            binding.start.setImageResource(R.mipmap.tab4_play)
            binding.tv2.text = "00:00" // 重置计时器

            updateControlsVisibility(false)

            // 加载录音文件列表
            loadRecordings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startTimer() {
        // The first tick comes after one second, so the count starts at 00:00.
        handler.postDelayed(timerRunnable, 1000)
    }

    /**
     * Each call starts a new player. The previous one is stopped and released here only when it is
     * still playing; a finished player has already been released by its completion listener.
     */
    private fun playRecording(filePath: String) {
        try {
            // 停止并释放之前的播放器
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
            }

            // 创建新的播放器
            mediaPlayer = MediaPlayer().apply {
                setDataSource(filePath)
                prepare()
                start()
                // When playback finishes, the player releases itself and clears the field, so the
                // next call or onDestroy does not release it twice.
                setOnCompletionListener { player ->
                    player.release()
                    mediaPlayer = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "播放失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * stopRecording is called whether or not a recording is running. With no recorder, it skips
     * the apply block and only resets the state and UI and rereads the folder.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopRecording()
        mediaPlayer?.release()
        mediaPlayer = null
        handler.removeCallbacks(timerRunnable)
    }

    // 取消录音并删除文件
    private fun cancelRecording() {
        try {
            mediaRecorder?.apply {
                // stop() throws when stopped right after start; the file is deleted below anyway.
                try {
                    stop() // 停止录音
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
                release()
            }
            // Cleared so later stop or cancel taps and onDestroy do not touch a released recorder.
            mediaRecorder = null

            // 删除录音文件
            val file = recordingFile
            // The existence check covers the case where the recorder failed before creating the
            // file.
            if (file != null && file.exists()) {
                file.delete()
            }

            isRecording = false
            isPaused = false
            handler.removeCallbacks(timerRunnable)

            // 重置 UI
            binding.start.setImageResource(R.mipmap.tab4_play)
            binding.tv2.text = "00:00"
            updateControlsVisibility(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
