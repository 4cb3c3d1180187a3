package com.example.gifeditormaker;

import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Attached to the resolution preference; it does nothing with the preference beyond passing it to
 * Intrinsics.checkNotNullParameter.
 */
public final class ResolutionChangeListener implements Preference.OnPreferenceClickListener {
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        return true;
    }
}
