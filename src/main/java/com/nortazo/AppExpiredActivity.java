package com.nortazo;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tells the user the app has expired (the "title" and "desc" extras); it offers no way past.
 */
public class AppExpiredActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves its text view empty; MyProfileActivity sends an empty title.
        setContentView(R.layout.activity_app_expired);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tvDesc)).setText(getIntent().getStringExtra("desc"));
    }
}
