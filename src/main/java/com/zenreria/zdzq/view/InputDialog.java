/*
 * Dialog listing ChangeAdapter's rows with one checked. Tapping a row moves the check there, and
 * the sure button passes the checked position and that row's getType() to the listener. The view
 * is built in onCreate and the listener is read only when sure is clicked, so it can be set before
 * or after show. Nothing here dismisses the dialog.
 */
package com.zenreria.zdzq.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenreria.zdzq.adapter.ChangeAdapter;
import com.zenreria.zdzq.databinding.DialogInputBinding;

/**
 * Voice chooser: the presets of ThisUtils.getVoiceType() with one checked; sure reports the checked
 * index and its name.
 */
public class InputDialog extends Dialog {

    /**
     * type is the checked row index; name is that row's getType().
     */
    public interface OnSureListener {
        void onSureClick(int type, String name);
    }

    private OnSureListener mOnSureListener;

    public InputDialog(Context context) {
        super(context);
    }

    public void setOnSureListener(OnSureListener listener) {
        mOnSureListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated into the window's content frame, so the dialog keeps the layout's width.
        DialogInputBinding binding = DialogInputBinding.inflate(getLayoutInflater(),
                findViewById(android.R.id.content), false);
        setContentView(binding.getRoot(), binding.getRoot().getLayoutParams());
        ChangeAdapter adapter = new ChangeAdapter();
        // Each tap moves the adapter's single checked position to the tapped row.
        adapter.setOnItemClickListener((a, view, position) -> adapter.updateCheckPosition(position));
        binding.list1.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list1.setAdapter(adapter);
        binding.qtvDialogSure.setOnClickListener(v -> {
            if (mOnSureListener != null) {
                // baseCheckPosition is read at click time, so the latest tap counts.
                mOnSureListener.onSureClick(adapter.baseCheckPosition,
                        adapter.getItem(adapter.baseCheckPosition).getType());
            }
        });
    }
}
