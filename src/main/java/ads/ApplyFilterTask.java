/*
 * Runs the activity's current photo filter over every frame in the shared
 * VideoTrimmer.frameBitmaps list on a background thread, replacing each frame in place, while a
 * dialog that cannot be cancelled is on screen. onPreExecute creates the dialog, shows it and
 * stores it in the activity's progressDialog field. onPostExecute later dismisses that same field,
 * so it throws if the field was never set. CreateGifTask reads the same static list, so a GIF made
 * after this task has finished contains the filtered frames.
 */
package ads;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;

import com.example.gifeditormaker.FrameEditorActivity;
import com.example.gifeditormaker.view.VideoTrimmer;
import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;

import app.gif.trimmer.AsyncTaskBase;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyFilterTask extends AsyncTaskBase {
    public final FrameEditorActivity activity;

    public ApplyFilterTask(FrameEditorActivity frameEditorActivity) {
        this.activity = frameEditorActivity;
    }

    @Override
    public final Boolean doInBackground(Object[] args) {
        // The arguments must be an Integer[] or the cast throws ClassCastException; beyond the
        // null check their values are not used.
        Integer[] params = (Integer[]) args;
        Intrinsics.checkNotNullParameter(params, "params");
        ArrayList<Bitmap> frames = VideoTrimmer.frameBitmaps;
        // The size is read once before the loop, so the shared list must keep its length while the
        // task runs, or get and set can fail.
        int size = frames.size();
        for (int index = 0; index < size; index++) {
            ArrayList<Bitmap> sourceFrames = VideoTrimmer.frameBitmaps;
            Bitmap bitmap = sourceFrames.get(index);
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            // Each frame is filtered on a mutable ARGB_8888 copy, so the filter never writes into
            // the bitmap it is reading from.
            Bitmap copy = bitmap.copy(config, true);
            Intrinsics.checkNotNullExpressionValue(copy, "bitmapList[i].copy(Bitmap.Config.ARGB_8888, true)");
            ArrayList<Bitmap> targetFrames = VideoTrimmer.frameBitmaps;
            Filter filter = this.activity.effectProcessor;
            // The activity's effectProcessor must be chosen before the task starts; if it is null,
            // checkNotNull throws NullPointerException on the first frame.
            Intrinsics.checkNotNull(filter);
            // Writing back at the same index keeps the number and order of frames unchanged.
            targetFrames.set(index, filter.processFilter(copy));
        }
        return Boolean.TRUE;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Boolean result = (Boolean) obj;
        Dialog dialog = this.activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            // A null dialog here means onPreExecute never set the field, and the Kotlin runtime
            // throws UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
        }
    }

    @Override
    public final void onPreExecute() {
        FrameEditorActivity frameEditorActivity = this.activity;
        // Each run creates a new dialog and overwrites any dialog already held in the field.
        frameEditorActivity.progressDialog = new ProgressDialog(frameEditorActivity);
        ProgressDialog progressDialog = frameEditorActivity.progressDialog;
        if (progressDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
        }
        progressDialog.setMessage("Apply Filter...");
        Dialog dialog = frameEditorActivity.progressDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
        }
        // The dialog cannot be cancelled, so the user cannot leave it while frames are still being
        // rewritten.
        dialog.setCancelable(false);
        Dialog dialogToShow = frameEditorActivity.progressDialog;
        if (dialogToShow != null) {
            dialogToShow.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
        }
    }
}
