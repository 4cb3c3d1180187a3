/*
 * Settings screen. onCreate shows the settings layout, points the back icon at
 * SettingsBackClickListener and, on first creation only, places SettingsFragment into the settings
 * container. The fragment inflates root_preferences and looks up the resolution list and the fps
 * seekbar by key. It then gives each its click listener, which returns true so the click counts as
 * handled.
 */
package com.example.gifeditormaker;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;

import ads.SettingsBackClickListener;

import com.aptlogics.video_gif_maker_and_gif_editor.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        ImageView backButton = findViewById(R.id.setting_back);
        backButton.setOnClickListener(new SettingsBackClickListener(this));
        // After recreation, the fragment manager restores the fragment already added, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.getClass();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace removes any fragment already in the settings container before adding this
            // one.
            transaction.replace(R.id.settings, new SettingsFragment());
            transaction.commit();
        }
        // The activity's theme may provide no action bar, in which case no up arrow is shown.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public static final class SettingsFragment extends PreferenceFragmentCompat {
        public ListPreference resolutionPreference;
        public SeekBarPreference fpsPreference;

        // Inflates root_preferences, installs it as the root screen and attaches the listeners
        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            PreferenceGroup rootScreen = getPreferenceScreen();
            // findPreference yields null when the key is absent, and the cast then passes null
            // through.
            this.resolutionPreference = (ListPreference) (rootScreen == null ? null : rootScreen.findPreference("resolution"));
            PreferenceGroup currentRoot = getPreferenceScreen();
            this.fpsPreference = (SeekBarPreference) (currentRoot != null ? currentRoot.findPreference("fps_seekbar") : null);
            Preference resolution = this.resolutionPreference;
            // Throws a NullPointerException if root_preferences lacks a "resolution" entry, before
            // any listener is attached.
            Intrinsics.checkNotNull(resolution);
            resolution.setOnPreferenceClickListener(new ResolutionChangeListener());
            Preference fps = this.fpsPreference;
            Intrinsics.checkNotNull(fps);
            fps.setOnPreferenceClickListener(new FpsChangeListener());
        }
    }
}
