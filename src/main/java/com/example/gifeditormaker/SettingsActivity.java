package com.example.gifeditormaker;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import actionbar.AbstractActionBar;

import androidx.fragment.app.i0_2;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SeekBarPreference;

import ads.SettingsBackClickListener;

import b1.h_2;

import com.aptlogics.video_gif_maker_and_gif_editor.R;

import j7.Intrinsics;

public final class SettingsActivity extends androidx.appcompat.app.e_2 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        ImageView imageView = (ImageView) findViewById(R.id.setting_back);
        imageView.setOnClickListener(new SettingsBackClickListener(this));
        // Add the fragment only on first creation; after recreation the fragment manager restores
        // it, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            i0_2 fragmentManager = Y();
            fragmentManager.getClass();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.d(R.id.settings, new SettingsFragment());
            transaction.f(false);
        }
        AbstractActionBar actionBar = b0();
        if (actionBar != null) {
            actionBar.m(true);
        }
    }

    /**
     * Keeps the resolution and fps preferences found by key so listeners can be attached to them.
     */
    public static final class SettingsFragment extends androidx.preference.b_2 {
        public ListPreference resolutionPreference;
        public SeekBarPreference fpsPreference;

        // Inflates root_preferences, installs it as the root screen and attaches the listeners
        @Override
        public final void b0(String rootKey) {
            PreferenceScreen preferenceScreen;
            androidx.preference.e_2 preferenceManager = this.b0;
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context context = V();
            preferenceManager.e = true;
            h_2 inflater = new h_2(context, preferenceManager);
            XmlResourceParser xml = context.getResources().getXml(R.xml.root_preferences);
            PreferenceGroup inflated;
            // The parser is closed even if inflation throws.
            try {
                inflated = inflater.c(xml);
            } finally {
                xml.close();
            }
            PreferenceScreen inflatedScreen = (PreferenceScreen) inflated;
            Preference preference = inflatedScreen;
            preference.n(preferenceManager);
            SharedPreferences.Editor editor = preferenceManager.d;
            if (editor != null) {
                editor.apply();
            }
            preferenceManager.e = false;
            // With a rootKey, the nested screen with that key becomes the root; a key naming
            // anything other than a PreferenceScreen throws IllegalArgumentException.
            if (rootKey != null && !((preference = inflatedScreen.A(rootKey)) instanceof PreferenceScreen)) {
                throw new IllegalArgumentException(a0.d_2.a("Preference object with key ", rootKey, " is not a PreferenceScreen"));
            }
            preferenceScreen = (PreferenceScreen) preference;
            androidx.preference.e_2 currentManager = this.b0;
            PreferenceGroup previousScreen = currentManager.g;
            // The old screen is released and replaced only when a different screen is installed.
            boolean changed = preferenceScreen != previousScreen;
            if (changed) {
                if (previousScreen != null) {
                    previousScreen.q();
                }
                currentManager.g = preferenceScreen;
            }
            if (changed && preferenceScreen != null) {
                this.d0 = true;
                if (this.e0) {
                    Handler handler = this.g0;
                    // The hasMessages check keeps at most one message 1 queued when this runs
                    // repeatedly.
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }
            PreferenceGroup rootScreen = this.b0.g;
            // The keys "resolution" and "fps_seekbar" must exist in root_preferences. A missing
            // key or a null root leaves the field null, and attaching the listener below then
            // throws.
            this.resolutionPreference = (ListPreference) (rootScreen == null ? null : rootScreen.A("resolution"));
            PreferenceGroup currentRoot = this.b0.g;
            this.fpsPreference = (SeekBarPreference) (currentRoot != null ? currentRoot.A("fps_seekbar") : null);
            Preference resolution = this.resolutionPreference;
            Intrinsics.c(resolution);
            resolution.k = new ResolutionChangeListener();
            Preference fps = this.fpsPreference;
            Intrinsics.c(fps);
            fps.k = new FpsChangeListener();
        }
    }
}
