package ads;

import android.view.View;

import com.example.gifeditormaker.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes the click through the activity's onBackPressed, the same as the system back key.
 */
public final class SettingsBackClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public final void onClick(View view) {
        int defaultValue = SettingsActivity.DEFAULT_FLAGS;

        SettingsActivity settingAct = this.activity;
        Intrinsics.checkNotNullParameter(settingAct, "this$0");

        settingAct.onBackPressed();
    }

    public SettingsBackClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
