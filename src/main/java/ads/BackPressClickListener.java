/*
 * Click listener that calls onBackPressed on the FrameEditorActivity given to its constructor, so
 * a view acts like the back button; a null activity fails the Intrinsics check on click.
 */
package ads;

import android.view.View;

import com.example.gifeditormaker.FrameEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressClickListener implements View.OnClickListener {
    public final FrameEditorActivity activity;

    @Override
    public final void onClick(View view) {
        int zeroIndex = FrameEditorActivity.zeroIndex;

        FrameEditorActivity frameEditorActivity = this.activity;
        Intrinsics.checkNotNullParameter(frameEditorActivity, "this$0");

        frameEditorActivity.onBackPressed();
    }

    public BackPressClickListener(FrameEditorActivity frameEditorActivity) {
        this.activity = frameEditorActivity;
    }
}
