// Stand-in for the cropper build (com.edmodo.cropper.adapter.CropAdapter): a row of aspect presets
// (自由, 1:1, 3:4, 4:3, 9:16, 16:9); a tap checks one and hands its CropModel to the listener.
package com.edmodo.cropper.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edmodo.cropper.model.CropModel;

import java.util.Arrays;
import java.util.List;

public class CropAdapter extends RecyclerView.Adapter<CropAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(CropModel item);
    }

    private final List<CropModel> items = Arrays.asList(
            new CropModel("自由", false, 0, 0),
            new CropModel("1:1", true, 1, 1),
            new CropModel("3:4", true, 3, 4),
            new CropModel("4:3", true, 4, 3),
            new CropModel("9:16", true, 9, 16),
            new CropModel("16:9", true, 16, 9));
    private int checkColor = Color.BLUE;
    private int checkPosition = 0;
    private OnItemClickListener listener;

    public CropAdapter setCheckColor(int checkColor) {
        this.checkColor = checkColor;
        return this;
    }

    public CropAdapter setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CropModel item = items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(item.getTitle());
        view.setTextColor(position == checkPosition ? checkColor : Color.GRAY);
        view.setOnClickListener(v -> {
            int old = checkPosition;
            checkPosition = holder.getBindingAdapterPosition();
            notifyItemChanged(old);
            notifyItemChanged(checkPosition);
            if (listener != null) {
                listener.onItemClick(items.get(checkPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
