package extractor;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes every frame of a video file and hands each one to the listener as RGBA pixels.
 * extractFrames blocks, so it runs off the main thread; any failure is thrown to its caller.
 */
public final class FrameExtractor {
    /** Frame rate assumed when the file reports neither a frame count nor a capture rate. */
    public static final int DEFAULT_FRAME_RATE = 24;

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
            int frameCount = countFrames(retriever, durationMs);
            int extracted = 0;
            for (int i = 0; i < frameCount; i++) {
                // Frame i is shown at i / frameCount of the duration, in microseconds.
                long timeUs = i * durationMs * 1000L / frameCount;
                Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST);
                if (frame == null) {
                    continue;
                }
                if (frame.getConfig() != Bitmap.Config.ARGB_8888) {
                    frame = frame.copy(Bitmap.Config.ARGB_8888, false);
                }
                // ARGB_8888 pixels lie in memory as R, G, B, A bytes.
                ByteBuffer buffer = ByteBuffer.allocate(frame.getByteCount());
                frame.copyPixelsToBuffer(buffer);
                buffer.rewind();
                // The retriever already turns frames upright by the file's rotation, so no
                // rotation is left to apply.
                listener.onFrameReady(new FrameData(buffer, frame.getWidth(), frame.getHeight(), 0f,
                        i, extracted, (i + 1) * 200 / frameCount));
                extracted++;
            }
            if (extracted == 0) {
                throw new IllegalStateException("No frame could be decoded from " + path);
            }
        } finally {
            retriever.release();
        }
        listener.onExtractionDone();
    }

    /**
     * The file's own frame count when it has one, otherwise the duration times its capture frame
     * rate, or DEFAULT_FRAME_RATE when that is missing too. At least one frame is taken.
     */
    private static int countFrames(MediaMetadataRetriever retriever, long durationMs) {
        String count = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
        if (count != null) {
            return Math.max(1, Integer.parseInt(count));
        }
        float frameRate = DEFAULT_FRAME_RATE;
        String rate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
        if (rate != null && Float.parseFloat(rate) > 0f) {
            frameRate = Float.parseFloat(rate);
        }
        return Math.max(1, Math.round(durationMs * frameRate / 1000f));
    }
}
