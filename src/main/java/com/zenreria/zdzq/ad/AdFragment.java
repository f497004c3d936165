// Base of the tab fragments. No ad SDK is included: the ad calls here are the stand-in
// for an ad service. showVideoAd() goes on at once as if the ad had closed; feed containers stay
// empty.
package com.zenreria.zdzq.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class AdFragment<VB extends ViewBinding> extends Fragment {
    protected VB binding;
    protected Context mContext;

    protected abstract void doOnInit();

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mContext = requireContext();
        Class<?> bindingClass = AdActivity.bindingClassOf(getClass());
        try {
            binding = (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
                    boolean.class).invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        doOnInit();
    }

    protected void fragmentAdClose() {
    }

    public void showVideoAd() {
        fragmentAdClose();
    }

    public void showFeedAd(ViewGroup container) {
    }
}
