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
    public final Bitmap sourceBitmap = null;
    public final FilterFragment fragment;

    public ThumbnailGenerator(FilterFragment filterFragment) {
        this.fragment = filterFragment;
    }

    /**
     * Needs the fragment to stay attached for the whole run. Once it is detached, getActivity()
     * returns null and requireActivity() throws.
     */
    @Override
    public void run() {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Bitmap createScaledBitmap;
        InputStream open;
        Bitmap source = this.sourceBitmap;
        Bitmap bitmap = null;
        if (source == null) {
            AssetManager assets = this.fragment.getActivity().getAssets();
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                open = assets.open("1.webp");
                BitmapFactory.decodeStream(open, null, options);
                open.close();
                open = assets.open("1.webp");
                // Example: for an 800x600 image the halves are 400x300. The sample size goes 1, 2,
                // 4 and stops at 4 because 300/4 = 75 < 100, so the decode comes out about
                // 200x150.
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
                // Android rounds inSampleSize down to a power of two, and the loop only ever
                // yields powers of two.
                options.inSampleSize = sampleSize;
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeStream(open, null, options);
                open.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If opening or decoding fails, bitmap stays null and everything below is skipped. The
            // existing thumbnails and filters are then left as they were.
            createScaledBitmap = bitmap;
        } else {
            createScaledBitmap = Bitmap.createScaledBitmap(source, 100, 100, false);
        }
        if (createScaledBitmap != null) {
            ArrayList previousThumbnails = ThumbnailsManager.filterThumbs;
            // New lists are assigned rather than cleared, so any reference to the old ThumbnailsManager.filterThumbs
            // list still sees its old contents.
            ThumbnailsManager.filterThumbs = new ArrayList<>();
            ThumbnailsManager.processedThumbs = new ArrayList<>();
            ArrayList filters = this.fragment.filters;
            Intrinsics.checkNotNull(filters);
            // "Normal" is always the first entry. It gets the source bitmap and a name, but no
            // effect is assigned to it here.
            FilterThumbnail filterThumbnail = new FilterThumbnail();
            filterThumbnail.image = createScaledBitmap;
            filterThumbnail.filterName = "Normal";
            ThumbnailsManager.filterThumbs.add(filterThumbnail);
            FragmentActivity activity = this.fragment.getActivity();
            // Effects appear in the grid in this order, after "Normal". Each name comes from a
            // string resource, so the labels follow the device locale.
            ArrayList arrayList = new ArrayList();
            // Every point array starts at (0, 0), ends at (255, 255) and has rising first values.
            // ToneCurveSubFilter takes four array slots, and some effects below pass null in some of them.
            Point[] pointArr = new Point[]{new Point(0.0f, 0.0f), new Point(80.0f, 43.0f), new Point(149.0f, 102.0f), new Point(201.0f, 173.0f), new Point(255.0f, 255.0f)};
            Point[] pointArr2 = new Point[]{new Point(0.0f, 0.0f), new Point(125.0f, 147.0f), new Point(177.0f, 199.0f), new Point(213.0f, 228.0f), new Point(255.0f, 255.0f)};
            Point[] pointArr3 = new Point[]{new Point(0.0f, 0.0f), new Point(57.0f, 76.0f), new Point(103.0f, 130.0f), new Point(167.0f, 192.0f), new Point(211.0f, 229.0f), new Point(255.0f, 255.0f)};
            Point[] pointArr4 = new Point[]{new Point(0.0f, 0.0f), new Point(38.0f, 62.0f), new Point(75.0f, 112.0f), new Point(116.0f, 158.0f), new Point(171.0f, 204.0f), new Point(212.0f, 233.0f), new Point(255.0f, 255.0f)};
            Filter filterEffect = new Filter();
            filterEffect.name = activity.getString(R.string.struck);
            filterEffect.addSubFilter(new ToneCurveSubFilter(pointArr, pointArr2, pointArr3, pointArr4));
            arrayList.add(filterEffect);
            Point[] pointArr5 = new Point[]{new Point(0.0f, 0.0f), new Point(56.0f, 68.0f), new Point(196.0f, 206.0f), new Point(255.0f, 255.0f)};
            Point[] pointArr6 = new Point[]{new Point(0.0f, 0.0f), new Point(46.0f, 77.0f), new Point(160.0f, 200.0f), new Point(255.0f, 255.0f)};
            Point[] pointArr7 = new Point[]{new Point(0.0f, 0.0f), new Point(33.0f, 86.0f), new Point(126.0f, 220.0f), new Point(255.0f, 255.0f)};
            filterEffect = new Filter(activity.getString(R.string.clarendon));
            filterEffect.addSubFilter(new ContrastSubFilter(1.5f));
            filterEffect.addSubFilter(new BrightnessSubFilter(-10));
            filterEffect.addSubFilter(new ToneCurveSubFilter(null, pointArr5, pointArr6, pointArr7));
            arrayList.add(filterEffect);
            filterEffect = new Filter(activity.getString(R.string.oldman));
            filterEffect.addSubFilter(new BrightnessSubFilter(30));
            filterEffect.addSubFilter(new SaturationSubfilter(0.8f));
            filterEffect.addSubFilter(new ContrastSubFilter(1.3f));
            filterEffect.addSubFilter(new VignetteSubfilter(activity, 100));
            filterEffect.addSubFilter(new ColorOverlaySubFilter());
            arrayList.add(filterEffect);
            filterEffect = new Filter(activity.getString(R.string.mars));
            filterEffect.addSubFilter(new ContrastSubFilter(1.5f));
            filterEffect.addSubFilter(new BrightnessSubFilter(10));
            arrayList.add(filterEffect);
            // The rise and april effects use identical pairs of arrays, passed in the same slots.
            Point[] pointArr8 = new Point[]{new Point(0.0f, 0.0f), new Point(39.0f, 70.0f), new Point(150.0f, 200.0f), new Point(255.0f, 255.0f)};
            Point[] pointArr9 = new Point[]{new Point(0.0f, 0.0f), new Point(45.0f, 64.0f), new Point(170.0f, 190.0f), new Point(255.0f, 255.0f)};
            filterEffect = new Filter(activity.getString(R.string.rise));
            filterEffect.addSubFilter(new ContrastSubFilter(1.9f));
            filterEffect.addSubFilter(new BrightnessSubFilter(60));
            filterEffect.addSubFilter(new VignetteSubfilter(activity, 200));
            filterEffect.addSubFilter(new ToneCurveSubFilter(null, pointArr9, null, pointArr8));
            arrayList.add(filterEffect);
            Point[] pointArr10 = new Point[]{new Point(0.0f, 0.0f), new Point(39.0f, 70.0f), new Point(150.0f, 200.0f), new Point(255.0f, 255.0f)};
            Point[] pointArr11 = new Point[]{new Point(0.0f, 0.0f), new Point(45.0f, 64.0f), new Point(170.0f, 190.0f), new Point(255.0f, 255.0f)};
            filterEffect = new Filter(activity.getString(R.string.april));
            filterEffect.addSubFilter(new ContrastSubFilter(1.5f));
            filterEffect.addSubFilter(new BrightnessSubFilter(5));
            filterEffect.addSubFilter(new VignetteSubfilter(activity, 150));
            filterEffect.addSubFilter(new ToneCurveSubFilter(null, pointArr11, null, pointArr10));
            arrayList.add(filterEffect);
            filterEffect = new Filter(activity.getString(R.string.amazon));
            filterEffect.addSubFilter(new ContrastSubFilter(1.2f));
            Point[] pointArr12 = new Point[]{new Point(0.0f, 0.0f), new Point(11.0f, 40.0f), new Point(36.0f, 99.0f), new Point(86.0f, 151.0f), new Point(167.0f, 209.0f), new Point(255.0f, 255.0f)};
            filterEffect.addSubFilter(new ToneCurveSubFilter(null, null, null, pointArr12));
            arrayList.add(filterEffect);
            Point[] pointArr14 = new Point[]{new Point(0.0f, 0.0f), new Point(34.0f, 6.0f), new Point(69.0f, 23.0f), new Point(100.0f, 58.0f), new Point(150.0f, 154.0f), new Point(176.0f, 196.0f), new Point(207.0f, 233.0f), new Point(255.0f, 255.0f)};
            filterEffect = new Filter();
            filterEffect.name = activity.getString(R.string.starlit);
            filterEffect.addSubFilter(new ToneCurveSubFilter(pointArr14, null, null, null));
            arrayList.add(filterEffect);
            Point[] pointArr15 = new Point[]{new Point(0.0f, 0.0f), new Point(174.0f, 109.0f), new Point(255.0f, 255.0f)};
            Point[] pointArr16 = new Point[]{new Point(0.0f, 0.0f), new Point(70.0f, 114.0f), new Point(157.0f, 145.0f), new Point(255.0f, 255.0f)};
            Point[] pointArr17 = new Point[]{new Point(0.0f, 0.0f), new Point(113.0f, 152.0f), new Point(255.0f, 255.0f)};
            Point[] pointArr18 = new Point[]{new Point(0.0f, 0.0f), new Point(109.0f, 138.0f), new Point(255.0f, 255.0f)};
            filterEffect = new Filter();
            filterEffect.name = activity.getString(R.string.whisper);
            filterEffect.addSubFilter(new ContrastSubFilter(1.5f));
            filterEffect.addSubFilter(new ToneCurveSubFilter(pointArr15, pointArr16, pointArr18, pointArr17));
            arrayList.add(filterEffect);
            Point[] pointArr19 = new Point[]{new Point(0.0f, 0.0f), new Point(165.0f, 114.0f), new Point(255.0f, 255.0f)};
            filterEffect = new Filter();
            filterEffect.name = activity.getString(R.string.lime);
            filterEffect.addSubFilter(new ToneCurveSubFilter(null, null, null, pointArr19));
            arrayList.add(filterEffect);
            Point[] pointArr20 = new Point[]{new Point(0.0f, 0.0f), new Point(113.0f, 142.0f), new Point(255.0f, 255.0f)};
            filterEffect = new Filter(activity.getString(R.string.haan));
            filterEffect.addSubFilter(new ContrastSubFilter(1.3f));
            filterEffect.addSubFilter(new BrightnessSubFilter(60));
            filterEffect.addSubFilter(new VignetteSubfilter(activity, 200));
            filterEffect.addSubFilter(new ToneCurveSubFilter(null, null, pointArr20, null));
            arrayList.add(filterEffect);
            Point[] pointArr21 = new Point[]{new Point(0.0f, 0.0f), new Point(86.0f, 34.0f), new Point(117.0f, 41.0f), new Point(146.0f, 80.0f), new Point(170.0f, 151.0f), new Point(200.0f, 214.0f), new Point(225.0f, 242.0f), new Point(255.0f, 255.0f)};
            filterEffect = new Filter();
            filterEffect.name = activity.getString(R.string.bluemess);
            filterEffect.addSubFilter(new ToneCurveSubFilter(null, pointArr21, null, null));
            filterEffect.addSubFilter(new BrightnessSubFilter(30));
            filterEffect.addSubFilter(new ContrastSubFilter(1.0f));
            arrayList.add(filterEffect);
            filterEffect = new Filter(activity.getString(R.string.adele));
            filterEffect.addSubFilter(new SaturationSubfilter(-100.0f));
            arrayList.add(filterEffect);
            filterEffect = new Filter(activity.getString(R.string.cruz));
            filterEffect.addSubFilter(new SaturationSubfilter(-100.0f));
            filterEffect.addSubFilter(new ContrastSubFilter(1.3f));
            filterEffect.addSubFilter(new BrightnessSubFilter(20));
            arrayList.add(filterEffect);
            filterEffect = new Filter(activity.getString(R.string.metropolis));
            filterEffect.addSubFilter(new SaturationSubfilter(-1.0f));
            filterEffect.addSubFilter(new ContrastSubFilter(1.7f));
            filterEffect.addSubFilter(new BrightnessSubFilter(70));
            arrayList.add(filterEffect);
            filterEffect = new Filter(activity.getString(R.string.audrey));
            Point[] pointArr22 = new Point[]{new Point(0.0f, 0.0f), new Point(124.0f, 138.0f), new Point(255.0f, 255.0f)};
            filterEffect.addSubFilter(new SaturationSubfilter(-100.0f));
            filterEffect.addSubFilter(new ContrastSubFilter(1.3f));
            filterEffect.addSubFilter(new BrightnessSubFilter(20));
            filterEffect.addSubFilter(new ToneCurveSubFilter(null, pointArr22, null, null));
            arrayList.add(filterEffect);
            // Each effect becomes an entry that shares the one decoded bitmap. Its label is taken
            // from the effect's name.
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Filter effect = (Filter) it.next();
                FilterThumbnail filterThumbnail2 = new FilterThumbnail();
                filterThumbnail2.image = createScaledBitmap;
                filterThumbnail2.filter = effect;
                filterThumbnail2.filterName = effect.name;
                ThumbnailsManager.filterThumbs.add(filterThumbnail2);
            }
            ArrayList filterList = this.fragment.filters;
            Intrinsics.checkNotNull(filterList);
            Context context = this.fragment.getActivity();
            Iterator it2 = ThumbnailsManager.filterThumbs.iterator();
            while (it2.hasNext()) {
                FilterThumbnail filterThumbnail3 = (FilterThumbnail) it2.next();
                // getDimension returns pixels as a float, and the cast truncates, so 96.5 becomes
                // 96. Every thumbnail is made square at that size, whatever the source's aspect
                // ratio.
                float dimension = context.getResources().getDimension(R.dimen.thumbnail_size);
                createScaledBitmap = filterThumbnail3.image;
                int size = (int) dimension;
                filterThumbnail3.image = Bitmap.createScaledBitmap(createScaledBitmap, size, size, false);
                filterEffect = filterThumbnail3.filter;
                Bitmap bitmap2 = filterThumbnail3.image;
                // Each entry's bitmap is replaced with its effect's output. Entries reach ThumbnailsManager.processedThumbs
                // in the same order as ThumbnailsManager.filterThumbs.
                filterThumbnail3.image = filterEffect.processFilter(bitmap2);
                ThumbnailsManager.processedThumbs.add(filterThumbnail3);
            }
            ArrayList thumbnails = ThumbnailsManager.processedThumbs;
            // filters is the adapter's backing list. RecyclerView adapters must be notified on the
            // main thread, so the refill and the notify call are posted rather than made here.
            this.fragment.requireActivity().runOnUiThread(() -> {
                filterList.clear();
                filterList.addAll(thumbnails);
                this.fragment.adapter.notifyDataSetChanged();
            });
        }
    }
}
