/*
 * Dialog button handler whose only effect is to cancel the dialog it belongs to.
 */
package ads;

import android.content.DialogInterface;

import com.example.gifeditormaker.FrameEditorActivity;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int zeroIndex = FrameEditorActivity.zeroIndex;
        dialogInterface.cancel();
    }
}
