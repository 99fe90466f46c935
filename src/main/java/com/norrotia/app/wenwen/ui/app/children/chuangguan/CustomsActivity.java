/*
 * Shows the customs screen by setting its layout when the activity is created and adds no further
 * behaviour.
 */
package com.norrotia.app.wenwen.ui.app.children.chuangguan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.norrotia.app.wenwen.R;

public class CustomsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customs);
    }
}
