/*
 * Binds the activity_audio_recorder layout's root QMUIWindowInsetLayout2 and thirteen child views
 * to typed fields, one of which is a nested LayTopbarBinding for the included top bar. inflate
 * inflates without attaching, adds the root to the parent itself when asked, and then calls bind.
 * bind resolves each id in a fixed sequence, stops at the first one it cannot find and throws with
 * that id's resource name. Otherwise it passes every view to the private constructor.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * A view binding for {@link android.view.View} instances of the {@code R.layout.activity_audio_recorder}
 * resource file.
 * <p>
 * See {@link ActivityAudioRecorderBinding#inflate(LayoutInflater)} to create new instances.
 */
public final class ActivityAudioRecorderBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to QMUIWindowInsetLayout2, and is what getRoot returns.
     */
    @NonNull
    private final QMUIWindowInsetLayout2 rootView;

    public final FrameLayout bannerView;

    public final FrameLayout bannerView2;

    public final QMUIAlphaImageButton cancel;

    public final FrameLayout fl;

    public final ImageView img2;

    public final LinearLayout recordingControls;

    public final ImageView rv1;

    public final QMUIAlphaImageButton start;

    public final QMUIAlphaImageButton stop;

    public final ImageView title;

    /**
     * A nested binding rather than a View: the top bar's own children are reached through its
     * fields, and its root view through topBar.getRoot().
     */
    public final LayTopbarBinding topBar;

    public final ImageView tv1;

    public final TextView tv2;

    /**
     * Called only from bind, after every argument has passed its null check, so none of the public
     * fields is ever null.
     */
    private ActivityAudioRecorderBinding(@NonNull QMUIWindowInsetLayout2 rootView,
                                         @NonNull FrameLayout bannerView, @NonNull FrameLayout bannerView2,
                                         @NonNull QMUIAlphaImageButton cancel, @NonNull FrameLayout fl, @NonNull ImageView img2,
                                         @NonNull LinearLayout recordingControls, @NonNull ImageView rv1,
                                         @NonNull QMUIAlphaImageButton start, @NonNull QMUIAlphaImageButton stop,
                                         @NonNull ImageView title, @NonNull LayTopbarBinding topBar, @NonNull ImageView tv1,
                                         @NonNull TextView tv2) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.bannerView2 = bannerView2;
        this.cancel = cancel;
        this.fl = fl;
        this.img2 = img2;
        this.recordingControls = recordingControls;
        this.rv1 = rv1;
        this.start = start;
        this.stop = stop;
        this.title = title;
        this.topBar = topBar;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @NonNull
    @Override
    public QMUIWindowInsetLayout2 getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout params derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the layout root, not the parent, comes back;
        // attaching happens next. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_audio_recorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAudioRecorderBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            // The order of these lookups decides which id is reported: if both cancel and tv2 are
            // absent, id still holds R.id.cancel when the break fires, so the message names
            // cancel.
            id = R.id.bannerView;
            FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.bannerView2;
            FrameLayout bannerView2 = ViewBindings.findChildViewById(rootView, id);
            if (bannerView2 == null) {
                break missingId;
            }

            id = R.id.cancel;
            QMUIAlphaImageButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.fl;
            FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            // The id's name is recording_controls, while the field is named recordingControls.
            id = R.id.recording_controls;
            LinearLayout recordingControls = ViewBindings.findChildViewById(rootView, id);
            if (recordingControls == null) {
                break missingId;
            }

            id = R.id.rv1;
            ImageView rv1 = ViewBindings.findChildViewById(rootView, id);
            if (rv1 == null) {
                break missingId;
            }

            id = R.id.start;
            QMUIAlphaImageButton start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.stop;
            QMUIAlphaImageButton stop = ViewBindings.findChildViewById(rootView, id);
            if (stop == null) {
                break missingId;
            }

            id = R.id.title;
            ImageView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.topBar;
            // Looked up as a plain View, because its concrete type is left to LayTopbarBinding.
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            // Binding the included layout's children is handed to LayTopbarBinding.bind before tv1
            // and tv2 are looked up; any exception it throws is not caught here and leaves this
            // method directly, without going through missingId.
            LayTopbarBinding binding_topBar = LayTopbarBinding.bind(topBar);

            id = R.id.tv1;
            ImageView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a QMUIWindowInsetLayout2; any other root
            // type throws ClassCastException.
            return new ActivityAudioRecorderBinding((QMUIWindowInsetLayout2) rootView, bannerView,
                    bannerView2, cancel, fl, img2, recordingControls, rv1, start, stop, title,
                    binding_topBar, tv1, tv2);
        }
        // The id that was set last before the break is turned into its package:type/name form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
