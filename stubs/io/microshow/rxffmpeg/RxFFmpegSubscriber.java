// Stand-in for RxFFmpeg (io.microshow.rxffmpeg.RxFFmpegSubscriber): a Flowable subscriber that turns
// the run's events into onProgress/onFinish/onError(String); dispose() stops ffmpeg and, if it was
// still running, reports onCancel().
package io.microshow.rxffmpeg;

import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;

public abstract class RxFFmpegSubscriber implements FlowableSubscriber<RxFFmpegProgress>, Disposable {
    private static final Subscription CANCELLED = new Subscription() {
        @Override
        public void request(long n) {
        }

        @Override
        public void cancel() {
        }
    };

    private final AtomicReference<Subscription> mUpstream = new AtomicReference<>();
    private volatile boolean mDone;

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public final void onSubscribe(Subscription s) {
        if (mUpstream.compareAndSet(null, s)) {
            s.request(Long.MAX_VALUE);
        } else {
            s.cancel();
        }
    }

    @Override
    public final void onNext(RxFFmpegProgress progress) {
        onProgress(progress.progress, progress.progressTime);
    }

    @Override
    public final void onError(Throwable t) {
        mDone = true;
        onError(t.getMessage());
    }

    @Override
    public final void onComplete() {
        mDone = true;
        onFinish();
    }

    @Override
    public final void dispose() {
        Subscription s = mUpstream.getAndSet(CANCELLED);
        if (s != CANCELLED && s != null) {
            s.cancel();
            if (!mDone) {
                onCancel();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return mUpstream.get() == CANCELLED;
    }
}
