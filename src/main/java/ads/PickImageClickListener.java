/*
 * Click listener that opens the system picker for images, with the result coming back through the
 * activity's activityResultLauncher.
 */
package ads;

import android.content.Intent;
import android.view.View;

import com.example.gifeditormaker.FrameEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PickImageClickListener implements View.OnClickListener {
    public final FrameEditorActivity activity;

    @Override
    public final void onClick(View view) {
        int zeroIndex = FrameEditorActivity.zeroIndex;

        FrameEditorActivity frameEditorActivity = this.activity;
        Intrinsics.checkNotNullParameter(frameEditorActivity, "this$0");

        Intent intent = new Intent();

        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // unusedCount is set to 2 before launch, so it already holds that value when the result
        // comes back.
        frameEditorActivity.unusedCount = 2;
        frameEditorActivity.activityResultLauncher.launch(intent);
    }

    public PickImageClickListener(FrameEditorActivity frameEditorActivity) {
        this.activity = frameEditorActivity;
    }
}
