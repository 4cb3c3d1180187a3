// Stand-in for android-ndk-gif's GifEncoder (com.waynejo:androidndkgif, not served).
// It hands the frames on to the served pure-Java encoder com.squareup:gifencoder.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import com.squareup.gifencoder.FloydSteinbergDitherer;
import com.squareup.gifencoder.ImageOptions;
import com.squareup.gifencoder.NearestColorDitherer;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.concurrent.TimeUnit;

/**
 * Writes an animated GIF that loops forever: init(width, height, path) opens it, setDither(true)
 * turns dithering on, encodeFrame(bitmap, delayMs) adds one frame shown for delayMs, close()
 * finishes and closes the file.
 * I/O failures are thrown as UncheckedIOException.
 */
public class GifEncoder {
    private OutputStream out;
    private com.squareup.gifencoder.GifEncoder encoder;
    private int width;
    private int height;
    private boolean dither;

    /**
     * Unlike the library's init, which also takes an EncodingType and reports failure through a
     * boolean result, this one takes no encoding type, returns nothing and throws on an I/O
     * failure.
     */
    public void init(int width, int height, String path) {
        try {
            this.width = width;
            this.height = height;
            this.out = new BufferedOutputStream(new FileOutputStream(path));
            this.encoder = new com.squareup.gifencoder.GifEncoder(out, width, height, 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void setDither(boolean useDither) {
        this.dither = useDither;
    }

    public void encodeFrame(Bitmap bitmap, int delayMs) {
        // Every frame fills the whole picture.
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        ImageOptions options = new ImageOptions()
                .setDelay(delayMs, TimeUnit.MILLISECONDS)
                .setDitherer(dither ? FloydSteinbergDitherer.INSTANCE : NearestColorDitherer.INSTANCE);
        try {
            encoder.addImage(pixels, width, options);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void close() {
        try {
            encoder.finishEncoding();
            out.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
