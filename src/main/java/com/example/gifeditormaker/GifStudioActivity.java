package com.example.gifeditormaker;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.google.android.gms.ads.AdView;

import ads.GifStudioBackListener;

import adapter.GifAdapter;

import d7.g_2;

import actionbar.v_2;

import i7.p_2;

import j7.e_2;

import kotlinx.coroutines.internal.l_2;

import q7.h0_2;
import q7.x_2;

import z6.f_2;

/**
 * Lists the app's saved GIFs in a three-column grid, with an empty-state text. A banner ad is
 * loaded in onCreate, and onPause and onDestroy forward to it.
 */
public final class GifStudioActivity extends AppCompatActivity {
    public Cursor videoCursor;
    public RecyclerView galleryGrid;
    public GifAdapter galleryAdapter;
    public TextView emptyText;
    public AdView adView;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_studio);

        View adViewImageView = findViewById(R.id.adView);
        e_2.e(adViewImageView,"findViewById(R.id.adView)");
        adView = (AdView) adViewImageView;
        o3.e_2.a_2 builder = new o3.e_2.a_2();
        o3.e_2 request = new o3.e_2(builder);
        getAdView().b(request);

        // Both views are read later by the gallery block started in onResume, which always runs
        // after onCreate.
        galleryGrid = findViewById(R.id.rv_gif);
        emptyText = findViewById(R.id.tv_img);

        ImageView backButton = (ImageView) findViewById(R.id.studio_back);
        backButton.setOnClickListener(new GifStudioBackListener(this));
    }

    /**
     * The query runs again on every resume, so GIFs saved while away show up when the user
     * returns.
     */
    @Override
    public final void onResume() {
        super.onResume();
        kotlinx.coroutines.scheduling.c_2 defaultDispatcher = h0_2.a;

        // Queries the GIFs saved by the app and shows them in the grid
        final class LoadGalleryBlock extends g_2 implements p_2 {
            public LoadGalleryBlock(b7.d_2<? super LoadGalleryBlock> completion) {
                super(completion);
            }

            @Override
            public final Object b(Object scope, Object completion) {
                LoadGalleryBlock block = (LoadGalleryBlock) (Object) c((x_2) scope, (b7.d_2) completion);
                f_2 unit = f_2.a;
                block.f(unit);
                return unit;
            }

            @Override
            public final Object f(Object result) {
                v_2.b(result);
                // The % wildcards on both sides match any file path containing the app folder
                // name.
                String[] selectionArgs = {"%Gif Editor Maker%"};
                GifStudioActivity activity = GifStudioActivity.this;
                // The _data column holds the file path, so the LIKE filter selects by location.
                Cursor cursor = activity.getContentResolver()
                        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "_data like?", selectionArgs, "null DESC");
                e_2.c(cursor);
                activity.videoCursor = cursor;
                RecyclerView grid = activity.galleryGrid;
                e_2.c(grid);
                // Three cells per row.
                grid.setLayoutManager(new GridLayoutManager(3));
                Cursor adapterCursor = activity.videoCursor;
                if (adapterCursor == null) {
                    e_2.k("videocursor");
                    throw null;
                }
                // The adapter reads items straight from this cursor, so its count is also the
                // number of grid cells.
                activity.galleryAdapter = new GifAdapter(adapterCursor);
                RecyclerView adapterGrid = activity.galleryGrid;
                e_2.c(adapterGrid);
                adapterGrid.setAdapter(activity.galleryAdapter);
                Cursor countCursor = activity.videoCursor;
                if (countCursor == null) {
                    e_2.k("videocursor");
                    throw null;
                }
                int count = countCursor.getCount();
                View emptyView = activity.emptyText;
                e_2.c(emptyView);
                // Hide the empty-state text once there is at least one GIF
                emptyView.setVisibility(count > 0 ? View.INVISIBLE : View.VISIBLE);
                return f_2.a;
            }

            @Override
            public final b7.d_2<f_2> c(Object value, b7.d_2<?> completion) {
                return (b7.d_2<f_2>) (b7.d_2) new LoadGalleryBlock((b7.d_2) completion);
            }
        }
        b1.l_2.b(d.a_2.a(l_2.a), new LoadGalleryBlock(null));
    }

    /**
     * Fails through e_2.k and then throws if adView was never assigned, for example when called
     * before onCreate.
     */
    public final AdView getAdView() {
        AdView adView = this.adView;
        if (adView != null) {
            return adView;
        } else {
            e_2.k("mAdView");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        // The ad is handled before the superclass call in both onDestroy and onPause.
        getAdView();
        getAdView().a();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        getAdView();
        getAdView().c();
        super.onPause();
    }
}
