// Stand-in for the photo-filter library (com.zomato photofilters, not served): its curve point.
package com.zomato.photofilters.geometry;

/** A point (x, y) on a tone curve, both 0..255. */
public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
