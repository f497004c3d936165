/*
 * Binds the activity_aboutus layout's root LinearLayout and its back ImageView to typed fields.
 * Instances come from inflate, which inflates the layout without attaching it, adds the root to
 * the parent itself when asked, and then hands the root to bind. bind looks up the child by id and
 * either builds the instance or throws with the name of the missing id.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;

/**
 * A view binding for {@link android.view.View} instances of the {@code R.layout.activity_aboutus}
 * resource file.
 * <p>
 * See {@link ActivityAboutusBinding#inflate(LayoutInflater)} to create new instances.
 */
public final class ActivityAboutusBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to LinearLayout, and is what getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never null after construction, because bind checks it before calling the constructor.
     */
    public final ImageView back;

    private ActivityAboutusBinding(@NonNull LinearLayout rootView,
                                   ImageView back) {
        this.rootView = rootView;
        this.back = back;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is not attached and gets no layout params derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout root rather
        // than the parent, and then attaches it by hand; when attachToParent is true, parent must
        // be non-null or addView fails.
        View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutusBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type throws ClassCastException here.
            return new ActivityAboutusBinding((LinearLayout) rootView, back);
        }
        // getResourceName turns the integer id into its package:type/name form so the message
        // names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
