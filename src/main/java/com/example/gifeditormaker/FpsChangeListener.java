package com.example.gifeditormaker;

import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Attached to the fps seekbar; it does nothing with the preference beyond passing it to
 * Intrinsics.checkNotNullParameter.
 */
public final class FpsChangeListener implements Preference.OnPreferenceClickListener {
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        return true;
    }
}
