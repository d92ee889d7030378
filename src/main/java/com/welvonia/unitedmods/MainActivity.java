/*
 * Inflates activity_main, then wires btn_tips to start lestips. setContentView must come before
 * findViewById, or the lookup finds no button and setOnClickListener throws.
 */
package com.welvonia.unitedmods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main screen that splash opens: its one button leads to the lestips grid.
 */
public class MainActivity extends AppCompatActivity {

    Button tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        tips = findViewById(R.id.btn_tips);
        tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish is never called here, so MainActivity stays on the back stack and Back
                // from the grid returns to it.
                startActivity(new Intent(MainActivity.this, lestips.class));
            }
        });
    }
}
