package com.example.gifeditormaker;

import androidx.preference.Preference;

import j7.Intrinsics;

/**
 * Attached to the fps seekbar; it does nothing with the preference beyond passing it to
 * Intrinsics.f.
 */
public final class FpsChangeListener implements Preference.d_2 {
    @Override
    public final void a(Preference preference) {
        Intrinsics.f(preference, "preference");
    }
}
