/*
 * Sets up the launcher: four buttons open their screens with explicit intents, and two buttons
 * swap a new Tab3Fragment or Tab4Fragment into the fl_tab container through showTab.
 */
package com.zenreria.zdzq.activty;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.fragment.Tab3Fragment;
import com.zenreria.zdzq.fragment.Tab4Fragment;

/**
 * The launcher: entries to the tool menus and the about page, and the quotes and video tabs.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_radio).setOnClickListener(v -> startActivity(new Intent(this, ItemRadioActivity.class)));
        findViewById(R.id.btn_pic).setOnClickListener(v -> startActivity(new Intent(this, ItemPicActivity.class)));
        findViewById(R.id.btn_video).setOnClickListener(v -> startActivity(new Intent(this, ItemVideoActivity.class)));
        findViewById(R.id.btn_about).setOnClickListener(v -> startActivity(new Intent(this, AboutUsActivity.class)));
        findViewById(R.id.btn_tab3).setOnClickListener(v -> showTab(new Tab3Fragment()));
        findViewById(R.id.btn_tab4).setOnClickListener(v -> showTab(new Tab4Fragment()));
        // Only on a first start; after recreation the fragment manager has already restored the
        // last shown tab, which a new Tab3 would replace.
        if (savedInstanceState == null) {
            showTab(new Tab3Fragment());
        }
    }

    private void showTab(Fragment tab) {
        // replace removes whatever tab sits in fl_tab first; commitNow applies the change before
        // returning.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_tab, tab).commitNow();
    }
}
