/*
 * Supplies the editor's bundled sticker and background images from the app's assets. Both methods
 * list their folder through list, which sorts the names and turns a missing or unreadable folder
 * into an empty array. Stickers are served lazily as fresh streams. Backgrounds are copied to
 * internal storage on first use and returned as files. Android's AssetManager is written out in
 * full because this class has the same simple name.
 */
package com.aptlogics.video_gif_maker_and_gif_editor.utills;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The editor's bundled images: stickers under assets/stickers and backgrounds under
 * assets/backgrounds, each folder in name order.
 */
public final class AssetManager {
    public static final String STICKERS = "stickers";
    public static final String BACKGROUNDS = "backgrounds";

    private AssetManager() {
    }

    /**
     * The sticker images as streams. Each get opens its asset anew, and the caller reads and
     * closes it; a missing folder gives an empty list.
     */
    public static List<InputStream> getStickers(Context context) {
        final android.content.res.AssetManager assets = context.getAssets();
        final String[] names = list(assets, STICKERS);
        // A read-only view over the sorted names: size is the name count, nothing is opened until
        // get is called, and add or set throw UnsupportedOperationException.
        return new AbstractList<InputStream>() {
            @Override
            public InputStream get(int index) {
                try {
                    return assets.open(STICKERS + "/" + names[index]);
                } catch (IOException e) {
                    // List.get cannot throw a checked exception, so a failed open is rethrown
                    // unchecked.
                    throw new UncheckedIOException(e);
                }
            }

            @Override
            public int size() {
                return names.length;
            }
        };
    }

    /**
     * The background images as files: each asset is copied once into the app's files folder
     * (files/backgrounds), so it can be read as a File. Null when they cannot be copied.
     */
    public static List<File> getBackgrounds(Context context) {
        android.content.res.AssetManager assets = context.getAssets();
        File folder = new File(context.getFilesDir(), BACKGROUNDS);
        ArrayList<File> files = new ArrayList<>();
        try {
            for (String name : list(assets, BACKGROUNDS)) {
                File file = new File(folder, name);
                // An existing file is reused without copying, so only the first call for each name
                // reads the asset.
                if (!file.exists()) {
                    folder.mkdirs();
                    try (InputStream in = assets.open(BACKGROUNDS + "/" + name);
                         FileOutputStream out = new FileOutputStream(file)) {
                        // Copies in 8192-byte chunks until read returns -1 at the end of the
                        // stream.
                        byte[] chunk = new byte[8192];
                        int read;
                        while ((read = in.read(chunk)) != -1) {
                            out.write(chunk, 0, read);
                        }
                    }
                }
                files.add(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // One failed copy discards the whole list, although files copied earlier stay in the
            // folder for the next call.
            return null;
        }
        return files;
    }

    private static String[] list(android.content.res.AssetManager assets, String folder) {
        String[] names;
        try {
            names = assets.list(folder);
        } catch (IOException e) {
            names = null;
        }
        if (names == null) {
            return new String[0];
        }
        // Plain string order, e.g. "b10.png" sorts before "b2.png".
        Arrays.sort(names);
        return names;
    }
}
