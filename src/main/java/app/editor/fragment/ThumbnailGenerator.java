/*
 * Produces the preview entries for FilterFragment: one base bitmap, a fixed set of named Filter
 * presets built from photofilters sub-filters, and one processed preview per entry. run first gets
 * the base bitmap, decoded at reduced size from the 1.webp asset or scaled from sourceBitmap, then
 * records a Normal entry and one entry per preset in ThumbnailsManager.filterThumbs. It then
 * scales each entry to the thumbnail_size dimension, applies its filter and collects the results
 * in ThumbnailsManager.processedThumbs. Only the last step, copying those results into the
 * fragment's adapter list and notifying the adapter, runs on the main thread. ThumbnailsManager's
 * lists are static, so any other code that reads them shares them.
 */
package app.editor.fragment;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.FragmentActivity;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter;
import com.zomato.photofilters.utils.ThumbnailsManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import filters.FilterThumbnail;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the filter thumbnail list off the main thread. Each run replaces both ThumbnailsManager lists and
 * clears the fragment's filters before refilling them, so repeated runs do not pile up entries.
 */
public final class ThumbnailGenerator implements Runnable {
    /**
     * When null, run decodes the asset instead; when set, the base becomes a 100x100 copy scaled
     * from it, whatever its aspect ratio.
     */
    public final Bitmap sourceBitmap = null;
    /**
     * Supplies the activity for assets, strings and resources, the list to fill and the adapter to
     * notify.
     */
    public final FilterFragment fragment;

    public ThumbnailGenerator(FilterFragment filterFragment) {
        this.fragment = filterFragment;
    }

