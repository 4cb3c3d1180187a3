// Stand-in for BubbleSeekBar (com.xw.repo:bubbleseekbar, not served): its config builder.
package com.xw.repo;

/**
 * The settings of bar mBubbleSeekBar, filled from it by BubbleSeekBar.getConfigBuilder(). The app
 * sets these fields and copies them back onto the bar's fields itself.
 */
public class BubbleConfigBuilder {
    public float min;
    public float max;
    public float progress;
    public boolean floatType;
    public int trackSize;
    public int secondTrackSize;
    public int thumbRadius;
    public int thumbRadiusOnDragging;
    public int trackColor;
    public int secondTrackColor;
    public int thumbColor;
    public int sectionCount;
    public boolean showSectionMark;
    public boolean autoAdjustSectionMark;
    public boolean showSectionText;
    public int sectionTextSize;
    public int sectionTextColor;
    public int sectionTextPosition;
    public int sectionTextInterval;
    public boolean showThumbText;
    public int thumbTextSize;
    public int thumbTextColor;
    public boolean showProgressInFloat;
    public long animDuration;
    public boolean touchToSeek;
    public boolean seekStepSection;
    public boolean seekBySection;
    public int bubbleColor;
    public int bubbleTextSize;
    public int bubbleTextColor;
    public boolean alwaysShowBubble;
    public long alwaysShowBubbleDelay;
    public boolean hideBubble;
    public boolean rtl;
    public final BubbleSeekBar mBubbleSeekBar;

    /**
     * Unlike the library's builder, which has chained setters and a build() that applies the
     * settings to the bar, this one only holds public fields.
     */
    public BubbleConfigBuilder(BubbleSeekBar bar) {
        this.mBubbleSeekBar = bar;
    }
}
