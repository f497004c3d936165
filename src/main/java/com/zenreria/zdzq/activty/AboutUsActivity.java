/*
 * About screen that shows its layout; its back control returns through onBackPressed, as the
 * system back key would.
 */
package com.zenreria.zdzq.activty;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreria.zdzq.R;

public class AboutUsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);


        findViewById(R.id.back).setOnClickListener(v -> {
            onBackPressed();
        });
    }

}
