/*
 * Plays bundled audio tracks through one shared MediaPlayer and keeps the playlist, current index,
 * play mode, sleep-timer length and chosen category in the SharedPreferences file "musicInfo". The
 * playlist is read from an asset folder, or from saved LitePal rows when the folder is
 * "collection". play() prepares the current model. Its completion listener picks the next index by
 * play mode, calls play() again and reports to the single registered PlayListener. A
 * CountDownTimer stops playback after the chosen number of minutes. Every update method writes its
 * change to preferences at once, so the constructor restores it on the next launch.
 */
package com.zenreria.zdzq.util;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.entity.StickerModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.litepal.LitePal;

@SuppressWarnings("all")
public class MusicUtils {
    /**
     * Single process-wide instance, created lazily by getInstance. It owns the one MediaPlayer and
     * all playlist state, so every caller shares the same playback.
     */
    @SuppressLint("StaticFieldLeak")
    private static MusicUtils mMusicUtils;

    /**
     * The first call builds the instance, which reads the saved state and loads the playlist
     * before returning.
     */
    public static MusicUtils getInstance() {
        if (mMusicUtils == null) {
            mMusicUtils = new MusicUtils();
        }
        return mMusicUtils;
    }

    /**
     * Preference keys in the "musicInfo" file. Each update method writes through one of them, and
     * the constructor reads them back.
     */
    private final String musicTitle = "title";
    private final String musicFolder = "folder";
    private final String musicPlayType = "playType";
    private final String musicClockMinute = "clockMinute";
    private final String musicCurrentPosition = "currentPosition";

    private final MediaPlayer mMediaPlayer;
    /**
     * Current playlist, filled by loadMusicModels and indexed by mCurrentPosition. getCurrentModel
     * returns null whenever that index falls outside it.
     */
    private final List<StickerModel.MusicModel> mMusicModels;
    private final SharedPreferencesUtils mSpUtils;
    private PlayListener mPlayListener;
    private CountDownTimer mCountDownTimer;

    private String mTitle;
    private String mFolder;
    /**
     * Play mode from 1 to 4, read by the completion listener in play(): 1 plays the list once, 2
     * is random, 3 repeats one track, 4 loops the list.
     */
    private int mPlayType;
    private int mCurrentPosition;
    private int mClockMinute;
    /**
     * Sleep-timer state. It is not persisted, so it is false after each new instance.
     */
    private boolean mClockSwitch;

    private MusicUtils() {
        mMediaPlayer = new MediaPlayer();
        mMusicModels = new ArrayList<>();
        mTitle = "自然";
        mFolder = "nature";
        mPlayType = 1;
        mClockMinute = 1;
        mClockSwitch = false;
        mSpUtils = new SharedPreferencesUtils(App.getContext(), "musicInfo");
        // The hard-coded defaults above apply only when a preference has no stored value.
        mTitle = mSpUtils.getValue(musicTitle, mTitle);
        mFolder = mSpUtils.getValue(musicFolder, mFolder);
        mPlayType = mSpUtils.getValue(musicPlayType, mPlayType);
        mClockMinute = mSpUtils.getValue(musicClockMinute, mClockMinute);
        mCurrentPosition = mSpUtils.getValue(musicCurrentPosition, 0);
        // Runs last because it depends on the mFolder restored just above. The stored position may
        // be larger than the size of the reloaded list.
        loadMusicModels();
    }

    /**
     * Stores the title only when it changed. cancelCollection compares this title with "收藏" to
     * decide whether to edit the live playlist.
     */
    public void updateTitle(String title) {
        if (mTitle.equals(title)) {
            return;
        }
        mTitle = title;
        mSpUtils.putValue(musicTitle, title);
    }

    /**
     * Returns true only when the folder changed and the playlist was rebuilt. mCurrentPosition is
     * left unchanged.
     */
    public boolean updateFolder(String folder) {
        if (mFolder.equals(folder)) {
            return false;
        }
        mFolder = folder;
        mSpUtils.putValue(musicFolder, folder);
        loadMusicModels();
        return true;
    }

    /**
     * Cycles the mode 1→2→3→4→1. For example, 4 becomes 5 and wraps to 1.
     */
    public void updateType() {
        mPlayType++;
        if (mPlayType == 5) {
            mPlayType = 1;
        }
        mSpUtils.putValue(musicPlayType, mPlayType);
    }

