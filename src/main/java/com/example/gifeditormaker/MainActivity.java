/*
 * Runs the app's home screen: it lays out the menu buttons, gives each its own click listener, and
 * starts loading a full-screen interstitial ad and a native ad. The loaded interstitial is kept in
 * a public field that the permission handlers in this package read. The editor and photo handlers
 * set pendingMode, then either show that ad or, with none loaded, open their screen directly. A
 * video recorded through the camera intent comes back to onActivityResult under request code 1,
 * where its file path is looked up and handed to the trimmer.
 */
package com.example.gifeditormaker;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.view.VideoTrimmer;
import com.google.android.gms.internal.ads.l40;
import com.google.android.gms.internal.ads.qn;
import com.google.android.gms.internal.ads.wx;

import ads.ActionClickListener;
import ads.GifStudioOpenListener;
import ads.MainActivityPermissionListener;
import ads.NativeAdPopulator;
import ads.NoOpObserver;
import ads.OpenSettingsListener;
import ads.PermissionClickListener;
import ads.RateUsClickListener;
import ads.TrimClickListener;

import callbacks.ScreenEventCallback;
import callbacks.ScreenStateListener;

import java.util.Arrays;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.internal.client.AdListenerWrapper;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderDelegate;
import com.google.android.gms.ads.internal.client.InternalAdRequest;
import com.google.android.gms.ads.internal.client.InternalAdRequestBuilder;
import com.google.android.gms.ads.internal.client.VideoOptionsParcel;

public final class MainActivity extends AppCompatActivity implements ScreenEventCallback, ScreenStateListener {
    public static final int DEFAULT_MODE = 0;

    /**
     * Null until a load succeeds, and set back to null when a load fails. Handlers show it only
     * when it is non-null and otherwise open their screen straight away, so a missing ad never
     * blocks a tap.
     */
    @Nullable
    public InterstitialAd interstitialAd;

    /**
     * Broad storage read and write permissions; from Android 13, reading is split into separate
     * per-media permissions.
     */
    @NotNull
    public final String[] storagePermissions = new String[] {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * The Android 13 per-media read permissions for images and video, the counterpart of
     * storagePermissions on Android 13 and later.
     */
    @NotNull
    public final String[] mediaPermissions = new String[] {
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO"
    };

    /**
     * storagePermissions plus camera and microphone access.
     */
    @NotNull
    public final String[] storageCameraPermissions = new String[] {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO"
    };

    /**
     * mediaPermissions plus camera and microphone access.
     */
    @NotNull
    public final String[] mediaCameraPermissions = new String[] {
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO"
    };

    /**
     * Starts empty and holds "editor" or "photo" once an editor or photo handler runs. It is set
     * before the interstitial is shown, so it holds its value on whichever branch the handler
     * takes.
     */
    @NotNull
    public String pendingMode = "";

    /**
     * Left empty: the activity accepts this callback but takes no action.
     */
    @Override
    public final void onScreenEvent() {
    }

    /**
     * Also empty; state changes reported here have no effect on the activity.
     */
    @Override
    public final void onScreenStateChanged() {
    }

    /**
     * Starts one asynchronous interstitial load. The field is written only when a callback fires,
     * so it can still be null right after this returns and while the load is in flight.
     */
    public final void loadInterstitialAd() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilder);
        String adUnitId = this.getResources().getString(R.string.interstitial_key);
        InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(@NotNull LoadAdError error) {
                // Clearing the field sends the editor and photo handlers down their
                // direct-navigation branch instead of showing an ad.
                MainActivity.this.interstitialAd = null;
                String message = String.format("domain: %s, code: %d, message: %s", Arrays.copyOf(new Object[]{error.domain, error.code, error.message}, 3));
            }

