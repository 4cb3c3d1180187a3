// Stand-in for the photo-filter library (com.zomato photofilters, not served): its tone curve sub-filter.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Tone curves through the given points (x rising, 0..255): the first for red, green and blue
 * together, then one each for red, green and blue. A null array leaves that curve straight.
 * The composite curve is applied first, then each channel's own.
 */
public class ToneCurveSubFilter implements SubFilter {
    private final int[] rgb;
    private final int[] red;
    private final int[] green;
    private final int[] blue;

    public ToneCurveSubFilter(Point[] rgbPoints, Point[] redPoints, Point[] greenPoints, Point[] bluePoints) {
        this.rgb = curve(rgbPoints);
        this.red = curve(redPoints);
        this.green = curve(greenPoints);
        this.blue = curve(bluePoints);
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xFF000000)
                    | red[rgb[(p >> 16) & 0xFF]] << 16
                    | green[rgb[(p >> 8) & 0xFF]] << 8
                    | blue[rgb[p & 0xFF]];
        }
    }

    /** The 256 values of the natural cubic spline through the points, clamped to 0..255. */
    private static int[] curve(Point[] points) {
        // The curve here is a natural cubic spline, where the library builds Bezier splines, so
        // values between the points can differ.
        int[] table = new int[256];
        if (points == null || points.length < 2) {
            for (int v = 0; v < 256; v++) {
                table[v] = v;
            }
            return table;
        }
        // Points are used in the order given, while the library sorts them by x first.
        int n = points.length;
        double[] x = new double[n];
        double[] y = new double[n];
        for (int i = 0; i < n; i++) {
            x[i] = points[i].x;
            y[i] = points[i].y;
        }
        // Second derivatives of the natural spline (zero at both ends), by the tridiagonal solve.
        double[] m = new double[n];
        double[] c = new double[n];
        double[] d = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double h0 = x[i] - x[i - 1];
            double h1 = x[i + 1] - x[i];
            double diag = 2 * (h0 + h1) - h0 * c[i - 1];
            c[i] = h1 / diag;
            d[i] = (6 * ((y[i + 1] - y[i]) / h1 - (y[i] - y[i - 1]) / h0) - h0 * d[i - 1]) / diag;
        }
        for (int i = n - 2; i > 0; i--) {
            m[i] = d[i] - c[i] * m[i + 1];
        }
        int k = 0;
        for (int v = 0; v < 256; v++) {
            double value;
            if (v <= x[0]) {
                value = y[0];
            } else if (v >= x[n - 1]) {
                value = y[n - 1];
            } else {
                while (v > x[k + 1]) {
                    k++;
                }
                double h = x[k + 1] - x[k];
                double a = (x[k + 1] - v) / h;
                double b = (v - x[k]) / h;
                value = a * y[k] + b * y[k + 1] + ((a * a * a - a) * m[k] + (b * b * b - b) * m[k + 1]) * h * h / 6;
            }
            table[v] = BrightnessSubFilter.clamp((int) Math.round(value));
        }
        return table;
    }
}
