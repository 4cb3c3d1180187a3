package app.gif.trimmer;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.LongSparseArray;

import executor.TaskRunner;

import com.example.gifeditormaker.view.TimeLineView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extracts the strip of timeline thumbnails off the main thread.
 */
public final class FrameExtractTask extends TaskRunner.BackgroundTask {
    public final TimeLineView timeLineView;
    public final int width;

    public FrameExtractTask(TimeLineView timeLineView2, int i) {
        this.timeLineView = timeLineView2;
        this.width = i;
    }

    @Override
    public final void run() {
        TimeLineView timeLineView2 = this.timeLineView;
        try {
            LongSparseArray longSparseArray = new LongSparseArray();
            MediaMetadataRetriever create = new MediaMetadataRetriever();
            // Released in finally, also when the duration or the first frame can't be read.
            try {
            create.setDataSource(timeLineView2.getContext(), timeLineView2.videoUri);
            // Duration in microseconds
            long j = Integer.parseInt(create.extractMetadata(9)) * 1000L;
            int i = timeLineView2.frameHeight;
            Bitmap firstFrame = create.getFrameAtTime(0L, 2);
            Intrinsics.checkNotNull(firstFrame);
            // Example: frameHeight 100 and a 1920x1080 first frame give thumbnails 177 px wide.
            int width2 = (int) ((((float) firstFrame.getWidth()) / ((float) firstFrame.getHeight())) * ((float) i));
            // At least 11 frames are always taken. Example: a width of 1000 / 177 rounds up to 6,
            // which is raised to 11.
            int ceil = (int) ((float) Math.ceil((double) (((float) this.width) / ((float) width2))));
            if (ceil < 11) {
                ceil = 11;
            }
            int i2 = this.width / 11;
            // Spacing in microseconds. Example: 10,000,000 µs / 11 frames gives 909,090 µs per
            // step.
            long j2 = j / ((long) ceil);
            int i3 = 0;
            for (int i4 = 0; i4 < ceil; i4++) {
                long j3 = (long) i3;
                Bitmap frameAtTime = create.getFrameAtTime(j3 * j2, 2);
                if (frameAtTime != null) {
                    try {
                        frameAtTime = Bitmap.createScaledBitmap(frameAtTime, width2, i, false);
                        // Crops each thumbnail to one eleventh of the strip width. If scaling or
                        // cropping throws, the last bitmap produced is stored instead.
                        frameAtTime = Bitmap.createBitmap(frameAtTime, 0, 0, i2, frameAtTime.getHeight());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Keys are frame indexes, not timestamps. Null frames leave gaps in the keys.
                    longSparseArray.put(j3, frameAtTime);
                }
                i3++;
            }
            } finally {
            create.release();
            }
            TimeLineView.postFrames(timeLineView2, longSparseArray);
        } catch (Throwable th) {
            // Failures are passed to the default uncaught handler instead of being swallowed.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
