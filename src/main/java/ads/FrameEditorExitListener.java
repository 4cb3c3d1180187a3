/*
 * Dialog button handler that closes the frame editor activity it was created with.
 */
package ads;

import android.content.DialogInterface;

import com.example.gifeditormaker.FrameEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FrameEditorExitListener implements DialogInterface.OnClickListener {
    public final FrameEditorActivity activity;

    public FrameEditorExitListener(FrameEditorActivity frameEditorActivity) {
        this.activity = frameEditorActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int zeroIndex = FrameEditorActivity.zeroIndex;
        FrameEditorActivity frameEditorActivity = this.activity;
        // An activity passed as null to the constructor makes this check throw
        // NullPointerException when the button is clicked.
        Intrinsics.checkNotNullParameter(frameEditorActivity, "this$0");
        // Calling finish ends the editor as well as the dialog's flow.
        frameEditorActivity.finish();
    }
}
