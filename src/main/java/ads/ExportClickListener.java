/*
 * Click listener that starts a GIF export for the FrameEditorActivity given to its constructor by
 * running a CreateGifTask.
 */
package ads;

import android.view.View;

import com.example.gifeditormaker.FrameEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExportClickListener implements View.OnClickListener {
    public final FrameEditorActivity activity;

    @Override
    public final void onClick(View view) {
        int zeroIndex = FrameEditorActivity.zeroIndex;

        FrameEditorActivity frameEditorActivity = this.activity;
        Intrinsics.checkNotNullParameter(frameEditorActivity, "this$0");

        // The task is executed with an empty Integer array, so it gets no arguments.
        Integer[] params = new Integer[0];
        // Each click builds and executes a new task, so repeated clicks start separate exports.
        CreateGifTask createGifTask = new CreateGifTask(frameEditorActivity);
        createGifTask.execute(params);
    }

    public ExportClickListener(FrameEditorActivity frameEditorActivity) {
        this.activity = frameEditorActivity;
    }
}
