/*
 * Click listener that calls onBackPressed on the SettingsActivity given to its constructor, so a
 * view acts like the back button on that screen.
 */
package ads;

import android.view.View;

import com.example.gifeditormaker.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsBackClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public final void onClick(View view) {
        int defaultValue = SettingsActivity.DEFAULT_FLAGS;

        SettingsActivity settingsActivity = this.activity;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");

        settingsActivity.onBackPressed();
    }

    public SettingsBackClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
