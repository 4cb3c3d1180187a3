/*
 * Shows one saved GIF full-screen and wires its action buttons. onCreate inflates the layout,
 * stores the five ImageViews, reads the file path from the "gif" intent extra and has Glide load
 * it into the preview. It then attaches listeners to back, delete, share and home; only delete and
 * share receive the path, so they act on the same file the preview shows. Each view lookup must
 * succeed before any listener is attached.
 */
package com.example.gifeditormaker;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import ads.DeleteGifListener;
import ads.GifPreviewBackListener;
import ads.GoHomeListener;
import ads.ShareGifListener;

public final class GifPreviewActivity extends AppCompatActivity {
    public ImageView previewImage;
    public ImageView backButton;
    public ImageView deleteButton;
    public ImageView shareButton;
    public ImageView homeButton;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_preview);

        View previewView = findViewById(R.id.gif_preview);
        // Throws at once if the layout has no view with this id, rather than failing later at the
        // cast or at a click.
        Intrinsics.checkNotNullExpressionValue(previewView,"findViewById(R.id.gif_preview)");
        previewImage = (ImageView) previewView;

        View backView = findViewById(R.id.preview_back);
        Intrinsics.checkNotNullExpressionValue(backView,"findViewById(R.id.preview_back)");
        backButton = (ImageView) backView;

        View deleteView = findViewById(R.id.gif_delete);
        Intrinsics.checkNotNullExpressionValue(deleteView, "findViewById(R.id.gif_delete)");
        deleteButton = (ImageView) deleteView;

        View shareView = findViewById(R.id.gif_share);
        Intrinsics.checkNotNullExpressionValue(shareView,"findViewById(R.id.gif_share)");
        shareButton = (ImageView) shareView;

        View homeView = findViewById(R.id.gif_home);
        Intrinsics.checkNotNullExpressionValue(homeView,"findViewById(R.id.gif_home)");
        homeButton = (ImageView) homeView;

        // Null when the launching intent has no "gif" extra, and that null then goes to Glide and
        // to both the delete and share listeners.
        String gifPath = getIntent().getStringExtra("gif");
        RequestBuilder<Drawable> request = Glide.with(this).load(gifPath);
        // The field was just assigned a view checked as non-null, so the else branch can only run
        // if the assignment above changes.
        if (previewImage != null) {
            request.into(previewImage);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("gifPreview");
            throw null;
        }

        // This id is the same view stored in backButton, so the listener set on backButton just
        // below replaces this one.
        findViewById(R.id.preview_back).setOnClickListener(new GifPreviewBackListener(this));

        if (backButton != null) {
            backButton.setOnClickListener(new GifPreviewBackListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prevBack");
            throw null;
        }

        if (deleteButton != null) {
            // The listener receives the same path that was loaded into the preview, so it acts on
            // the file currently shown.
            deleteButton.setOnClickListener(new DeleteGifListener(gifPath,this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("gifDelete");
            throw null;
        }

        if (shareButton != null) {
            shareButton.setOnClickListener(new ShareGifListener(gifPath,this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("gifShare");
            throw null;
        }

        if (homeButton != null) {
            homeButton.setOnClickListener(new GoHomeListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("gifHome");
            throw null;
        }
    }

}
