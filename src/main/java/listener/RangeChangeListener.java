/*
 * Adapts the bar's thumb events to four range callbacks through default methods. Implementers
 * supply only the range callbacks, and the view can call either set.
 */
package listener;

import com.example.gifeditormaker.view.RangeSeekBarView;

/**
 * Follows the handles of a RangeSeekBarView. The view reports thumb moves, presses and releases
 * under its own names; each reaches the matching range callback.
 */
public interface RangeChangeListener {
    /** A handle moved; value is its offset in percent of the bar. */
    void onRangeValueChanged(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onRangeDragStart(RangeSeekBarView rangeSeekBarView);

    void onRangeDragEnd(RangeSeekBarView rangeSeekBarView);

    void onRangeTouchUp(RangeSeekBarView rangeSeekBarView);

    default void onThumbMoved(RangeSeekBarView rangeSeekBarView, int index, float value) {
        onRangeValueChanged(rangeSeekBarView, index, value);
    }

    /**
     * A press starts a drag at once, before any move is reported.
     */
    default void onThumbPressed(RangeSeekBarView rangeSeekBarView) {
        onRangeDragStart(rangeSeekBarView);
    }

    /** A released handle ends the drag and the touch. */
    default void onThumbReleased(RangeSeekBarView rangeSeekBarView) {
        // The drag end comes before the touch up, so a handler of onRangeTouchUp sees the drag
        // already over.
        onRangeDragEnd(rangeSeekBarView);
        onRangeTouchUp(rangeSeekBarView);
    }

    /** The bar placed its handles for the first time; nothing moved, so nothing is reported. */
    default void onRangeLaidOut(RangeSeekBarView rangeSeekBarView) {
    }
}
