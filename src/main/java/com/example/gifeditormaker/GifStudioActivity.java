/*
 * Lists the GIFs the app has saved in a three-column grid, with a banner ad above it. onCreate
 * loads the ad, finds the grid and the empty-state text, and wires the back button. Each onResume
 * launches a coroutine on the main dispatcher that queries MediaStore images whose file path
 * contains "Gif Editor Maker", newest first. It installs the result as the new current cursor,
 * builds a fresh GifAdapter for it, closes the cursor from the previous load and shows the empty
 * text only when no rows came back. onPause pauses the ad; onDestroy destroys it and closes the
 * last cursor.
 */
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import ads.GifStudioBackListener;

import adapter.GifAdapter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class GifStudioActivity extends AppCompatActivity {
    /**
     * Owned by the activity: each load replaces it and closes the one it replaced, and onDestroy
     * closes whichever is current.
     */
    public Cursor videoCursor;
    public RecyclerView galleryGrid;
    /**
     * Recreated on every load, so it always wraps the cursor currently held in videoCursor.
     */
    public GifAdapter galleryAdapter;
    public TextView emptyText;
    public AdView adView;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_studio);

        View adViewImageView = findViewById(R.id.adView);
        Intrinsics.checkNotNullExpressionValue(adViewImageView,"findViewById(R.id.adView)");
        adView = (AdView) adViewImageView;
        AdRequest.Builder builder = new AdRequest.Builder();
        // A request built from a builder with nothing set, so it carries no extra targeting.
        AdRequest request = new AdRequest(builder);
        getAdView().loadAd(request);

        galleryGrid = findViewById(R.id.rv_gif);
        emptyText = findViewById(R.id.tv_img);

        ImageView backButton = findViewById(R.id.studio_back);
        backButton.setOnClickListener(new GifStudioBackListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();

        // Queries the GIFs saved by the app and shows them in the grid
        final class LoadGalleryBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            public LoadGalleryBlock(Continuation<? super LoadGalleryBlock> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                // Builds a new block for the given scope and continuation, then runs its body
                // directly with Unit as the result.
                LoadGalleryBlock block = (LoadGalleryBlock) (Object) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                block.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the resumed result carries a failure, so the query runs only on a
                // successful start.
                ResultKt.throwOnFailure(result);
                // The % on both sides makes the LIKE match any _data path containing that text
                // anywhere, not just at the start or end.
                String[] selectionArgs = {"%Gif Editor Maker%"};
                GifStudioActivity activity = GifStudioActivity.this;
                Cursor cursor = activity.getContentResolver()
                        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "_data like?", selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC");
                // ContentResolver.query can return null; this throws NullPointerException at that
                // point instead of storing a null cursor.
                Intrinsics.checkNotNull(cursor);
                // The old cursor is kept until the grid has a new adapter, so the grid never holds
                // a cursor that has already been closed.
                Cursor previousCursor = activity.videoCursor;
                activity.videoCursor = cursor;
                RecyclerView grid = activity.galleryGrid;
                Intrinsics.checkNotNull(grid);
                grid.setLayoutManager(new GridLayoutManager(activity, 3));
                Cursor adapterCursor = activity.videoCursor;
                if (adapterCursor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videocursor");
                    throw null;
                }
                activity.galleryAdapter = new GifAdapter(adapterCursor);
                RecyclerView adapterGrid = activity.galleryGrid;
                Intrinsics.checkNotNull(adapterGrid);
                adapterGrid.setAdapter(activity.galleryAdapter);
                // The grid has let go of the last resume's cursor.
                if (previousCursor != null) {
                    previousCursor.close();
                }
                Cursor countCursor = activity.videoCursor;
                if (countCursor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videocursor");
                    throw null;
                }
                // For example, 0 rows makes the empty text VISIBLE and 5 rows makes it INVISIBLE,
                // which hides it but keeps its layout space.
                int count = countCursor.getCount();
                View emptyView = activity.emptyText;
                Intrinsics.checkNotNull(emptyView);
                // Hide the empty-state text once there is at least one GIF
                emptyView.setVisibility(count > 0 ? View.INVISIBLE : View.VISIBLE);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // The incoming value is ignored because the block needs no input; only the
                // completion is passed to the new instance.
                return (Continuation<Unit>) (Continuation) new LoadGalleryBlock((Continuation) completion);
            }
        }
        // A new scope on the main dispatcher is created on every resume, and the DEFAULT start
        // schedules the block at once, so each return to the screen reloads the grid.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadGalleryBlock(null));
    }

    /**
     * Fails through Intrinsics.throwUninitializedPropertyAccessException and then throws if adView was never assigned, for example when called
     * before onCreate.
     */
    public final AdView getAdView() {
        AdView adView = this.adView;
        if (adView != null) {
            return adView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdView");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        // The first call's result is unused; it still throws if adView was never assigned.
        getAdView();
        getAdView().destroy();
        // Null only if no load has stored a cursor yet, for example when the activity is destroyed
        // before its first load finishes.
        if (videoCursor != null) {
            videoCursor.close();
        }
        // The ad is destroyed and the cursor closed before the superclass runs its own teardown.
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        getAdView();
        getAdView().pause();
        super.onPause();
    }
}