    /**
     * Advances by one and wraps to 0 past the end. With an empty list it also lands on 0.
     */
    public void updatePositionByOrder() {
        mCurrentPosition++;
        if (mCurrentPosition >= mMusicModels.size()) {
            mCurrentPosition = 0;
        }
        mSpUtils.putValue(musicCurrentPosition, mCurrentPosition);
    }

    /**
     * Draws from 0 to size-2, then moves a draw that equals the current index up by one, so the
     * result differs from the current track whenever there are two or more. With 5 tracks
     * nextInt(4) gives 0 to 3; if the current index is 3 and 3 is drawn, it becomes 4. With 2
     * tracks the draw is always 0, so playback alternates between the two.
     */
    public void updatePositionByRandom() {
        Random random = new Random();
        int bound = mMusicModels.size() - 1;
        // 只有一首或没有时无法随机，回到第一首
        int position = bound > 0 ? random.nextInt(bound) : 0;
        if (position == mCurrentPosition) {
            position++;
        }
        mCurrentPosition = position;
        // Catches a step past the end. With one track, 0 becomes 1 and wraps back to 0.
        if (mCurrentPosition >= mMusicModels.size()) {
            mCurrentPosition = 0;
        }
        mSpUtils.putValue(musicCurrentPosition, mCurrentPosition);
    }

    /**
     * Ignores the current index and any index outside the list, so nothing is stored for them.
     */
    public void updatePosition(int position) {
        if (position == mCurrentPosition) {
            return;
        }
        if (position >= 0 && position < mMusicModels.size()) {
            mCurrentPosition = position;
            mSpUtils.putValue(musicCurrentPosition, position);
        }
    }

    /**
     * Only stores the length. A running timer keeps its old length until startCountDown runs
     * again.
     */
    public void updateClockMinute(int clockMinute) {
        if (clockMinute == mClockMinute) {
            return;
        }
        mClockMinute = clockMinute;
        mSpUtils.putValue(musicClockMinute, mClockMinute);
    }

