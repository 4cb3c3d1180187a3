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
        aspectHeight = obtainStyledAttributes.getInt(1, 720);
        aspectWidth = obtainStyledAttributes.getInt(0, 720);
        obtainStyledAttributes.recycle();
    }

    // Fits the configured aspect ratio into the available space
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.aspectWidth == this.aspectHeight) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int size2 = MeasureSpec.getSize(heightMeasureSpec);
        int ratioWidth = this.aspectWidth;
        int ratioHeight = this.aspectHeight;
        // The height comes from aspectHeight*width/aspectWidth. If that exceeds the available
        // height, the width is scaled instead. Example: 360 and 640 with 1080×2000 available give
        // height 1920, so the card measures 1080×1920.
        int scaledSize = (int) ((float) (ratioHeight * size) / ratioWidth);
        if (scaledSize > size2) {
            size = (int) ((float) (ratioWidth * size2) / ratioHeight);
        } else {
            size2 = scaledSize;
        }
        // 1073741824 is MeasureSpec.EXACTLY, so the card takes exactly the fitted size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, 1073741824), MeasureSpec.makeMeasureSpec(size2, 1073741824));
    }
}