            @Override
            public final void onAdLoaded(@NotNull Object interstitialAd) {
                // The loaded ad arrives typed as Object and is cast back before being stored; its
                // full-screen callback is attached at once, on the same instance the handlers will
                // show.
                InterstitialAd loadedAd = (InterstitialAd) interstitialAd;
                MainActivity.this.interstitialAd = loadedAd;
                loadedAd.setFullScreenContentCallback(new MainBackCallback(MainActivity.this));
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the one the video capture handlers pass with the camera intent; other codes,
        // and a cancelled or failed recording, fall through with nothing done.
        if(requestCode == 1) {
            if(resultCode == RESULT_OK) {
                Uri videoUri = null;
                if(data != null) {
                    videoUri = data.getData();
                }

                Intent trimIntent = new Intent(this, VideoTrimmer.class);
                String[] projection = new String[]{"_data", "duration", "_size"};
                ContentResolver contentResolver = this.getContentResolver();
                String videoPath = null;
                Cursor cursor = videoUri == null ? null : contentResolver.query(videoUri, projection, null, null, null);
                // Only the first row's _data path is read. With no row, the path stays null and is
                // not passed on, as the trimmer needs one. No Uri or no cursor counts as no row.
                if(cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow("_data");
                    videoPath = cursor.getString(columnIndex);
                }
                if(cursor != null) {
                    cursor.close();
                }

                if(videoPath != null) {
                    // Reached only with a non-null path, which travels to the trimmer under the
                    // extra name "key".
                    this.startActivity(trimIntent.putExtra("key", videoPath));
                }
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.my_light_primary));
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // The interstitial load starts here, before the buttons are wired, so an ad has until the
        // first tap to arrive.
        this.loadInterstitialAd();
        AdLoader.Builder builder = new AdLoader.Builder(this, this.getString(R.string.native_ad));
        // the native ad listener, ad options and ad listener are handed to the builder's delegate
        AdLoaderBuilderDelegate builderDelegate = builder.delegate;
        NativeAdPopulator populator = new NativeAdPopulator(this);
        // Each delegate call can throw RemoteException and is caught and logged on its own, so one
        // failed step does not stop the later ones or the load itself.
        try {
            builderDelegate.setNativeAdListener(new wx(populator));
        } catch (RemoteException e) {
            l40.h("Failed to add google native ad listener", e);
        }
        VideoOptions.Builder adOptions = new VideoOptions.Builder();
        // Native ad video starts muted.
        adOptions.startMuted = true;
        VideoOptions videoOptions = new VideoOptions(adOptions);
        try {
            builderDelegate.setNativeAdOptions(new qn(4, false, -1, false, 1, new VideoOptionsParcel(videoOptions), false, 0, 0, false));
        } catch (RemoteException e) {
            l40.h("Failed to specify native ad options", e);
        }
        NoOpObserver adListener = new NoOpObserver();
        try {
            builderDelegate.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            l40.h("Failed to set AdListener.", e);
        }
        AdLoader adLoader = builder.build();
        // The native ad request is built with one test device id registered, then loaded once per
        // onCreate.
        InternalAdRequestBuilder requestBuilder = new InternalAdRequestBuilder();
        requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        InternalAdRequest adRequest = new InternalAdRequest(requestBuilder);
        adLoader.loadAd(adRequest);
        // Each home-screen button gets its own listener object holding this activity; the
        // listeners, not this class, decide what a tap does.
        ImageView videoGifButton = this.findViewById(R.id.btn_video_gif);
        videoGifButton.setOnClickListener(new MainActivityPermissionListener(this));
        ImageView gifEditorButton = this.findViewById(R.id.btn_gif_editor);
        gifEditorButton.setOnClickListener(new TrimClickListener(this, 0));
        ImageView photoGifButton = this.findViewById(R.id.btn_photo_gif);
        photoGifButton.setOnClickListener(new ActionClickListener(0, this));
        ImageView gifStudioButton = this.findViewById(R.id.btn_gif_studio);
        gifStudioButton.setOnClickListener(new GifStudioOpenListener(this));
        ImageView settingsButton = this.findViewById(R.id.btn_setting);
        settingsButton.setOnClickListener(new OpenSettingsListener(this));
        ImageView gifCameraButton = this.findViewById(R.id.btn_gif_camera);
        gifCameraButton.setOnClickListener(new PermissionClickListener(0, this));
        ImageView rateUsButton = this.findViewById(R.id.rateus);
        rateUsButton.setOnClickListener(new RateUsClickListener(this));
    }
}
