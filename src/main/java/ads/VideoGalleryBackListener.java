/*
 * Click handler that sends a back-arrow tap in the video gallery screen through that activity's
 * back handling.
 */
package ads;

import android.view.View;

import com.example.gifeditormaker.VideoGalleryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoGalleryBackListener implements View.OnClickListener {
    public final VideoGalleryActivity activity;

    public VideoGalleryBackListener(VideoGalleryActivity videoGalleryActivity) {
        this.activity = videoGalleryActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = VideoGalleryActivity.DEFAULT_VALUE;
        VideoGalleryActivity videoGalleryActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoGalleryActivity, "this$0");
        // Calling onBackPressed instead of finish means any back handling the activity defines
        // also runs for this button.
        videoGalleryActivity.onBackPressed();
    }
}