    @Override
    public void run() {
        // The fragment must be set; Intrinsics throws here before any work otherwise.
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Bitmap baseBitmap;
        InputStream input;
        Bitmap source = this.sourceBitmap;
        Bitmap bitmap = null;
        if (source == null) {
            AssetManager assets = this.fragment.getActivity().getAssets();
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the image size into outWidth and outHeight without
                // allocating pixels. The stream is then reopened because that pass has consumed
                // it.
                options.inJustDecodeBounds = true;
                input = assets.open("1.webp");
                BitmapFactory.decodeStream(input, null, options);
                input.close();
                input = assets.open("1.webp");
                // sampleSize stays 1 when both sides are at most 100 px. Example: 1000 wide by 800
                // high gives halves 500 and 400; the loop goes 1, 2, 4, 8 and stops when 400/8 =
                // 50, so sampleSize is 8 and the decode yields about 125 by 100.
                int sampleSize = 1;
                int height = options.outHeight;
                int width = options.outWidth;
                // halve the sample until either side would drop below 100 px
                if (!(height <= 100 && width <= 100)) {
                    int halfHeight = height / 2;
                    int halfWidth = width / 2;
                    while (halfHeight / sampleSize >= 100 && halfWidth / sampleSize >= 100) {
                        sampleSize *= 2;
                    }
                }
                options.inSampleSize = sampleSize;
                options.inJustDecodeBounds = false;
                // The second decode uses the computed sample size, so each side is divided by it.
                bitmap = BitmapFactory.decodeStream(input, null, options);
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            baseBitmap = bitmap;
        } else {
            baseBitmap = Bitmap.createScaledBitmap(source, 100, 100, false);
        }
        // If neither path produced a bitmap, run ends here without touching ThumbnailsManager or
        // the fragment's list, so the grid stays empty.
        if (baseBitmap != null) {
            ArrayList previousThumbnails = ThumbnailsManager.filterThumbs;
            // New lists are assigned rather than cleared, so any reference to the old ThumbnailsManager.filterThumbs
            // list still sees its old contents.
            ThumbnailsManager.filterThumbs = new ArrayList<>();
            ThumbnailsManager.processedThumbs = new ArrayList<>();
            ArrayList filters = this.fragment.filters;
            // Fails fast if the fragment's list has not been created yet, before any preset is
            // built.
            Intrinsics.checkNotNull(filters);
            // Normal is added first, ahead of all presets, with its label set directly rather than
            // read from a Filter.
            FilterThumbnail filterThumbnail = new FilterThumbnail();
            filterThumbnail.image = baseBitmap;
            filterThumbnail.filterName = "Normal";
            ThumbnailsManager.filterThumbs.add(filterThumbnail);
            FragmentActivity activity = this.fragment.getActivity();
            // Holds the presets in display order. Their names come from string resources through
            // the activity, which is also the Context given to each VignetteSubfilter.
            ArrayList effects = new ArrayList();
            // Every point array starts at (0, 0), ends at (255, 255) and has rising first values.
            // ToneCurveSubFilter takes four array slots, and some effects below pass null in some of them.
            Point[] struckRgb = new Point[]{new Point(0.0f, 0.0f), new Point(80.0f, 43.0f), new Point(149.0f, 102.0f), new Point(201.0f, 173.0f), new Point(255.0f, 255.0f)};
            Point[] struckRed = new Point[]{new Point(0.0f, 0.0f), new Point(125.0f, 147.0f), new Point(177.0f, 199.0f), new Point(213.0f, 228.0f), new Point(255.0f, 255.0f)};
            Point[] struckGreen = new Point[]{new Point(0.0f, 0.0f), new Point(57.0f, 76.0f), new Point(103.0f, 130.0f), new Point(167.0f, 192.0f), new Point(211.0f, 229.0f), new Point(255.0f, 255.0f)};
            Point[] struckBlue = new Point[]{new Point(0.0f, 0.0f), new Point(38.0f, 62.0f), new Point(75.0f, 112.0f), new Point(116.0f, 158.0f), new Point(171.0f, 204.0f), new Point(212.0f, 233.0f), new Point(255.0f, 255.0f)};
            Filter filterEffect = new Filter();
            filterEffect.name = activity.getString(R.string.struck);
            // The four arrays fill the slots in the order named rgb, red, green, blue, and the
            // presets below keep that slot order where some slots are null.
            filterEffect.addSubFilter(new ToneCurveSubFilter(struckRgb, struckRed, struckGreen, struckBlue));
            effects.add(filterEffect);
            Point[] clarendonRed = new Point[]{new Point(0.0f, 0.0f), new Point(56.0f, 68.0f), new Point(196.0f, 206.0f), new Point(255.0f, 255.0f)};
            Point[] clarendonGreen = new Point[]{new Point(0.0f, 0.0f), new Point(46.0f, 77.0f), new Point(160.0f, 200.0f), new Point(255.0f, 255.0f)};
            Point[] clarendonBlue = new Point[]{new Point(0.0f, 0.0f), new Point(33.0f, 86.0f), new Point(126.0f, 220.0f), new Point(255.0f, 255.0f)};
            filterEffect = new Filter(activity.getString(R.string.clarendon));
            filterEffect.addSubFilter(new ContrastSubFilter(1.5f));
            filterEffect.addSubFilter(new BrightnessSubFilter(-10));
            filterEffect.addSubFilter(new ToneCurveSubFilter(null, clarendonRed, clarendonGreen, clarendonBlue));
            effects.add(filterEffect);
            filterEffect = new Filter(activity.getString(R.string.oldman));
            filterEffect.addSubFilter(new BrightnessSubFilter(30));
            filterEffect.addSubFilter(new SaturationSubfilter(0.8f));
            filterEffect.addSubFilter(new ContrastSubFilter(1.3f));
            filterEffect.addSubFilter(new VignetteSubfilter(activity, 100));
            filterEffect.addSubFilter(new ColorOverlaySubFilter());
            effects.add(filterEffect);
            filterEffect = new Filter(activity.getString(R.string.mars));
            filterEffect.addSubFilter(new ContrastSubFilter(1.5f));
            filterEffect.addSubFilter(new BrightnessSubFilter(10));
            effects.add(filterEffect);
            Point[] riseBlue = new Point[]{new Point(0.0f, 0.0f), new Point(39.0f, 70.0f), new Point(150.0f, 200.0f), new Point(255.0f, 255.0f)};
            Point[] riseRed = new Point[]{new Point(0.0f, 0.0f), new Point(45.0f, 64.0f), new Point(170.0f, 190.0f), new Point(255.0f, 255.0f)};
            filterEffect = new Filter(activity.getString(R.string.rise));
            filterEffect.addSubFilter(new ContrastSubFilter(1.9f));
            filterEffect.addSubFilter(new BrightnessSubFilter(60));
            filterEffect.addSubFilter(new VignetteSubfilter(activity, 200));
            filterEffect.addSubFilter(new ToneCurveSubFilter(null, riseRed, null, riseBlue));
            effects.add(filterEffect);
            // April repeats Rise's red and blue point values but in separate arrays, so editing
            // one preset's curve leaves the other unchanged.
            Point[] aprilBlue = new Point[]{new Point(0.0f, 0.0f), new Point(39.0f, 70.0f), new Point(150.0f, 200.0f), new Point(255.0f, 255.0f)};
            Point[] aprilRed = new Point[]{new Point(0.0f, 0.0f), new Point(45.0f, 64.0f), new Point(170.0f, 190.0f), new Point(255.0f, 255.0f)};
            filterEffect = new Filter(activity.getString(R.string.april));
            filterEffect.addSubFilter(new ContrastSubFilter(1.5f));
            filterEffect.addSubFilter(new BrightnessSubFilter(5));
            filterEffect.addSubFilter(new VignetteSubfilter(activity, 150));
            filterEffect.addSubFilter(new ToneCurveSubFilter(null, aprilRed, null, aprilBlue));
            effects.add(filterEffect);
            filterEffect = new Filter(activity.getString(R.string.amazon));
            filterEffect.addSubFilter(new ContrastSubFilter(1.2f));
            Point[] amazonBlue = new Point[]{new Point(0.0f, 0.0f), new Point(11.0f, 40.0f), new Point(36.0f, 99.0f), new Point(86.0f, 151.0f), new Point(167.0f, 209.0f), new Point(255.0f, 255.0f)};
            filterEffect.addSubFilter(new ToneCurveSubFilter(null, null, null, amazonBlue));
            effects.add(filterEffect);
            Point[] starlitRgb = new Point[]{new Point(0.0f, 0.0f), new Point(34.0f, 6.0f), new Point(69.0f, 23.0f), new Point(100.0f, 58.0f), new Point(150.0f, 154.0f), new Point(176.0f, 196.0f), new Point(207.0f, 233.0f), new Point(255.0f, 255.0f)};
            filterEffect = new Filter();
            filterEffect.name = activity.getString(R.string.starlit);
            filterEffect.addSubFilter(new ToneCurveSubFilter(starlitRgb, null, null, null));
            effects.add(filterEffect);
            Point[] whisperRgb = new Point[]{new Point(0.0f, 0.0f), new Point(174.0f, 109.0f), new Point(255.0f, 255.0f)};
            Point[] whisperRed = new Point[]{new Point(0.0f, 0.0f), new Point(70.0f, 114.0f), new Point(157.0f, 145.0f), new Point(255.0f, 255.0f)};
            Point[] whisperBlue = new Point[]{new Point(0.0f, 0.0f), new Point(113.0f, 152.0f), new Point(255.0f, 255.0f)};
            Point[] whisperGreen = new Point[]{new Point(0.0f, 0.0f), new Point(109.0f, 138.0f), new Point(255.0f, 255.0f)};
            filterEffect = new Filter();
            filterEffect.name = activity.getString(R.string.whisper);
            filterEffect.addSubFilter(new ContrastSubFilter(1.5f));
            filterEffect.addSubFilter(new ToneCurveSubFilter(whisperRgb, whisperRed, whisperGreen, whisperBlue));
            effects.add(filterEffect);
            Point[] limeBlue = new Point[]{new Point(0.0f, 0.0f), new Point(165.0f, 114.0f), new Point(255.0f, 255.0f)};
            filterEffect = new Filter();
            filterEffect.name = activity.getString(R.string.lime);
            filterEffect.addSubFilter(new ToneCurveSubFilter(null, null, null, limeBlue));
            effects.add(filterEffect);
            Point[] haanGreen = new Point[]{new Point(0.0f, 0.0f), new Point(113.0f, 142.0f), new Point(255.0f, 255.0f)};
            filterEffect = new Filter(activity.getString(R.string.haan));
            filterEffect.addSubFilter(new ContrastSubFilter(1.3f));
            filterEffect.addSubFilter(new BrightnessSubFilter(60));
            filterEffect.addSubFilter(new VignetteSubfilter(activity, 200));
            filterEffect.addSubFilter(new ToneCurveSubFilter(null, null, haanGreen, null));
            effects.add(filterEffect);
            Point[] bluemessRed = new Point[]{new Point(0.0f, 0.0f), new Point(86.0f, 34.0f), new Point(117.0f, 41.0f), new Point(146.0f, 80.0f), new Point(170.0f, 151.0f), new Point(200.0f, 214.0f), new Point(225.0f, 242.0f), new Point(255.0f, 255.0f)};
            filterEffect = new Filter();
            filterEffect.name = activity.getString(R.string.bluemess);
            filterEffect.addSubFilter(new ToneCurveSubFilter(null, bluemessRed, null, null));
            filterEffect.addSubFilter(new BrightnessSubFilter(30));
            filterEffect.addSubFilter(new ContrastSubFilter(1.0f));
            effects.add(filterEffect);
            filterEffect = new Filter(activity.getString(R.string.adele));
            filterEffect.addSubFilter(new SaturationSubfilter(-100.0f));
            effects.add(filterEffect);
            filterEffect = new Filter(activity.getString(R.string.cruz));
            filterEffect.addSubFilter(new SaturationSubfilter(-100.0f));
            filterEffect.addSubFilter(new ContrastSubFilter(1.3f));
            filterEffect.addSubFilter(new BrightnessSubFilter(20));
            effects.add(filterEffect);
            filterEffect = new Filter(activity.getString(R.string.metropolis));
            filterEffect.addSubFilter(new SaturationSubfilter(-1.0f));
            filterEffect.addSubFilter(new ContrastSubFilter(1.7f));
            filterEffect.addSubFilter(new BrightnessSubFilter(70));
            effects.add(filterEffect);
            filterEffect = new Filter(activity.getString(R.string.audrey));
            Point[] audreyRed = new Point[]{new Point(0.0f, 0.0f), new Point(124.0f, 138.0f), new Point(255.0f, 255.0f)};
            filterEffect.addSubFilter(new SaturationSubfilter(-100.0f));
            filterEffect.addSubFilter(new ContrastSubFilter(1.3f));
            filterEffect.addSubFilter(new BrightnessSubFilter(20));
            filterEffect.addSubFilter(new ToneCurveSubFilter(null, audreyRed, null, null));
            effects.add(filterEffect);
            // Each effect becomes an entry that shares the one decoded bitmap. Its label is taken
            // from the effect's name.
            Iterator it = effects.iterator();
            while (it.hasNext()) {
                Filter effect = (Filter) it.next();
                FilterThumbnail effectThumbnail = new FilterThumbnail();
                effectThumbnail.image = baseBitmap;
                effectThumbnail.filter = effect;
                effectThumbnail.filterName = effect.name;
                ThumbnailsManager.filterThumbs.add(effectThumbnail);
            }
            // Captured here and used by the posted task, so that task fills whichever list the
            // fragment held at this moment.
            ArrayList filterList = this.fragment.filters;
            Intrinsics.checkNotNull(filterList);
            Context context = this.fragment.getActivity();
            Iterator thumbIterator = ThumbnailsManager.filterThumbs.iterator();
            while (thumbIterator.hasNext()) {
                FilterThumbnail thumbnail = (FilterThumbnail) thumbIterator.next();
                // getDimension gives the size in pixels as a float, and the int cast drops the
                // fraction, e.g. 96.6 becomes 96. Each thumbnail is then made square at that size,
                // ignoring the base image's aspect ratio.
                float dimension = context.getResources().getDimension(R.dimen.thumbnail_size);
                baseBitmap = thumbnail.image;
                int size = (int) dimension;
                // Only the entry's field is replaced. The shared base bitmap is not changed, so
                // every entry scales from the same source.
                thumbnail.image = Bitmap.createScaledBitmap(baseBitmap, size, size, false);
                filterEffect = thumbnail.filter;
                Bitmap scaledImage = thumbnail.image;
                // Each entry's bitmap is replaced with its effect's output. Entries reach ThumbnailsManager.processedThumbs
                // in the same order as ThumbnailsManager.filterThumbs.
                thumbnail.image = filterEffect.processFilter(scaledImage);
                ThumbnailsManager.processedThumbs.add(thumbnail);
            }
            // Captured now: if a later run replaces ThumbnailsManager.processedThumbs before the
            // posted task runs, the task still adds this run's entries.
            ArrayList thumbnails = ThumbnailsManager.processedThumbs;
            // filters is the adapter's backing list. RecyclerView adapters must be notified on the
            // main thread, so the refill and the notify call are posted rather than made here.
            this.fragment.requireActivity().runOnUiThread(() -> {
                // Afterwards the list holds Normal followed by the 16 presets, 17 entries in build
                // order.
                filterList.clear();
                filterList.addAll(thumbnails);
                // Rebinds the whole grid, since every entry may differ from what was shown before.
                this.fragment.adapter.notifyDataSetChanged();
            });
        }
    }
}
