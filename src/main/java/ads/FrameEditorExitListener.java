package ads;

import android.content.DialogInterface;

import com.example.gifeditormaker.FrameEditorActivity;

import j7.e_2;

public final class FrameEditorExitListener implements DialogInterface.OnClickListener {
    public final FrameEditorActivity activity;

    public FrameEditorExitListener(FrameEditorActivity frameEditorActivity) {
        this.activity = frameEditorActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int zeroIndex = FrameEditorActivity.zeroIndex;
        FrameEditorActivity frameEditorActivity = this.activity;
        e_2.f(frameEditorActivity, "this$0");
        frameEditorActivity.finish();
    }
}
