package com.example.gifeditormaker;

import androidx.preference.Preference;

import j7.Intrinsics;

/**
 * Attached to the resolution preference; it does nothing with the preference beyond passing it to
 * Intrinsics.f.
 */
public final class ResolutionChangeListener implements Preference.d_2 {
    @Override
    public final void a(Preference preference) {
        Intrinsics.f(preference, "preference");
    }
}
