/*
 * Connects three lists over the application's shared image data: choosing a folder updates the
 * grid, tapping a grid image updates the strip, and removing a pick refreshes the grid's counts.
 * onCreate resets the shared state and builds the adapters in an order that lets the grid find a
 * selected folder. createFromSelection fills VideoTrimmer's static frame lists before starting the
 * editor.
 */
package com.example.gifeditormaker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.view.VideoTrimmer;

import java.util.ArrayList;

import adapter.FolderImageAdapter;
import adapter.FolderListAdapter;
import adapter.ImageSelectionAdapter;
import ads.ImageSelectionCreateListener;
import model.ImageItem;
import util.BitmapUtils;

/**
 * The "photos to GIF" screen: the device's image folders (FolderListAdapter), the images of the chosen
 * folder (FolderImageAdapter; a tap adds the image to MyApplication.allImages) and the picked images in
 * a strip (ImageSelectionAdapter). Create turns the picked images into the editor's frames and
 * opens FrameEditorActivity.
 */
public final class ImageSelectionActivity extends AppCompatActivity implements FolderListAdapter.FolderSelectedListener<Object>,
        FolderImageAdapter.ImageSelectedListener<Object>, ImageSelectionAdapter.ImageRemoveListener<Object> {
    public static boolean DEFAULT_FLAG;
    /**
     * When true, at least 3 picked images are kept: the strip hides its remove buttons at 3 and
     * create refuses fewer than 3.
     */
    public static boolean requiresMinimumImages;

    public RecyclerView folderList;
    public RecyclerView imageGrid;
    public RecyclerView selectedStrip;
    public FolderListAdapter folderAdapter;
    public FolderImageAdapter imageAdapter;
    public ImageSelectionAdapter selectionAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection);

        // The scan runs again here, after the media permission was granted on the home screen, and
        // the screen starts with no picked images and the 3-image rule on.
        requiresMinimumImages = true;
        // The application object holds the bucket map; the static allImages outlives this
        // activity, so picks from an earlier visit are dropped here.
        MyApplication application = MyApplication.instance;
        application.imagesByBucket.clear();
        MyApplication.allImages.clear();
        application.loadImages();

        // FolderListAdapter selects the first folder, so it is built before the image grid binds.
        folderList = findViewById(R.id.rv_folder);
        folderList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The activity itself is the folder, image and removal listener for all three adapters.
        folderAdapter = new FolderListAdapter(this);
        folderList.setAdapter(folderAdapter);

        imageGrid = findViewById(R.id.rv_images);
        // Three images per grid row.
        imageGrid.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new FolderImageAdapter(this);
        imageGrid.setAdapter(imageAdapter);

        selectedStrip = findViewById(R.id.rv_selected);
        selectedStrip.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        selectionAdapter = new ImageSelectionAdapter(this);
        selectedStrip.setAdapter(selectionAdapter);

        findViewById(R.id.btn_create).setOnClickListener(new ImageSelectionCreateListener(this));
    }

    // selectedBucketId has changed: the grid shows the new folder's images
    @Override
    public final void onFolderSelected(ImageItem image) {
        // A full rebind is needed because the grid's count depends on selectedBucketId; the image
        // argument is not used.
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onImageSelected(ImageItem image) {
        // The whole strip is rebound, because the new pick's position is not passed in.
        selectionAdapter.notifyDataSetChanged();
        // Scrolls to the newest pick, which sits at the end of allImages.
        selectedStrip.scrollToPosition(MyApplication.allImages.size() - 1);
    }

    // The grid's count badges follow the removal
    @Override
    public final void onImageRemoved(ImageItem image) {
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Decodes the picked images into VideoTrimmer's frame and index lists, in the form the video
     * path gives them (fitted inside the "resolution" square, then covering 720x720), and opens
     * the editor.
     */
    public final void createFromSelection() {
        ArrayList<ImageItem> images = MyApplication.allImages;
        // For example, 2 picks with the rule on show the toast and leave the previous frames
        // intact.
        if (images.size() < 3 && requiresMinimumImages) {
            Toast.makeText(this, "At least 3 images require", Toast.LENGTH_LONG).show();
            return;
        }
        // This is the file name that PreferenceManager's default shared preferences use, so values
        // saved as default preferences are read here.
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        // The value is stored as a string and defaults to "600" when unset.
        int resolution = Integer.parseInt(sharedPreferences.getString("resolution", "600"));
        // Previous frames are dropped so that the frame lists hold only this selection.
        VideoTrimmer.frameBitmaps.clear();
        VideoTrimmer.frameIndices.clear();
        for (int index = 0; index < images.size(); index++) {
            Bitmap bitmap = BitmapFactory.decodeFile(images.get(index).path);
            // Fits the image inside a square whose side is resolution, keeping its aspect ratio,
            // e.g. 1200x800 with 600 gives min(0.5, 0.75) = 0.5 and a 600x400 bitmap.
            float scaleRatio = Math.min(resolution / (float) bitmap.getWidth(), resolution / (float) bitmap.getHeight());
            Matrix matrix = new Matrix();
            matrix.postScale(scaleRatio, scaleRatio);
            // filter false scales without smoothing.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            // Every frame ends up 720x720 whatever resolution was chosen.
            Bitmap frame = BitmapUtils.cover(bitmap, 720, 720);

            VideoTrimmer.frameBitmaps.add(frame);
            // The index string equals the frame's position, e.g. "0", "1", "2".
            VideoTrimmer.frameIndices.add(String.valueOf(index));
        }
        startActivity(new Intent(this, FrameEditorActivity.class));
    }
}
