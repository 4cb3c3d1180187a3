/*
 * Background task that samples frames across a TimeLineView's video and scales them to thumbnails
 * as tall as the timeline. It hands the results, keyed by sample index, to
 * TimeLineView.postFrames. Any failure, including an unreadable duration, goes to the default
 * uncaught exception handler, and no frames are posted.
 */
package app.gif.trimmer;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.LongSparseArray;

import executor.TaskRunner;

import com.example.gifeditormaker.view.TimeLineView;

import kotlin.jvm.internal.Intrinsics;

public final class FrameExtractTask extends TaskRunner.BackgroundTask {
    public final TimeLineView timeLineView;
    public final int width;

    public FrameExtractTask(TimeLineView timeLineView, int width) {
        this.timeLineView = timeLineView;
        this.width = width;
    }

    @Override
    public final void run() {
        TimeLineView timeLineView = this.timeLineView;
        try {
            LongSparseArray frames = new LongSparseArray();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // Released in finally, also when the duration or the first frame can't be read.
            try {
            retriever.setDataSource(timeLineView.getContext(), timeLineView.videoUri);
            // Duration in microseconds
            long durationUs = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000L;
            int thumbHeight = timeLineView.frameHeight;
            Bitmap firstFrame = retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            Intrinsics.checkNotNull(firstFrame);
            // Thumbnail width keeps the first frame's aspect ratio: a 1920x1080 first frame with
            // frameHeight 100 gives 177 (177.7 truncated).
            int thumbWidth = (int) ((((float) firstFrame.getWidth()) / ((float) firstFrame.getHeight())) * ((float) thumbHeight));
            // At least 11 samples are taken: with width 1080 and thumbWidth 177 the ceiling is 7,
            // which is raised to 11.
            int frameCount = (int) ((float) Math.ceil((double) (((float) this.width) / ((float) thumbWidth))));
            if (frameCount < 11) {
                frameCount = 11;
            }
            // Each thumbnail is cropped to a fixed eleventh of the width, 98 pixels for width
            // 1080, whatever frameCount is.
            int cropWidth = this.width / 11;
            // Samples are evenly spaced from time 0: a 10000 ms video with 11 samples gives a step
            // of 909090 us.
            long stepUs = durationUs / ((long) frameCount);
            int frameIndex = 0;
            for (int step = 0; step < frameCount; step++) {
                long key = (long) frameIndex;
                Bitmap frameAtTime = retriever.getFrameAtTime(key * stepUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                // Frames the retriever can't decode are skipped, so keys may have gaps. If scaling
                // or cropping throws, the last bitmap produced so far is stored instead.
                if (frameAtTime != null) {
                    try {
                        frameAtTime = Bitmap.createScaledBitmap(frameAtTime, thumbWidth, thumbHeight, false);
                        frameAtTime = Bitmap.createBitmap(frameAtTime, 0, 0, cropWidth, frameAtTime.getHeight());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    frames.put(key, frameAtTime);
                }
                frameIndex++;
            }
            } finally {
            retriever.release();
            }
            TimeLineView.postFrames(timeLineView, frames);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
