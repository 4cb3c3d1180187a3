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

        // Each view is checked before use. An unset one throws an exception naming it, and changes
        // made before it stay in place.
        ImageView imageView = frameEditorActivity.imgBackground;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgBackground");
            throw null;
        }
        imageView.setImageBitmap(null);

        ImageView imageView1 = frameEditorActivity.imgFrame;
        if (imageView1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgFrame");
            throw null;
        }
        imageView1.setImageBitmap(null);
        // The Background panel may have inset the preview.
        frameEditorActivity.imagePreview.setScaleX(1f);
        frameEditorActivity.imagePreview.setScaleY(1f);

        View view2 = frameEditorActivity.rlSave;
        if (view2 == null) {
            // rlSave is named rl_save in this exception.
            Intrinsics.throwUninitializedPropertyAccessException("rl_save");
            throw null;
        }
        view2.setVisibility(View.VISIBLE);

        View view3 = frameEditorActivity.rlApply;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rlApply");
            throw null;
        }
        view3.setVisibility(View.GONE);

        View view4 = frameEditorActivity.rlManage;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rlManage");
            throw null;
        }

        // Hides only when VISIBLE, so an INVISIBLE view keeps its state.
        if (view4.getVisibility() == view4.VISIBLE) {
            View view5 = frameEditorActivity.rlManage;
            if (view5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rlManage");
                throw null;
            }
            view5.setVisibility(View.GONE);
        }

        View view52 = frameEditorActivity.editorContainer;
        if (view52 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editorContainer");
            throw null;
        }

        if (view52.getVisibility() == View.VISIBLE){
            View view7 = frameEditorActivity.editorContainer;
            if (view7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editorContainer");
                throw null;
            }
            view7.setVisibility(View.GONE);
        }

        View view62 = frameEditorActivity.rvTools;
        if (view62 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvTools");
            throw null;
        }

        // Only GONE is turned visible; an INVISIBLE tools list stays invisible.
        if (view62.getVisibility() == View.GONE) {
            View view9 = frameEditorActivity.rvTools;
            if (view9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvTools");
                throw null;
            }
            view9.setVisibility(View.VISIBLE);
        }

        View view72 = frameEditorActivity.rlInterval;
        if (view72 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rlInterval");
            throw null;
        }

        if (view72.getVisibility() == View.VISIBLE) {
            View view11 = frameEditorActivity.rlInterval;
            if (view11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rlInterval");
                throw null;
            }
            view11.setVisibility(View.GONE);
        }
    }

    public ResetEditorClickListener(FrameEditorActivity frameEditorActivity) {
        this.activity = frameEditorActivity;
    }
}
