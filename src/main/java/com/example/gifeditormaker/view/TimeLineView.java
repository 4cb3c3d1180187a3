/*
 * Shows video frame bitmaps as one horizontal strip. A width change hands a FrameExtractTask,
 * built with this view and the new width, to TaskRunner.backgroundTask. postFrames wraps a frame
 * array in a ThumbnailListUpdater and posts it through MainHandler.handler, and onDraw lays out
 * whatever frameBitmaps holds from the left edge. The view also holds a video Uri, a
 * FrameExtractor that must be set before getFrameExtractor is read, and storage folders derived in
 * the constructor.
 */
package com.example.gifeditormaker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.View;

import com.aptlogics.video_gif_maker_and_gif_editor.R;

import extractor.FrameExtractor;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import executor.MainHandler;
import executor.TaskRunner;

import app.gif.trimmer.FrameExtractTask;
import app.gif.trimmer.ThumbnailListUpdater;

public final class TimeLineView extends View {
    public Uri videoUri;
    /**
     * Keys are frame positions: onDraw looks up 0, 1, 2 and so on up to its size.
     */
    public LongSparseArray<Bitmap> frameBitmaps;
    public static final int DEFAULT_OFFSET = 0;
    public int frameHeight;
    public long totalSavingTimeMS;
    public FrameExtractor frameExtractor;
    public File sdCard;
    public File appDirectory;
    public final File tempDirectory;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Starts from the public Documents directory; appDirectory is a folder named after the
        // app_name string inside it.
        this.sdCard = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath());
        this.appDirectory = new File(sdCard, context.getString(R.string.app_name));
        // This is derived once from appDirectory. Replacing the directory later through
        // setAppDirectory does not move it.
        this.tempDirectory = new File(appDirectory, ".temp");
        // Same dimension RangeSeekBarView uses for its band, so both strips have the same height.
        this.frameHeight = this.getContext().getResources().getDimensionPixelOffset(R.dimen.frames_video_height);
    }


    /**
     * Only stores the Uri; nothing here redraws or starts extraction.
     */
    public final void setVideo(Uri data) {
        Intrinsics.checkNotNullParameter(data, "data");
        videoUri = data;
    }

    // Posts the frame list update to the main thread
    public static final void postFrames(TimeLineView view, LongSparseArray frames) {
        ThumbnailListUpdater updater = new ThumbnailListUpdater(view, frames);
        // The two literals are equal, so the updater is posted through MainHandler.handler with
        // zero delay and runs on that handler's thread, not the caller's.
        if (Intrinsics.areEqual("", "")) {
            MainHandler.handler.postDelayed(updater, 0L);
        } else {
            long uptime = SystemClock.uptimeMillis() + 0L;
            Handler handler = MainHandler.handler;
            HashMap<String, MainHandler.Token> tokens = MainHandler.tokens;
            MainHandler.Token token;
            synchronized (tokens) {
                token = tokens.get("");
                if (token == null) {
                    token = new MainHandler.Token();
                    tokens.put("", token);
                }
                token.count++;
            }
            handler.postAtTime(updater, token, uptime);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Height-only changes start no task; each new width starts one more.
        if (w != oldw) {
            TaskRunner.backgroundTask.execute(new FrameExtractTask(this, w));
        }

    }

    public final File getAppDirectory() {
        return appDirectory;
    }


    /**
     * Throws UninitializedPropertyAccessException until setFrameExtractor has been called.
     */
    public final FrameExtractor getFrameExtractor() {
        FrameExtractor frameExtractor = this.frameExtractor;
        if (frameExtractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("frameExtractor");
        }

        return frameExtractor;
    }

    public final File getSdCard() {
        return sdCard;
    }

    public final File getTempDirectory() {
        return tempDirectory;
    }

    public final long getTotalSavingTimeMS() {
        return totalSavingTimeMS;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        if (frameBitmaps!=null) {
            canvas.save();
            int totalWidth = 0;
            LongSparseArray<Bitmap> bitmaps = this.frameBitmaps;
            int count = bitmaps != null ? bitmaps.size() : 0;

            // Frames are drawn edge to edge; each x is the sum of the earlier drawn widths. With
            // keys 0, 1 and 3, size is 3, so keys 0 to 2 are read, key 3 is not drawn and missing
            // key 2 adds no width.
            for(int index = 0; index < count; ++index) {
                Bitmap frameBitmap;
                LongSparseArray<Bitmap> currentBitmaps = this.frameBitmaps;
                if (currentBitmaps != null) {
                    frameBitmap = currentBitmaps.get((long)index);
                } else {
                    frameBitmap = null;
                }

                if (frameBitmap != null) {
                    canvas.drawBitmap(frameBitmap,(float) totalWidth, 0.0F, null);
                    totalWidth += frameBitmap.getWidth();
                }
            }
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int viewWidth = resolveSizeAndState(
                getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth(),
                widthMeasureSpec,
                1);

        // The height covers only padding and frameHeight; the frames themselves don't change it.
        int  viewHeight = resolveSizeAndState(
                getPaddingBottom() + getPaddingTop() + frameHeight ,
                heightMeasureSpec,
                1);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * tempDirectory keeps pointing inside the old directory after this call.
     */
    public final void setAppDirectory( File directory) {
        Intrinsics.checkNotNullParameter(directory, "<set-?>");
        this.appDirectory = directory;
    }



    /**
     * Rejects null, so once set, the extractor stays non-null.
     */
    public final void setFrameExtractor(FrameExtractor extractor) {
        Intrinsics.checkNotNullParameter(extractor, "<set-?>");
        this.frameExtractor = extractor;
    }



    public final void setSdCard( File sdCard) {
        Intrinsics.checkNotNullParameter(sdCard, "<set-?>");
        this.sdCard = sdCard;
    }

    /**
     * Only stored here and read back by getTotalSavingTimeMS.
     */
    public final void setTotalSavingTimeMS(long totalTime) {
        this.totalSavingTimeMS = totalTime;
    }
}
