package com.example.gifeditormaker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class CustomFrame extends FrameLayout {
    public CustomFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(context==null){
            Intrinsics.checkNotNull(context);
        }
    }

    // The width spec is used for both dimensions, which keeps the frame square
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height constraints from the parent are ignored, so the frame stays square even when
        // given an exact or smaller height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
