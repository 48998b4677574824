/*
 * Hosts a screen whose whole content is the activity_reminder layout, set once on creation.
 */
package com.vallerix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ReminderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
    }
}
