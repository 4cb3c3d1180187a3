/*
 * Touch listener that feeds every event on its view to a GestureDetector.
 */
package app.gif.trimmer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector detector) {
        this.gestureDetector = detector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector detector = this.gestureDetector;
        Intrinsics.checkNotNullParameter(detector, "$gestureDetector");
        detector.onTouchEvent(motionEvent);
        // Returns true whatever the detector did, so the view's own onTouchEvent is never called
        // for these events.
        return true;
    }
}
