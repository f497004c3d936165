// Stand-in for the in-house media picker's screen (com.doris.media.picker.ui.MediaPickerActivity):
// lists the files of the asked kind found in the shared folders Music, Movies, Pictures, DCIM and
// Download (by extension, recursively), one check box per file labelled with its file name; a tap
// toggles it (up to max) and "确定" returns the chosen files (at least min) with RESULT_OK.
package com.doris.media.picker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.doris.media.picker.model.MediaModel;
import com.doris.media.picker.model.MediaPickerParameter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MediaPickerActivity extends Activity {
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_MIN = "min";
    public static final String EXTRA_MAX = "max";
    public static final String EXTRA_REQUEST_CODE = "requestCode";
    public static final String EXTRA_DATA = "data";

    private static final String[] FOLDERS = {
            Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_PICTURES,
            Environment.DIRECTORY_DCIM, Environment.DIRECTORY_DOWNLOADS};
    private static final Set<String> IMAGE = new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "webp", "bmp", "gif"));
    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList("mp4", "3gp", "mkv", "mov", "avi", "webm", "flv", "ts"));
    private static final Set<String> AUDIO = new HashSet<>(Arrays.asList("mp3", "aac", "m4a", "wav", "flac", "ogg", "amr", "opus", "wma"));

    private final ArrayList<MediaModel> mSelected = new ArrayList<>();
    private int mMin;
    private int mMax;
    private int mRequestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int type = intent.getIntExtra(EXTRA_TYPE, MediaPickerParameter.TYPE_IMAGE);
        mMin = intent.getIntExtra(EXTRA_MIN, 1);
        mMax = intent.getIntExtra(EXTRA_MAX, 1);
        mRequestCode = intent.getIntExtra(EXTRA_REQUEST_CODE, 0);

        List<File> files = listFiles(type == MediaPickerParameter.TYPE_VIDEO ? VIDEO
                : type == MediaPickerParameter.TYPE_AUDIO ? AUDIO : IMAGE);

        // Pre-selected files stay chosen when they are listed.
        Map<String, MediaModel> preset = new HashMap<>();
        ArrayList<MediaModel> given = intent.getParcelableArrayListExtra(EXTRA_DATA);
        if (given != null) {
            for (MediaModel model : given) {
                preset.put(model.getPath(), model);
            }
        }

        int pad = dp(12);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(this);
        title.setText(type == MediaPickerParameter.TYPE_VIDEO ? "选择视频"
                : type == MediaPickerParameter.TYPE_AUDIO ? "选择音频" : "选择图片");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (File file : files) {
            MediaModel model = preset.containsKey(file.getAbsolutePath())
                    ? preset.get(file.getAbsolutePath()) : new MediaModel(file.getAbsolutePath(), file.getName());
            CheckBox item = new CheckBox(this);
            item.setText(file.getName());
            item.setPadding(pad, pad, pad, pad);
            if (preset.containsKey(file.getAbsolutePath())) {
                item.setChecked(true);
                mSelected.add(model);
            }
            item.setOnClickListener(v -> toggle(item, model));
            list.addView(item);
        }
        if (files.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有找到文件");
            empty.setPadding(pad, pad, pad, pad);
            list.addView(empty);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        Button sure = new Button(this);
        sure.setText("确定");
        sure.setGravity(Gravity.CENTER);
        sure.setOnClickListener(v -> finishWithSelection());
        root.addView(sure, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    /** The box has already flipped when this runs; a pick beyond max is undone. */
    private void toggle(CheckBox item, MediaModel model) {
        if (!item.isChecked()) {
            mSelected.remove(model);
        } else if (mSelected.size() >= mMax) {
            item.setChecked(false);
            Toast.makeText(this, "最多选择" + mMax + "个", Toast.LENGTH_SHORT).show();
        } else {
            mSelected.add(model);
        }
    }

    private void finishWithSelection() {
        if (mSelected.size() < Math.max(mMin, 1)) {
            Toast.makeText(this, "请至少选择" + Math.max(mMin, 1) + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_REQUEST_CODE, mRequestCode)
                .putParcelableArrayListExtra(EXTRA_DATA, mSelected));
        finish();
    }

    /** Files with these extensions under the shared folders, newest first. */
    private static List<File> listFiles(Set<String> extensions) {
        List<File> found = new ArrayList<>();
        for (String folder : FOLDERS) {
            collect(Environment.getExternalStoragePublicDirectory(folder), extensions, found);
        }
        found.sort((a, b) -> {
            int byTime = Long.compare(b.lastModified(), a.lastModified());
            return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
        });
        return found;
    }

    private static void collect(File dir, Set<String> extensions, List<File> found) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName();
            if (name.startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, extensions, found);
            } else {
                int dot = name.lastIndexOf('.');
                if (dot > 0 && extensions.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                    found.add(child);
                }
            }
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
