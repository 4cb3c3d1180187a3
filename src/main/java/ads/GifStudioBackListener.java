/*
 * Click handler that sends a back-arrow tap in the GIF studio screen through that activity's back
 * handling.
 */
package ads;

import android.view.View;

import com.example.gifeditormaker.GifStudioActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GifStudioBackListener implements View.OnClickListener {
    public final GifStudioActivity activity;

    public GifStudioBackListener(GifStudioActivity gifStudioActivity) {
        this.activity = gifStudioActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = GifStudioActivity.DEFAULT_VALUE;
        GifStudioActivity gifStudioActivity = this.activity;
        Intrinsics.checkNotNullParameter(gifStudioActivity, "this$0");
        // Calling onBackPressed instead of finish means any back handling the activity defines
        // also runs for this button.
        gifStudioActivity.onBackPressed();
    }
}
