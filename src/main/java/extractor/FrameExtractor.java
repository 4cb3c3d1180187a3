/*
 * Pulls evenly spaced frames out of a video with MediaMetadataRetriever and streams them to a
 * FrameListener. extractFrames gets a frame count from countFrames, which uses the duration and
 * the fps setting. It then seeks to each frame's time and converts the bitmap to ARGB_8888 when
 * needed. Each frame's pixels are copied into a fresh buffer before being handed on.
 * onExtractionDone follows only a run that handed on at least one frame, and only after the
 * retriever is released.
 */
package extractor;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.example.gifeditormaker.view.VideoTrimmer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes the frames of a video file at the settings' frame rate and hands each one to the
 * listener as RGBA pixels. extractFrames blocks, so it runs off the main thread; any failure is
 * thrown to its caller.
 */
public final class FrameExtractor {
    public final FrameListener listener;

    public FrameExtractor(FrameListener listener) {
        this.listener = listener;
    }

    public final void extractFrames(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Duration in milliseconds; a file without one cannot be read and throws here.
            long durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // A 2500 ms video at 10 fps gives 25 frames, each 100000 µs after the one before.
            int frameCount = countFrames(durationMs);
            int extracted = 0;
            for (int i = 0; i < frameCount; i++) {
                // Frame i is shown at i / frameCount of the duration, in microseconds.
                long timeUs = i * durationMs * 1000L / frameCount;
                Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST);
                // A time the retriever cannot produce a frame for is skipped, and it does not
                // count toward extracted.
                if (frame == null) {
                    continue;
                }
                if (frame.getConfig() != Bitmap.Config.ARGB_8888) {
                    frame = frame.copy(Bitmap.Config.ARGB_8888, false);
                }
                // ARGB_8888 pixels lie in memory as R, G, B, A bytes.
                ByteBuffer buffer = ByteBuffer.allocate(frame.getByteCount());
                frame.copyPixelsToBuffer(buffer);
                // copyPixelsToBuffer leaves the position at the end, so rewinding lets the
                // listener read from the first pixel.
                buffer.rewind();
                // The retriever already turns frames upright by the file's rotation, so no
                // rotation is left to apply.
                listener.onFrameReady(new FrameData(buffer, frame.getWidth(), frame.getHeight(), 0f,
                        i, extracted, (i + 1) * 200 / frameCount));
                // Only frames passed on are counted, so extracted trails i after a skip. The
                // progress value passed just above, (i + 1) * 200 / frameCount, reaches 200 on the
                // last frame; with 20 frames, i = 9 gives 100.
                extracted++;
            }
            if (extracted == 0) {
                throw new IllegalStateException("No frame could be decoded from " + path);
            }
        } finally {
            // Runs on success and on every exception, so the retriever is freed before
            // onExtractionDone runs or the throw reaches the caller.
            retriever.release();
        }
        listener.onExtractionDone();
    }

    /**
     * The duration times the "fps_seekbar" setting (10, root_preferences' default, until the
     * settings screen stores one). At least one frame is taken.
     */
    private static int countFrames(long durationMs) {
        int fps = VideoTrimmer.Companion.getSharedPreferences().getInt("fps_seekbar", 10);
        // durationMs * fps is a long product, so it does not overflow int. Anything under 50 ms at
        // 10 fps rounds to 0, and the floor of 1 applies.
        return Math.max(1, Math.round(durationMs * fps / 1000f));
    }
}
