/*
 * Carries one decoded frame and its place in the extraction from FrameExtractor to its listener.
 * All fields are final and set once by the constructor.
 */
package extractor;

import java.nio.ByteBuffer;

/**
 * One decoded video frame as FrameExtractor hands it to its listener.
 */
public final class FrameData {
    /** The pixels, RGBA with one byte each, row after row: width * height * 4 bytes. */
    public final ByteBuffer buffer;
    /**
     * Width and height are the buffer's own dimensions before rotation: with rotation 90, the
     * upright picture is height pixels wide. A 640x360 frame needs 921600 bytes.
     */
    public final int width;
    public final int height;
    /** Degrees the pixels still have to be turned clockwise to stand upright. */
    public final float rotation;
    /** Number of the frame in the clip, counted from 0; it names the frame's file. */
    public final int frameNumber;
    /** Position of the frame among the extracted ones, counted from 0. */
    public final int index;
    /**
     * How far the extraction is with this frame, in half percent: 200 at the last frame.
     * ProgressTextUpdater shows it halved, as a percentage.
     */
    public final int progress;

    /**
     * The values are stored as given, without checking the buffer size against width * height * 4.
     */
    public FrameData(ByteBuffer buffer, int width, int height, float rotation, int frameNumber, int index, int progress) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.frameNumber = frameNumber;
        this.index = index;
        this.progress = progress;
    }
}
