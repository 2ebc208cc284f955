package com.example.birthdaylyricoffline.Activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.birthdaylyricoffline.R;

/**
 * Holds frame_nav, the container that subclasses inflate their own layout into. A push
 * notification opens it directly.
 */
public class BaseActivity extends AppCompatActivity {

    FrameLayout frame_nav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        frame_nav = findViewById(R.id.frame_nav);
    }
}
