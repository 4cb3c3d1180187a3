/*
 * Handles the result of an image pick. It reads the chosen content URI through the content
 * resolver and decodes it, fits it to the frame size, and appends it to VideoTrimmer's shared
 * frame and index lists. It then updates the editor's adapter, progress maximum and frame count
 * label. Any failure before the append leaves the lists untouched.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.example.gifeditormaker.FrameEditorActivity;
import com.example.gifeditormaker.view.VideoTrimmer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import util.BitmapUtils;

/**
 * Result of the add button's image pick (PickImageClickListener). The picked picture is made a
 * frame of the list's frame size, covering it centred as the trimmer's frames do, and appended to
 * the frame list; the frame list view, the progress bar and the frame count follow.
 */
public final class PickedImageCallback implements ActivityResultCallback<ActivityResult> {
    public final FrameEditorActivity activity;

    public PickedImageCallback(FrameEditorActivity frameEditorActivity) {
        this.activity = frameEditorActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled pick, or a result without a URI, ends here with no change.
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap picked;
        // try-with-resources closes the stream whether or not decoding succeeds.
        try (InputStream stream = activity.getContentResolver().openInputStream(data.getData())) {
            picked = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            Log.e("PickedImage", "cannot read " + data.getData(), e);
            return;
        }
        // decodeStream gives null for data it cannot decode as an image.
        if (picked == null) {
            return;
        }
        ArrayList<Bitmap> frames = VideoTrimmer.frameBitmaps;
        // With frames present, the new frame takes the first frame's size, e.g. 720x720 frames
        // make it 720x720; with no frames, the picture keeps its own size.
        int width = frames.isEmpty() ? picked.getWidth() : frames.get(0).getWidth();
        int height = frames.isEmpty() ? picked.getHeight() : frames.get(0).getHeight();
        Bitmap frame = BitmapUtils.cover(picked, width, height);
        frames.add(frame);
        // The index string is the new frame's position, e.g. "3" when it becomes the fourth frame.
        VideoTrimmer.frameIndices.add(String.valueOf(frames.size() - 1));

        activity.frameAdapter.notifyItemInserted(frames.size() - 1);
        activity.videoProgress.setMax(frames.size());
        activity.tvEndTime.setText(String.valueOf(frames.size()));
    }
}
