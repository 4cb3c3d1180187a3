// Stand-in for BubbleSeekBar (com.xw.repo:bubbleseekbar, not served).
package com.xw.repo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A bar the user drags from mMin to mMax, in mSectionCount sections. A SeekBar does the dragging:
 * it moves section by section when isSeekBySection is set, else in 100 steps. Under it the section
 * texts are drawn (when isShowSectionText is set), from mCustomSectionTextArray when there is one.
 * The fields are the settings of BubbleConfigBuilder (getConfigBuilder() shows which is which);
 * initConfigByPriority() applies them, initSectionTextArray() makes the section texts. The
 * mProgressListener hears onProgressChanged on every change, and getProgressOnActionUp then
 * getProgressOnFinally when the user lets go (getProgressOnFinally alone after a change in code).
 */
public class BubbleSeekBar extends LinearLayout {
    public float mMin;
    public float mMax = 100f;
    public float mProgress;
    public boolean isFloatType;
    public int mTrackSize;
    public int mSecondTrackSize;
    public int mThumbRadius;
    public int mThumbRadiusOnDragging;
    public int mTrackColor = 0xFFBDBDBD;
    public int mSecondTrackColor = 0xFF3F51B5;
    public int mThumbColor = 0xFF3F51B5;
    public int mSectionCount = 10;
    public boolean isShowSectionMark;
    public boolean isAutoAdjustSectionMark;
    public boolean isShowSectionText;
    public int mSectionTextSize = BubbleUtils.sp2px(14);
    public int mSectionTextColor = 0xFFBDBDBD;
    public int mSectionTextPosition;
    public int mSectionTextInterval;
    public boolean isShowThumbText;
    public int mThumbTextSize;
    public int mThumbTextColor;
    public boolean isShowProgressInFloat;
    public long mAnimDuration;
    public boolean isTouchToSeek;
    public boolean isSeekStepSection;
    public boolean isSeekBySection;
    public int mBubbleColor;
    public int mBubbleTextSize;
    public int mBubbleTextColor;
    public boolean isAlwaysShowBubble;
    public long mAlwaysShowBubbleDelay;
    public boolean isHideBubble;
    public boolean isRtl;
    /** The listener. */
    public OnProgressChangedListener mProgressListener;
    /** The custom section text source. */
    public CustomSectionTextArray mCustomSectionTextArray;

    private final SeekBar bar;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SparseArray<String> sectionTexts = new SparseArray<>();

