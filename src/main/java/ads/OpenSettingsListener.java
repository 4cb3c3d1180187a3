/*
 * Click listener that opens SettingsActivity from the MainActivity given to its constructor.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.gifeditormaker.MainActivity;
import com.example.gifeditormaker.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSettingsListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        int defaultMode = MainActivity.DEFAULT_MODE;

        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "this$0");

        // The activity is the Context for both the explicit Intent and the launch, so the new
        // screen starts in the activity's own task.
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    public OpenSettingsListener(MainActivity activity) {
        this.activity = activity;
    }
}
