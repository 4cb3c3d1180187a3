/*
 * Click listener whose onClick reads one static value of VideoGalleryActivity and makes no other
 * change.
 */
package ads;

import android.view.View;

import com.example.gifeditormaker.VideoGalleryActivity;

public final class VideoGalleryClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int defaultValue = VideoGalleryActivity.DEFAULT_VALUE;
    }
}