    /**
     * Toggles and returns the new state. Turning on always starts a fresh timer, and turning off
     * cancels the current one. onFinish clears the flag itself, so the first call after expiry
     * turns the timer back on.
     */
    public boolean updateClockSwitch() {
        mClockSwitch = !mClockSwitch;
        if (mClockSwitch) {
            startCountDown();
        } else {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        return mClockSwitch;
    }

    private void startCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Converts minutes to milliseconds, e.g. 30 gives 1,800,000. Ticks come once a minute, but
        // only onFinish acts.
        long millis = mClockMinute * 60 * 1000;
        mCountDownTimer = new CountDownTimer(millis, 60 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // On expiry the flag is cleared here so isClockSwitch reports off, and then the
                // listener is told.
                if (isPlaying()) {
                    stop();
                }
                mClockSwitch = false;
                if (mPlayListener != null) {
                    mPlayListener.onCountDownStop();
                }
            }

        }.start();
    }

    /**
     * For "collection" the list comes from saved LitePal rows, and it stays as it was when there
     * are none. Any other folder is rebuilt from assets. Exceptions are printed, and the list
     * keeps whatever it had reached.
     */
    private void loadMusicModels() {
        try {
            if (mFolder.equals("collection")) {
                List<StickerModel.MusicModel> allMusicModels = LitePal.findAll(StickerModel.MusicModel.class);
                if (allMusicModels != null && allMusicModels.size() > 0) {
                    mMusicModels.clear();
                    mMusicModels.addAll(allMusicModels);
                }
            } else {
                mMusicModels.clear();
                mMusicModels.addAll(loadMusicModels(mFolder));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<StickerModel.MusicModel> loadMusicModels(String folder) {
        List<StickerModel.MusicModel> musicModels = new ArrayList<>();
        try {
            String[] list = App.getContext().getAssets().list("voice/" + folder);
            if (list != null && list.length > 0) {
                for (String fileName : list) {
                    StickerModel.MusicModel musicModel = new StickerModel.MusicModel();
                    musicModel.setName(fileName.substring(0, fileName.lastIndexOf(".")));
                    musicModel.setMusic("voice/" + folder + "/" + fileName);
                    musicModel.setCover("file:///android_asset/cover/" + folder + "/" + musicModel.getName() + ".png");
                    musicModels.add(musicModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return musicModels;
    }

    /**
     * Stores the current model through LitePal. Does nothing when no track is selected.
     */
    public void collection() {
        StickerModel.MusicModel musicModel = getCurrentModel();
        if (musicModel == null) {
            return;
        }
        musicModel.save();
    }

    public void cancelCollection() {
        StickerModel.MusicModel musicModel = getCurrentModel();
        if (musicModel == null) {
            return;
        }
        // Deletes every saved row with the same music path. The list, position and playback change
        // only while the title is "收藏". After the removal the next track sits at the current
        // index, so the position steps back one before it advances, and the wrap uses the new size.
        LitePal.deleteAll(StickerModel.MusicModel.class, "music=?", musicModel.getMusic());
        if (mTitle.equals("收藏")) {
            mMusicModels.remove(musicModel);
            mCurrentPosition--;
            updatePositionByOrder();
            if (isPlaying()) {
                stop();
            }
            if (mPlayListener != null) {
                mPlayListener.cancelCollection(musicModel);
            }
        }
    }

    public int getPlayType() {
        return mPlayType;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getClockMinute() {
        return mClockMinute;
    }

    public boolean isClockSwitch() {
        return mClockSwitch;
    }

    /**
     * Returns a new list so callers cannot change the playlist. The model objects themselves are
     * shared.
     */
    public List<StickerModel.MusicModel> getMusicModels() {
        return new ArrayList<>(mMusicModels);
    }

    /**
     * Returns null for an empty list or for a position left out of range by a folder change.
     */
    public StickerModel.MusicModel getCurrentModel() {
        if (mCurrentPosition < 0 || mCurrentPosition >= mMusicModels.size()) {
            return null;
        }
        return mMusicModels.get(mCurrentPosition);
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    public int getPlayCurrentTime() {
        return mMediaPlayer.getCurrentPosition();
    }

    public void stop() {
        mMediaPlayer.stop();
    }

    /**
     * Stops and resets the player before it looks up the track, so a false return also leaves the
     * player reset. Returns false when there is no current model or any step throws. True means
     * prepare() returned normally.
     */
    public boolean play() {
        try {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            StickerModel.MusicModel musicModel = getCurrentModel();
            if (musicModel == null) {
                return false;
            }
            // Music paths are relative to assets, as built by loadMusicModels.
            AssetFileDescriptor fileDescriptor = App.getContext().getAssets().openFd(musicModel.getMusic());
            mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // The player holds its own copy of the descriptor.
            fileDescriptor.close();
            // Playback starts only in this callback, which then hands the prepared player to the
            // listener.
            mMediaPlayer.setOnPreparedListener(mp -> {
                mMediaPlayer.start();
                if (mPlayListener != null) {
                    mPlayListener.onPrepared(mp);
                }
            });
            // The next track is chosen by mPlayType. Any mode outside 1 to 4 simply ends after the
            // track.
            mMediaPlayer.setOnCompletionListener(mp -> {
                switch (mPlayType) {
                    case 1: // 列表播放
                        updatePositionByOrder();
                        // Mode 1 ends after the last track: once the index wraps to 0 nothing is
                        // played, though onNext still reports the first track.
                        if (mCurrentPosition != 0) {
                            play();
                        }
                        if (mPlayListener != null) {
                            mPlayListener.onNext(getCurrentModel());
                        }
                        break;
                    case 2: // 随机播放
                        updatePositionByRandom();
                        play();
                        if (mPlayListener != null) {
                            mPlayListener.onNext(getCurrentModel());
                        }
                        break;
                    case 3: // 单曲循环
                        // Replays the same index without calling onNext.
                        play();
                        break;
                    case 4: // 列表循环
                        updatePositionByOrder();
                        play();
                        if (mPlayListener != null) {
                            mPlayListener.onNext(getCurrentModel());
                        }
                        break;
                }
            });
            mMediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Errors, such as calling this on a player in the wrong state, are printed and ignored.
     */
    public void seekTo(int m) {
        try {
            mMediaPlayer.seekTo(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only one listener is kept, and a new registration replaces the previous one.
     */
    public void registerPlayListener(PlayListener callback) {
        mPlayListener = callback;
    }

    public void unregisterPlayListener() {
        mPlayListener = null;
    }

    /**
     * Only onNext must be implemented. The other callbacks default to doing nothing.
     */
    public interface PlayListener {
        void onNext(StickerModel.MusicModel musicModel);

        default void onPrepared(MediaPlayer mediaPlayer) {
        }

        default void onCountDownStop() {
        }

        default void cancelCollection(StickerModel.MusicModel musicModel) {
        }
    }

}
