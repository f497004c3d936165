// Base of the screens. No ad SDK is included: the ad calls here are the stand-in for an
// ad service. showVideoAd() goes on at once as if the ad had closed; feed and banner containers
// stay empty.
package com.zenreria.zdzq.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBinding;

import com.hjq.toast.Toaster;
import com.qmuiteam.qmui.arch.SwipeBackLayout;
import com.zenreria.zdzq.databinding.CustomLoadingDialogBinding;

import butterknife.ButterKnife;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A subclass names its ViewBinding type as the type argument; onCreate finds it by reflection,
 * inflates it, wraps the root in a SwipeBackLayout and calls doOnInit last, where each screen does
 * its set-up.
 */
public abstract class AdActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB binding;
    protected Activity mActivity = this;
    protected Context mContext = this;
    /**
     * Created on first showLoading and reused, together with mLoadingBinding.
     */
    private AppCompatDialog mLoadingDialog;
    private CustomLoadingDialogBinding mLoadingBinding;

    protected abstract void doOnInit();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede doOnInit, which uses binding.
        binding = inflateBinding();
        SwipeBackLayout swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.addView(binding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(swipeBackLayout);
        // Runs after setContentView, since it looks up views in the content already set.
        ButterKnife.bind(this);
        doOnInit();
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding() {
        Class<?> bindingClass = bindingClassOf(getClass());
        try {
            // Calls the binding class's static inflate(LayoutInflater), hence the null target.
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }

    /** The ViewBinding class given as type argument on the way up from cls. */
    static Class<?> bindingClassOf(Class<?> cls) {
        // Climbs from the runtime class through its superclasses. For BeautifyActivity the first
        // generic superclass is BaseFunctionActivity<ActivityBeautifyBinding>, so
        // ActivityBeautifyBinding is returned at once.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            // Raw superclasses such as AppCompatActivity carry no arguments and are skipped.
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // A type variable such as VB in AdActivity<VB> is not a Class, so only concrete
                // binding types match.
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    return (Class<?>) arg;
                }
            }
        }
        // Reached when no superclass up to Object names a ViewBinding, for example a raw
        // AdActivity subclass.
        throw new IllegalStateException("No ViewBinding type argument on " + cls.getName());
    }

    protected void adCloseCallBack() {
    }

    protected void doOnBackPressed() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through doOnBackPressed, which subclasses can override; by default it
        // finishes.
        doOnBackPressed();
    }

    public void showVideoAd() {
        // The callback runs at once on the caller's thread, so post-ad work runs inside the same
        // click.
        adCloseCallBack();
    }

    /**
     * Leaves the container as it is.
     */
    public void showFeedAd(ViewGroup container) {
    }

    public void showSecondPageAd_TwoBanner(ViewGroup banner1, ViewGroup banner2) {
    }

    public void showLoading(String text) {
        showLoadingDialog(text);
    }

    /**
     * Same dialog as showLoading.
     */
    public void showLoadingC(String text) {
        showLoadingDialog(text);
    }

    private void showLoadingDialog(String text) {
        if (mLoadingDialog == null) {
            mLoadingBinding = CustomLoadingDialogBinding.inflate(getLayoutInflater());
            mLoadingDialog = new AppCompatDialog(this);
            mLoadingDialog.setContentView(mLoadingBinding.getRoot());
            mLoadingDialog.setCancelable(false);
        }
        mLoadingBinding.tvLoadingTitle.setText(text);
        // Null or empty text hides the title line, showing the loading view alone.
        mLoadingBinding.tvLoadingTitle.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // A call while it is showing only updates the text.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * The anchor is ignored; the message goes out as a toast.
     */
    public void showErrorTip(View anchor, String msg) {
        Toaster.show(msg);
    }

    public void showNormalTip(View anchor, String msg) {
        Toaster.show(msg);
    }

    public void showToast(String msg) {
        Toaster.show(msg);
    }
}