    /** Custom section texts: gets the bar's own texts per section index and returns the ones to show. */
    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }

    /** Told of progress: on every change, when the user lets go, and once the value is settled. */
    public interface OnProgressChangedListener {
        /**
         * Each callback here gets only the bar, unlike the library's, whose callbacks also pass
         * the int and float progress (and fromUser for two of them).
         */
        void onProgressChanged(BubbleSeekBar bubbleSeekBar);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar);
    }

    /** An OnProgressChangedListener that ignores all three. */
    public static class OnProgressChangedListenerAdapter implements OnProgressChangedListener {
        @Override
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar) {
        }

        @Override
        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar) {
        }

        @Override
        public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar) {
        }
    }

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        textPaint.setTextAlign(Paint.Align.CENTER);
        bar = new SeekBar(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mProgressListener != null) {
                    mProgressListener.onProgressChanged(BubbleSeekBar.this);
                    if (!fromUser) {
                        mProgressListener.getProgressOnFinally(BubbleSeekBar.this);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mProgressListener != null) {
                    mProgressListener.getProgressOnActionUp(BubbleSeekBar.this);
                    mProgressListener.getProgressOnFinally(BubbleSeekBar.this);
                }
            }
        });
        initConfigByPriority();
        initSectionTextArray();
    }

    /** A builder holding this bar's settings. */
    public BubbleConfigBuilder getConfigBuilder() {
        BubbleConfigBuilder builder = new BubbleConfigBuilder(this);
        builder.min = mMin;
        builder.max = mMax;
        builder.progress = getProgressFloat();
        builder.floatType = isFloatType;
        builder.trackSize = mTrackSize;
        builder.secondTrackSize = mSecondTrackSize;
        builder.thumbRadius = mThumbRadius;
        builder.thumbRadiusOnDragging = mThumbRadiusOnDragging;
        builder.trackColor = mTrackColor;
        builder.secondTrackColor = mSecondTrackColor;
        builder.thumbColor = mThumbColor;
        builder.sectionCount = mSectionCount;
        builder.showSectionMark = isShowSectionMark;
        builder.autoAdjustSectionMark = isAutoAdjustSectionMark;
        builder.showSectionText = isShowSectionText;
        builder.sectionTextSize = mSectionTextSize;
        builder.sectionTextColor = mSectionTextColor;
        builder.sectionTextPosition = mSectionTextPosition;
        builder.sectionTextInterval = mSectionTextInterval;
        builder.showThumbText = isShowThumbText;
        builder.thumbTextSize = mThumbTextSize;
        builder.thumbTextColor = mThumbTextColor;
        builder.showProgressInFloat = isShowProgressInFloat;
        builder.animDuration = mAnimDuration;
        builder.touchToSeek = isTouchToSeek;
        builder.seekStepSection = isSeekStepSection;
        builder.seekBySection = isSeekBySection;
        builder.bubbleColor = mBubbleColor;
        builder.bubbleTextSize = mBubbleTextSize;
        builder.bubbleTextColor = mBubbleTextColor;
        builder.alwaysShowBubble = isAlwaysShowBubble;
        builder.alwaysShowBubbleDelay = mAlwaysShowBubbleDelay;
        builder.hideBubble = isHideBubble;
        builder.rtl = isRtl;
        return builder;
    }

    /** Applies the settings: range, steps, progress, colours and room for the section texts. */
    public void initConfigByPriority() {
        // The SeekBar gives at most 100 steps, or one per section, so progress moves by (mMax -
        // mMin) / 100 at the finest, for example 1 for 0..100; the library's bar moves
        // continuously.
        int steps = isSeekBySection && mSectionCount > 0 ? mSectionCount : 100;
        bar.setMax(steps);
        bar.setProgress(mMax > mMin ? Math.round((mProgress - mMin) / (mMax - mMin) * steps) : 0);
        bar.setProgressBackgroundTintList(ColorStateList.valueOf(mTrackColor));
        bar.setProgressTintList(ColorStateList.valueOf(mSecondTrackColor));
        bar.setThumbTintList(ColorStateList.valueOf(mThumbColor));
        textPaint.setTextSize(mSectionTextSize);
        textPaint.setColor(mSectionTextColor);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), isShowSectionText ? Math.round(mSectionTextSize * 1.5f) : 0);
    }

    /** Makes the section texts: the value at each of the mSectionCount + 1 marks, then the custom ones. */
    public void initSectionTextArray() {
        SparseArray<String> texts = new SparseArray<>();
        for (int section = 0; section <= mSectionCount; section++) {
            float value = mSectionCount > 0 ? mMin + (mMax - mMin) * section / mSectionCount : mMin;
            texts.put(section, isFloatType ? String.valueOf(value) : String.valueOf(Math.round(value)));
        }
        if (mCustomSectionTextArray != null) {
            texts = mCustomSectionTextArray.onCustomize(mSectionCount, texts);
        }
        sectionTexts = texts;
        invalidate();
    }

    public void setCustomSectionTextArray(CustomSectionTextArray customSectionTextArray) {
        this.mCustomSectionTextArray = customSectionTextArray;
        initSectionTextArray();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.mProgressListener = listener;
    }

    public float getProgressFloat() {
        return mMin + (mMax - mMin) * bar.getProgress() / bar.getMax();
    }

    public int getProgress() {
        return Math.round(getProgressFloat());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Only the section texts are drawn; unlike the library, no bubble, section marks or thumb
        // text appear, so those settings have no visible effect.
        super.dispatchDraw(canvas);
        if (!isShowSectionText || mSectionCount <= 0) {
            return;
        }
        float left = bar.getLeft() + bar.getPaddingLeft();
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float baseline = getHeight() - getPaddingBottom() + mSectionTextSize;
        for (int section = 0; section <= mSectionCount; section++) {
            String text = sectionTexts.get(section);
            if (text != null) {
                canvas.drawText(text, left + width * section / mSectionCount, baseline, textPaint);
            }
        }
    }
}
