package app.gif.trimmer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector2) {
        this.gestureDetector = gestureDetector2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureDetector2 = this.gestureDetector;
        Intrinsics.checkNotNullParameter(gestureDetector2, "$gestureDetector");
        gestureDetector2.onTouchEvent(motionEvent);
        return true;
    }
}
