/*
 * Encodes every frame in the shared VideoTrimmer.frameBitmaps list into a new GIF file under the
 * public Pictures directory, then opens GifPreviewActivity with the file's path. It uses the same
 * dialog steps as ApplyFilterTask: onPreExecute creates a dialog that cannot be cancelled and
 * stores it in the activity's progressDialog field, and onPostExecute dismisses it. The encoder
 * must be initialised, given frames and closed in that order, all inside doInBackground. The
 * preview activity is started from the background thread before the dialog is dismissed.
 */
package ads;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.FrameEditorActivity;
import com.example.gifeditormaker.GifPreviewActivity;
import com.example.gifeditormaker.view.VideoTrimmer;
import com.waynejo.androidndkgif.GifEncoder;

import java.io.File;
import java.util.ArrayList;

import app.gif.trimmer.AsyncTaskBase;
import kotlin.jvm.internal.Intrinsics;

public final class CreateGifTask extends AsyncTaskBase {
    public final FrameEditorActivity activity;

    public CreateGifTask(FrameEditorActivity frameEditorActivity) {
        this.activity = frameEditorActivity;
    }

    @Override
    public final Boolean doInBackground(Object[] args) {
        Integer[] params = (Integer[]) args;
        Intrinsics.checkNotNullParameter(params, "params");
        FrameEditorActivity frameEditorActivity = this.activity;
        // The output folder is a subfolder of Pictures named with the app_name string resource.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + frameEditorActivity.getString(R.string.app_name) + "/");
        if (!file.exists()) {
            // mkdirs also creates any missing parent folders.
            file.mkdirs();
        }
        // The file name is the current time in milliseconds with a .gif suffix.
        File gifFile = new File(file, System.currentTimeMillis() + ".gif");
        GifEncoder gifEncoder = new GifEncoder();
        ArrayList<Bitmap> frames = VideoTrimmer.frameBitmaps;
        // The first frame's width and height set the GIF's size, so the list must hold at least
        // one frame or get(0) throws IndexOutOfBoundsException.
        gifEncoder.init(frames.get(0).getWidth(), VideoTrimmer.frameBitmaps.get(0).getHeight(), gifFile.getAbsolutePath());
        gifEncoder.setDither(true);
        int size = VideoTrimmer.frameBitmaps.size();
        for (int index = 0; index < size; index++) {
            Bitmap bitmap = VideoTrimmer.frameBitmaps.get(index);
            // Every frame gets the same delay, the activity's frameDuration.
            gifEncoder.encodeFrame(bitmap, frameEditorActivity.frameDuration);
        }
        // Closing the encoder finishes the file before the preview is started, so the preview
        // opens a complete GIF.
        gifEncoder.close();
        // The preview receives the absolute path in the "gif" extra.
        frameEditorActivity.startActivity(new Intent(frameEditorActivity, GifPreviewActivity.class).putExtra("gif", gifFile.getAbsolutePath()));
        return Boolean.TRUE;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Boolean result = (Boolean) obj;
        Dialog dialog = this.activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
        }
    }

    @Override
    public final void onPreExecute() {
        FrameEditorActivity frameEditorActivity = this.activity;
        frameEditorActivity.progressDialog = new ProgressDialog(frameEditorActivity);
        ProgressDialog progressDialog = frameEditorActivity.progressDialog;
        if (progressDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
        }
        progressDialog.setMessage("Creating gif...");
        Dialog dialog = frameEditorActivity.progressDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
        }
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
