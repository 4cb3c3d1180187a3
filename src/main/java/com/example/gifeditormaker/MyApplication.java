/*
 * Holds process-wide image lists. onCreate publishes the instance in a static field and, when the
 * platform's image read permission is granted, runs loadImages. loadImages queries MediaStore
 * once, builds an ImageItem per row and groups the items by bucket id into imagesByBucket. It also
 * records the distinct bucket ids and picks the first row's bucket as the selected one.
 */
package com.example.gifeditormaker;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

import model.ImageItem;

/**
 * Application subclass whose onCreate scans device images, so the grouped lists are filled before
 * any activity of the process starts, once the read permission has been granted.
 */
public final class MyApplication extends Application {
    /**
     * Assigned in onCreate before any image loading, so it is set even when the permission check
     * fails.
     */
    public static MyApplication instance;
    public static final ArrayList<ImageItem> allImages = new ArrayList<>();
    /**
     * Maps a bucket id to its images, each titled with the bucket display name; loadImages adds to
     * this map without clearing it first.
     */
    public final HashMap<String, ArrayList<ImageItem>> imagesByBucket = new HashMap<>();
    public int limit = Integer.MAX_VALUE;
    /**
     * Keeps its previous value when the query returns no rows.
     */
    public String selectedBucketId = "";
    public final ArrayList<String> selectedFolders = new ArrayList<>();
    /**
     * Distinct bucket ids in the order first met in the cursor; each loadImages call replaces this
     * with a fresh list.
     */
    public ArrayList<String> bucketIds;

    // Groups the images on external storage by their bucket id
    public final void loadImages() {
        bucketIds = new ArrayList<>();
        String[] columnsToQuery = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.DATE_TAKEN
        };
        // Sorting by display name descending keeps rows of the same folder name together; for
        // example, names Camera, Download and Screenshots come back as Screenshots, Download,
        // Camera.
        Cursor cur = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columnsToQuery,
                null,
                null,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " DESC"
        );
        // Intrinsics.checkNotNull throws if the resolver returns a null cursor, so the loop below
        // never sees null.
        Intrinsics.checkNotNull(cur);
        // An empty result skips the loop entirely, leaving bucketIds empty and the map unchanged.
        if (cur.moveToFirst()) {
            int bucketNameColumn = cur.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
            int bucketIdColumn = cur.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
            int dateTakenColumn = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
            // With the descending sort, this is the bucket whose display name sorts last.
            String firstBucketId = cur.getString(bucketIdColumn);
            Intrinsics.checkNotNullExpressionValue(firstBucketId, "cur.getString(bucketIdColumn)");
            selectedBucketId = firstBucketId;
            do {
                Log.d("a", "abcd....");
                ImageItem imageItem = new ImageItem();
                String path = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                Intrinsics.checkNotNullExpressionValue(path, "cur.getString(cur.getCol…Throw(Images.Media.DATA))");
                imageItem.path = path;
                cur.getString(dateTakenColumn);
                String bucketName = cur.getString(bucketNameColumn);
                String folderId = cur.getString(bucketIdColumn);
                ArrayList<String> bucketIdsForCheck = bucketIds;
                Intrinsics.checkNotNull(bucketIdsForCheck);
                // The id is recorded even when the display name is null, so bucketIds can hold ids
                // that have no entry in imagesByBucket.
                if (!bucketIdsForCheck.contains(folderId)) {
                    ArrayList<String> bucketIdsForAdd = bucketIds;
                    Intrinsics.checkNotNull(bucketIdsForAdd);
                    bucketIdsForAdd.add(folderId);
                }
                // Get-or-create: a missing bucket starts with a new empty list.
                ArrayList<ImageItem> grouped = imagesByBucket.get(folderId);
                if (grouped == null) {
                    grouped = new ArrayList<>();
                }
                // Rows without a bucket display name are left out of the map.
                if (bucketName != null) {
                    imageItem.title = bucketName;
                    grouped.add(imageItem);
                    Intrinsics.checkNotNullExpressionValue(folderId, "folderId");
                    // The put matters for a newly created list; for an existing one it stores the
                    // same list again.
                    imagesByBucket.put(folderId, grouped);
                }
            } while (cur.moveToNext());
        }
        cur.close();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        MyApplication myApplication = this;
        instance = myApplication;
        // Before the first grant the query finds nothing or throws; ImageSelectionActivity scans
        // again once the home screen holds the permission.
        String readPermission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        // Loading is skipped without the grant, leaving the lists as they were.
        if (ContextCompat.checkSelfPermission(this, readPermission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }
}
