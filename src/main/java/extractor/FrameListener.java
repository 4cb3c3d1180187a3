/*
 * Two-step contract: any number of onFrameReady calls, then onExtractionDone when extraction
 * succeeds.
 */
package extractor;

/**
 * Receives the frames of FrameExtractor.extractFrames, on the thread that runs it.
 */
public interface FrameListener {
    void onFrameReady(FrameData frame);

    /** Called once after the last frame. */
    void onExtractionDone();
}
