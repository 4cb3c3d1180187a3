/*
 * Activity that only inflates the activity_trim_video layout; it holds no state and adds no
 * listeners.
 */
package com.example.gifeditormaker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.aptlogics.video_gif_maker_and_gif_editor.R;

public final class TrimVideoActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim_video);
    }
}
