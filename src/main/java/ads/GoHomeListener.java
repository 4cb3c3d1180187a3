/*
 * Click handler on the GIF preview screen that returns the user to MainActivity.
 */
package ads;

import android.content.Intent;
import android.view.View;

import com.example.gifeditormaker.GifPreviewActivity;
import com.example.gifeditormaker.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GoHomeListener implements View.OnClickListener {
    public final GifPreviewActivity activity;

    public GoHomeListener(GifPreviewActivity gifPreviewActivity) {
        this.activity = gifPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = GifPreviewActivity.DEFAULT_VALUE;
        GifPreviewActivity gifPreviewActivity = this.activity;
        Intrinsics.checkNotNullParameter(gifPreviewActivity, "this$0");
        Intent intent = new Intent(gifPreviewActivity, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity in the
        // task. The user then returns to that MainActivity instead of getting a second copy on top
        // of the preview.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        gifPreviewActivity.startActivity(intent);
    }
}
