package com.example.gifeditormaker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;
import com.aptlogics.video_gif_maker_and_gif_editor.R;

public class ScaleCardLayout extends CardView {
    public int aspectWidth = 360;
    public int aspectHeight = 640;

    public ScaleCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both attributes default to 720, so without them the card is square. The 360 and 640
        // field values are always overwritten here.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ScaleCardLayout);
        aspectHeight = obtainStyledAttributes.getInt(R.styleable.ScaleCardLayout_aspectY, 720);
        aspectWidth = obtainStyledAttributes.getInt(R.styleable.ScaleCardLayout_aspectX, 720);
        obtainStyledAttributes.recycle();
    }

    // Fits the configured aspect ratio into the available space
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.aspectWidth == this.aspectHeight) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int ratioWidth = this.aspectWidth;
        int ratioHeight = this.aspectHeight;
        // The height comes from aspectHeight*width/aspectWidth. If that exceeds the available
        // height, the width is scaled instead. Example: 360 and 640 with 1080×2000 available give
        // height 1920, so the card measures 1080×1920.
        int scaledSize = (int) ((float) (ratioHeight * width) / ratioWidth);
        if (scaledSize > height) {
            width = (int) ((float) (ratioWidth * height) / ratioHeight);
        } else {
            height = scaledSize;
        }
        // The card takes exactly the fitted size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
