/*
 * Each view field is read and checked before use. A field still null makes
 * Intrinsics.throwUninitializedPropertyAccessException throw, so a click before setup stops
 * partway and keeps the steps already done. Rows and panels are changed only when their current
 * visibility calls for it, and the field is read again before each change.
 */
package ads;

import android.view.View;
import android.widget.ImageView;

import com.example.gifeditormaker.FrameEditorActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resets the frame editor. It clears both images and shows the save bar and tools list. It hides
 * the apply, manage, editor and interval panels.
 * The preview is shown full size again.
 */
public final class ResetEditorClickListener implements View.OnClickListener {
    public final FrameEditorActivity activity;

    @Override
    public final void onClick(View view) {
        int zeroIndex = FrameEditorActivity.zeroIndex;

        FrameEditorActivity frameEditorActivity = this.activity;
        Intrinsics.checkNotNullParameter(frameEditorActivity, "this$0");

        // Clearing the bitmaps drops these views' references to both images.
        ImageView backgroundView = frameEditorActivity.imgBackground;
        if (backgroundView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgBackground");
            // The helper throws UninitializedPropertyAccessException naming the property; throw
            // null only ends the branch so the code after it can rely on a non-null view.
            throw null;
        }
        backgroundView.setImageBitmap(null);

        ImageView frameView = frameEditorActivity.imgFrame;
        if (frameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgFrame");
            throw null;
        }
        frameView.setImageBitmap(null);
        // The Background panel may have inset the preview.
        frameEditorActivity.imagePreview.setScaleX(1f);
        frameEditorActivity.imagePreview.setScaleY(1f);

        View saveBar = frameEditorActivity.rlSave;
        if (saveBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rl_save");
            throw null;
        }
        // The save bar is set VISIBLE whatever its current state.
        saveBar.setVisibility(View.VISIBLE);

        View applyBar = frameEditorActivity.rlApply;
        if (applyBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rlApply");
            throw null;
        }
        // The apply bar is hidden unconditionally.
        applyBar.setVisibility(View.GONE);

        View manageRow = frameEditorActivity.rlManage;
        if (manageRow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rlManage");
            throw null;
        }

        // Only a VISIBLE row is hidden; a row that is INVISIBLE stays INVISIBLE.
        if (manageRow.getVisibility() == View.VISIBLE) {
            View visibleManageRow = frameEditorActivity.rlManage;
            if (visibleManageRow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rlManage");
                throw null;
            }
            visibleManageRow.setVisibility(View.GONE);
        }

        View editorContainer = frameEditorActivity.editorContainer;
        if (editorContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editorContainer");
            throw null;
        }

        // The editor container follows the same rule: only VISIBLE becomes GONE.
        if (editorContainer.getVisibility() == View.VISIBLE){
            View visibleEditorContainer = frameEditorActivity.editorContainer;
            if (visibleEditorContainer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editorContainer");
                throw null;
            }
            visibleEditorContainer.setVisibility(View.GONE);
        }

        View toolsList = frameEditorActivity.rvTools;
        if (toolsList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvTools");
            throw null;
        }

        // The tools list is shown only when it is GONE; an INVISIBLE list stays hidden.
        if (toolsList.getVisibility() == View.GONE) {
            View hiddenToolsList = frameEditorActivity.rvTools;
            if (hiddenToolsList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvTools");
                throw null;
            }
            hiddenToolsList.setVisibility(View.VISIBLE);
        }

        View intervalRow = frameEditorActivity.rlInterval;
        if (intervalRow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rlInterval");
            throw null;
        }

        // As with the other panels, an INVISIBLE interval row is left unchanged.
        if (intervalRow.getVisibility() == View.VISIBLE) {
            View visibleIntervalRow = frameEditorActivity.rlInterval;
            if (visibleIntervalRow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rlInterval");
                throw null;
            }
            visibleIntervalRow.setVisibility(View.GONE);
        }
    }

    public ResetEditorClickListener(FrameEditorActivity frameEditorActivity) {
        this.activity = frameEditorActivity;
    }
}
