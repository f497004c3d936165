// Stand-in for EpMedia (VideoHandle.OnEditorListener): the result of one EpEditor run, called from
// the thread that ran ffmpeg.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
