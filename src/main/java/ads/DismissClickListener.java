/*
 * Dialog button listener that dismisses the dialog whichever button was pressed, since the which
 * argument is never read.
 */
package ads;

import android.content.DialogInterface;

import com.example.gifeditormaker.FrameEditorActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int zeroIndex = FrameEditorActivity.zeroIndex; // field of FrameEditorActivity
        dialog.dismiss();
    }
}
