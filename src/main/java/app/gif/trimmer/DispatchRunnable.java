/*
 * Runnable that performs one of two UI actions, chosen by kind, on a target of the matching type.
 * Kind 0 closes a VideoTrimmer's progress dialog and opens the frame editor. Every other kind
 * syncs a PopupController with its popup window's showing state.
 */
package app.gif.trimmer;

import android.app.Dialog;
import android.content.Intent;

import app.animation.PopupController;

import com.example.gifeditormaker.FrameEditorActivity;
import com.example.gifeditormaker.view.VideoTrimmer;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    // Selects which of the two tasks run() performs on the target
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // If progressDialog is unset, this path throws UninitializedPropertyAccessException
            // and the editor is not opened. Otherwise the trimmed video path goes to
            // FrameEditorActivity as the "path" extra.
            case 0:
                VideoTrimmer videoTrimmer = (VideoTrimmer) target;
                Intrinsics.checkNotNullParameter(videoTrimmer, "this$0");
                Dialog dialog = videoTrimmer.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    videoTrimmer.startActivity(new Intent(videoTrimmer, FrameEditorActivity.class).putExtra("path", videoTrimmer.trimmedVideoPath));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                throw null;
            default:
                PopupController popupController = (PopupController) target;
                boolean isPopupShowing = popupController.popupWindow.isPopupShowing();
                // lastPopupShowing still holds the earlier value while updateState runs, and is
                // overwritten only afterwards.
                popupController.updateState(isPopupShowing);
                popupController.lastPopupShowing = isPopupShowing;
                return;
        }
    }
}
