/*
 * Runs an editor over the bitmap frames in the shared VideoTrimmer.frameBitmaps list: it previews
 * them one after another and rewrites the list in place when an edit is confirmed. onToolSelected
 * swaps the save bar for the apply bar, writes the tool's name into tvBarTitle and opens that
 * tool's panel. The panel callbacks then update the preview, the sticker layer, or held state such
 * as backgroundBitmap, frameBitmap and effectProcessor. The apply button's touch listener reads
 * the title back to pick the edit, builds new frames in tempFrames and swaps them into the list. A
 * PlaybackController tick calls updateFrame and reposts itself every frameSpeed times 50 ms, and
 * the seek bar and labels follow currentFrame.
 */
package com.example.gifeditormaker;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.example.gifeditormaker.sticker.StickerView;
import com.example.gifeditormaker.sticker.ZoomIconEvent;
import com.example.gifeditormaker.view.VideoTrimmer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.example.gifeditormaker.sticker.FlipHorizontallyEvent;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;
import com.xw.repo.BubbleUtils;
import com.zomato.photofilters.imageprocessors.Filter;

import ads.ActionNames;
import ads.ApplyFilterTask;
import ads.BackPressClickListener;
import ads.DialogCancelListener;
import ads.DismissClickListener;
import ads.ExportClickListener;
import ads.FrameEditorExitListener;
import ads.PickImageClickListener;
import ads.PickedImageCallback;
import ads.ResetEditorClickListener;
import ads.StickerEventListener;
import ads.TextStickerConfirmListener;
import ads.ToggleClickListener;

import adapter.ImageListAdapter;
import adapter.ToolAdapter;

import app.editor.fragment.AdjustmentFragment;
import app.editor.fragment.BackgroundFragment;
import app.editor.fragment.FilterFragment;
import app.editor.fragment.FrameFragment;
import app.editor.fragment.StickerFragment;
import app.editor.fragment.TextEditorFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.example.gifeditormaker.sticker.DeleteIconEvent;

import model.ToolType;

import com.example.gifeditormaker.sticker.DrawableSticker;
import com.example.gifeditormaker.sticker.Sticker;
import com.example.gifeditormaker.sticker.StickerIcon;
import com.example.gifeditormaker.sticker.StickerPostRunnable;
import com.example.gifeditormaker.sticker.TextSticker;

import util.BitmapUtils;

/**
 * Editor screen for a list of frames held in VideoTrimmer.frameBitmaps. A tool opens a panel and the
 * apply button bakes that tool's edit into every frame. A self-posting runnable plays the frames
 * back in the preview.
 */
public final class FrameEditorActivity extends AppCompatActivity implements ToolAdapter.ToolSelectedListener, FrameFragment.FrameFragmentListener, BackgroundFragment.BackgroundListener, SeekBar.OnSeekBarChangeListener, StickerFragment.StickerListener, FilterFragment.FilterListener, TextEditorFragment.OnTextEditListener, AdjustmentFragment.AdjustmentListener {

    /**
     * Horizontal strip of tools fed by gifToolAdapter, and picking one calls onToolSelected. Every
     * tool branch except Reverse hides this strip, and restoreEditorLayout shows it again.
     */
    public RecyclerView rvTools;
    public ImageView imagePreview;
    public ImageView playPauseVideo;
    public SeekBar videoProgress;
    public FloatingActionButton btnAdd;
    public ToolAdapter gifToolAdapter;
    public ImageView btnSave;
    public ProgressDialog progressDialog;
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch, while a finger drags videoProgress.
     * While it is set, updateFrame leaves the thumb where the user put it, and onProgressChanged
     * clamps the drag and redraws the frame itself.
     */
    public boolean isTracking;
    /**
     * Each tool panel is created once in onCreate with this activity as its listener. showFragment
     * swaps the same instance into the container every time its tool is picked.
     */
    public FrameFragment framesFragment;
    public FrameLayout editorContainer;
    /**
     * The last Filter handed to an adjustment or filter callback; each callback overwrites it.
     * Those callbacks use it only to filter a copy of the frame on screen.
     */
    public Filter effectProcessor;
    public BackgroundFragment backgroundFragment;
    public ImageView btnDiscard;
    public TextView tvBarTitle;
    /**
     * Shows the chosen background image or colour behind the preview while the Background panel is
     * open. The Background apply clears it once the background is baked into the frames.
     */
    public ImageView imgBackground;
    /**
     * Index of the next frame updateFrame will draw, not the one on screen, because each drawn
     * frame advances it by one. It runs from 0 up to the frame count, and both stop and the
     * end-of-list check put it back to 0. Drags on the seek bar write it directly through
     * onProgressChanged.
     */
    public int currentFrame;
    public AdView mAdView;
    /**
     * Set by onBackgroundPicked (the chosen image) and onBackgroundColorChanged (a solid square of the
     * colour). The Background apply path throws if neither was chosen before apply.
     */
    public Bitmap backgroundBitmap;
    /**
     * The save bar and the apply bar take turns. Picking a tool hides save and shows apply, and
     * each apply branch hides apply and shows save again.
     */
    public RelativeLayout rlSave;
    public StickerFragment stickerFragment;
    public TextEditorFragment textEditorFragment;
    /**
     * Interval bar with positions 0 to 4. Only its final value on release is used, to set
     * frameSpeed and frameDuration.
     */
    public BubbleSeekBar sbInterval;
    public RelativeLayout rlApply;
    public FilterFragment filterListFragment;
    public AdjustmentFragment adjustmentFragment;
    public ImageView btnApply;
    /**
     * Layer above the preview that holds live image and text stickers. The Sticker and Text apply
     * branches capture it through its drawing cache and then empty it.
     */
    public StickerView stickerView;
    /**
     * The one TextSticker that every text style callback edits, created in onCreate.
     */
    public TextSticker sticker;
    public RelativeLayout rlInterval;
    /**
     * Playback step in units of 50 ms: play and run round frameSpeed*50 to get the delay between
     * ticks. The default 2.0 gives 100 ms per frame and 3.0 gives 150 ms. A NaN value makes both
     * play and run throw IllegalArgumentException.
     */
    public float frameSpeed;
    /**
     * Frame overlay set by onFrameChosen, already scaled to the first frame's size. The Frame
     * apply branch draws it over every frame and fails its non-null check if no overlay was chosen
     * first.
     */
    public Bitmap frameBitmap;
    public RecyclerView rvFrames;
    public ImageView imgFrame;
    public RelativeLayout rlManage;
    public int unusedCount;
    /**
     * Grid adapter given the VideoTrimmer.frameBitmaps and frameIndices lists. The Manage tool
     * calls notifyDataSetChanged on it each time it opens, so the grid is rebound after frames
     * were baked or reversed.
     */
    public ImageListAdapter frameAdapter;
    public TextView tvTime;
    public TextView tvEndTime;
    /**
     * Glide manager used by onCreate and by every playback tick. updateFrame replaces it with a
     * new one from Glide.with(this) whenever a tick throws.
     */
    public RequestManager requestManager;
    /**
     * Lazily created Handler from HandlerFactory; run posts every later tick here, while play
     * posts the first tick on playbackHandler. A pending tick may sit on either handler, so pause
     * and play remove callbacks from both.
     */
    public final Lazy handlerProvider;
    /**
     * The single runnable that drives playback. Every post and every removeCallbacks uses this
     * same instance, which is what lets a pending tick be cancelled.
     */
    public final PlaybackController playbackController;
    /**
     * Set by the interval bar together with frameSpeed, from 50 for position 0 up in steps of 50;
     * it starts at 100.
     */
    public int frameDuration;
    /**
     * Handler bound to the looper of the thread that constructs the activity. play posts the first
     * tick of each run here.
     */
    public final Handler playbackHandler;
    /**
     * Scratch list for one apply pass. Each pass fills it, copies it into frameBitmaps and clears
     * it, so it must be empty when a pass starts.
     */
    public final ArrayList<Bitmap> tempFrames;
    /**
     * Tracks whether frameBitmaps is in its original order. Each Reverse tap flips it along with the
     * list.
     */
    public boolean forwardOrder;
    /**
     * Registered in the constructor, before the activity starts, which registerForActivityResult
     * requires. Results are passed to PickedImageCallback along with this activity.
     */
    public final ActivityResultLauncher activityResultLauncher;

    public static final int zeroIndex;

    static {
        zeroIndex = 0;
    }

    /**
     * Sets playback defaults before onCreate: frameSpeed 2.0 (100 ms per tick), frameDuration 100,
     * forward frame order and an empty tempFrames. No view is touched here, and every view field
     * stays null until onCreate looks it up.
     */
    public FrameEditorActivity() {
        this.handlerProvider = LazyKt.lazy(HandlerFactory.INSTANCE);
        this.playbackController = new PlaybackController();
        this.frameSpeed = 2.0f;
        this.playbackHandler = new Handler();
        this.frameDuration = 100;
        this.tempFrames = new ArrayList<>();
        this.forwardOrder = true;
        File documentsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath());
        File appDir = new File(documentsDir, String.valueOf(R.string.app_name));
        new File(appDir, ".temp");
        this.activityResultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PickedImageCallback(this));
    }

    /**
     * Runnable that shows one frame per run and reposts itself until paused. play starts a chain
     * of ticks, pause cancels it, and stop also rewinds to frame 0. run checks the paused flag
     * after drawing, so a stop made during its own updateFrame call ends the chain, as happens at
     * the end of the list.
     */
    public final class PlaybackController implements Runnable {
        /**
         * Set by pause (and so by stop), cleared only by play. run reads it after each frame is
         * drawn.
         */
        public boolean paused;

        /**
         * Pausing sets the flag and takes back the tick already posted, so no further frame
         * replaces the one shown.
         */
        public final void pause() {
            this.paused = true;
            FrameEditorActivity.this.playbackHandler.removeCallbacks(this);
            ((Handler) FrameEditorActivity.this.handlerProvider.getValue()).removeCallbacks(this);
            // An alpha animation from 1 to 1 changes nothing visible on the button. Its only
            // effect is to run AnimationShowListener's callbacks over 500 ms, and fillAfter keeps
            // the final state applied.
            Animation animation = new AlphaAnimation(1.0f, 1.0f);
            animation.setDuration(500L);
            animation.setFillAfter(true);
            FrameEditorActivity activity = FrameEditorActivity.this;
            ImageView playPause = activity.playPauseVideo;
            // playPauseVideo is null until onCreate, so pausing before then throws
            // UninitializedPropertyAccessException.
            if (playPause == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playPauseVideo");
                throw null;
            }
            playPause.startAnimation(animation);
            animation.setAnimationListener(new AnimationShowListener(activity));
        }

        /**
         * Clears the pause flag and schedules the next tick in place of any tick still pending, so
         * one tick chain runs.
         */
        public final void play() {
            this.paused = false;
            FrameEditorActivity activity = FrameEditorActivity.this;
            Handler playbackHandler = activity.playbackHandler;
            // Delay before the first tick. frameSpeed 2.5 gives 125 ms and 1.0 gives 50 ms;
            // Math.round returns an int, which is widened to the long postDelayed needs.
            float delay = activity.frameSpeed * 50.0f;
            if (Float.isNaN(delay)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            long delayMillis = Math.round(delay);
            // Removing the tick from both handlers before posting means repeated play calls (speed
            // change, reverse, apply) never start a second chain. A second chain would advance the
            // frames twice per interval.
            playbackHandler.removeCallbacks(activity.playbackController);
            ((Handler) activity.handlerProvider.getValue()).removeCallbacks(activity.playbackController);
            playbackHandler.postDelayed(activity.playbackController, delayMillis);
            // The same constant-alpha 500 ms animation as in pause, reporting here to
            // AnimationEndShowListener.
            Animation animation = new AlphaAnimation(1.0f, 1.0f);
            animation.setDuration(500L);
            animation.setFillAfter(true);
            animation.setAnimationListener(new AnimationEndShowListener(activity));
            ImageView playPause = activity.playPauseVideo;
            if (playPause == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playPauseVideo");
                throw null;
            }
            playPause.startAnimation(animation);
        }

        /**
         * Pauses, then rewinds currentFrame and the seek bar to 0. setProgress(0) also reaches
         * onProgressChanged, which writes 0 to currentFrame once more; the preview keeps the last
         * frame drawn.
         */
        public final void stop() {
            pause();
            FrameEditorActivity activity = FrameEditorActivity.this;
            activity.currentFrame = 0;
            SeekBar progressBar = activity.videoProgress;
            if (progressBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoProgress");
                throw null;
            }
            progressBar.setProgress(0);
        }

        @Override
        public final void run() {
            int index = FrameEditorActivity.zeroIndex;
            FrameEditorActivity activity = FrameEditorActivity.this;
            // The frame is drawn before the pause check; pause() takes back a tick already posted.
            activity.updateFrame();
            // updateFrame may have called stop at the end of the list, which sets paused. Checking
            // after the call is what ends playback there instead of looping.
            if (!paused) {
                Handler handler = (Handler) activity.handlerProvider.getValue();
                float delay = activity.frameSpeed * 50.0f;
                if (Float.isNaN(delay)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                long delayMillis = Math.round(delay);
                // Later ticks go to the lazy handler. The delay is read again on every tick from
                // the current frameSpeed.
                handler.postDelayed(activity.playbackController, delayMillis);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Needs VideoTrimmer.frameBitmaps to hold at least one frame: near the end the first frame
        // is loaded into the preview, and get(0) throws on an empty list. Views are looked up
        // first and listeners attached after, and playback starts last, because play uses
        // playPauseVideo.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_editor);
        View findViewById = this.findViewById(R.id.adView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.adView)");
        this.mAdView = (AdView) findViewById;
        // A default ad request loads the banner. onPause and onDestroy later pause and destroy
        // this same AdView.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        this.getAdView().loadAd(adRequest);

        // Each view is looked up by id and cast into its field. Each checkNotNullExpressionValue
        // throws with the lookup text if the layout lacks that id.
        View addButtonView = this.findViewById(R.id.btn_add);
        Intrinsics.checkNotNullExpressionValue(addButtonView, "findViewById(R.id.btn_add)");
        this.btnAdd = (FloatingActionButton) addButtonView;
        View previewView = this.findViewById(R.id.image_preview);
        Intrinsics.checkNotNullExpressionValue(previewView, "findViewById(R.id.image_preview)");
        this.imagePreview = (ImageView) previewView;
        View playPauseView = this.findViewById(R.id.play_video);
        Intrinsics.checkNotNullExpressionValue(playPauseView, "findViewById(R.id.play_video)");
        this.playPauseVideo = (ImageView) playPauseView;
        View progressBarView = this.findViewById(R.id.video_progress);
        Intrinsics.checkNotNullExpressionValue(progressBarView, "findViewById(R.id.video_progress)");
        this.videoProgress = (SeekBar) progressBarView;
        View toolListView = this.findViewById(R.id.rv_tools);
        Intrinsics.checkNotNullExpressionValue(toolListView, "findViewById(R.id.rv_tools)");
        this.rvTools = (RecyclerView) toolListView;
        View managePanelView = this.findViewById(R.id.rl_manage_frame);
        Intrinsics.checkNotNullExpressionValue(managePanelView, "findViewById(R.id.rl_manage_frame)");
        this.rlManage = (RelativeLayout) managePanelView;
        View frameOverlayView = this.findViewById(R.id.img_frame);
        Intrinsics.checkNotNullExpressionValue(frameOverlayView, "findViewById(R.id.img_frame)");
        this.imgFrame = (ImageView) frameOverlayView;
        View containerView = this.findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(R.id.container)");
        this.editorContainer = (FrameLayout) containerView;
        View applyBarView = this.findViewById(R.id.ll_apply);
        Intrinsics.checkNotNullExpressionValue(applyBarView, "findViewById(R.id.ll_apply)");
        this.rlApply = (RelativeLayout) applyBarView;
        View discardButtonView = this.findViewById(R.id.btn_discard);
        Intrinsics.checkNotNullExpressionValue(discardButtonView, "findViewById(R.id.btn_discard)");
        this.btnDiscard = (ImageView) discardButtonView;
        View applyButtonView = this.findViewById(R.id.btn_apply);
        Intrinsics.checkNotNullExpressionValue(applyButtonView, "findViewById(R.id.btn_apply)");
        this.btnApply = (ImageView) applyButtonView;
        View backgroundImageView = this.findViewById(R.id.img_background);
        Intrinsics.checkNotNullExpressionValue(backgroundImageView, "findViewById(R.id.img_background)");
        this.imgBackground = (ImageView) backgroundImageView;
        View timeLabelView = this.findViewById(R.id.tv_start);
        Intrinsics.checkNotNullExpressionValue(timeLabelView, "findViewById(R.id.tv_start)");
        this.tvTime = (TextView) timeLabelView;
        View endTimeLabelView = this.findViewById(R.id.tv_end);
        Intrinsics.checkNotNullExpressionValue(endTimeLabelView, "findViewById(R.id.tv_end)");
        this.tvEndTime = (TextView) endTimeLabelView;
        View intervalBarView = this.findViewById(R.id.sb_interval);
        Intrinsics.checkNotNullExpressionValue(intervalBarView, "findViewById(R.id.sb_interval)");
        this.sbInterval = (BubbleSeekBar) intervalBarView;
        View intervalPanelView = this.findViewById(R.id.rl_interval);
        Intrinsics.checkNotNullExpressionValue(intervalPanelView, "findViewById(R.id.rl_interval)");
        this.rlInterval = (RelativeLayout) intervalPanelView;
        View stickerLayerView = this.findViewById(R.id.sticker_view);
        Intrinsics.checkNotNullExpressionValue(stickerLayerView, "findViewById(R.id.sticker_view)");
        this.stickerView = (StickerView) stickerLayerView;
        View saveBarView = this.findViewById(R.id.rl_save);
        Intrinsics.checkNotNullExpressionValue(saveBarView, "findViewById(R.id.rl_save)");
        this.rlSave = (RelativeLayout) saveBarView;
        View titleView = this.findViewById(R.id.tv_bar_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(R.id.tv_bar_title)");
        this.tvBarTitle = (TextView) titleView;
        View saveButtonView = this.findViewById(R.id.editor_save);
        Intrinsics.checkNotNullExpressionValue(saveButtonView, "findViewById(R.id.editor_save)");
        this.btnSave = (ImageView) saveButtonView;

        RelativeLayout applyBar = this.rlApply;
        if (applyBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rlApply");
            throw null;
        }
        // The apply bar starts hidden. Only picking a tool shows it, and the apply listener hides
        // it again.
        applyBar.setVisibility(View.GONE);

        BubbleSeekBar bubbleSeekBar = this.sbInterval;
        if (bubbleSeekBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sbInterval");
            throw null;
        }
        // The interval bar runs from 0 to 4 in four sections, one step each. Its starting progress
        // of 2 matches the starting frameSpeed of 2.0, the speed the release listener gives
        // position 2.
        BubbleConfigBuilder configBuilder = bubbleSeekBar.getConfigBuilder();
        configBuilder.min = 0.0f;
        configBuilder.max = 4.0f;
        configBuilder.progress = 2.0f;
        configBuilder.sectionCount = 4;
        // Some colours are assigned more than once; the last assignment to each field is the value
        // copied to the bar below. Section text ends up black, and thumb, thumb text and bubble
        // all use my_light_primary.
        configBuilder.sectionTextColor = configBuilder.trackColor = ContextCompat.getColor(this, R.color.light_primary);
        int colorIndicator = ContextCompat.getColor(this, R.color.my_light_primary);
        configBuilder.secondTrackColor = colorIndicator;
        configBuilder.thumbColor = colorIndicator;
        configBuilder.thumbTextColor = colorIndicator;
        configBuilder.bubbleColor = colorIndicator;
        configBuilder.thumbColor = ContextCompat.getColor(this, R.color.my_light_primary);
        configBuilder.showSectionText = true;
        configBuilder.sectionTextColor = ContextCompat.getColor(this, R.color.black);
        configBuilder.sectionTextSize = BubbleUtils.sp2px(16);
        configBuilder.showThumbText = true;
        configBuilder.thumbTextColor = ContextCompat.getColor(this, R.color.my_light_primary);
        configBuilder.thumbTextSize = BubbleUtils.sp2px(18);
        configBuilder.bubbleColor = ContextCompat.getColor(this, R.color.my_light_primary);
        configBuilder.bubbleTextSize = BubbleUtils.sp2px(18);
        configBuilder.showSectionMark = true;
        configBuilder.seekBySection = true;
        configBuilder.autoAdjustSectionMark = true;
        configBuilder.sectionTextPosition = 2;
        // Copy the configured values back onto the seek bar
        BubbleSeekBar seekBar = configBuilder.mBubbleSeekBar;
        seekBar.getClass();
        seekBar.mMin = configBuilder.min;
        seekBar.mMax = configBuilder.max;
        seekBar.mProgress = configBuilder.progress;
        seekBar.isFloatType = configBuilder.floatType;
        seekBar.mTrackSize = configBuilder.trackSize;
        seekBar.mSecondTrackSize = configBuilder.secondTrackSize;
        seekBar.mThumbRadius = configBuilder.thumbRadius;
        seekBar.mThumbRadiusOnDragging = configBuilder.thumbRadiusOnDragging;
        seekBar.mTrackColor = configBuilder.trackColor;
        seekBar.mSecondTrackColor = configBuilder.secondTrackColor;
        seekBar.mThumbColor = configBuilder.thumbColor;
        seekBar.mSectionCount = configBuilder.sectionCount;
        seekBar.isShowSectionMark = configBuilder.showSectionMark;
        seekBar.isAutoAdjustSectionMark = configBuilder.autoAdjustSectionMark;
        seekBar.isShowSectionText = configBuilder.showSectionText;
        seekBar.mSectionTextSize = configBuilder.sectionTextSize;
        seekBar.mSectionTextColor = configBuilder.sectionTextColor;
        seekBar.mSectionTextPosition = configBuilder.sectionTextPosition;
        seekBar.mSectionTextInterval = configBuilder.sectionTextInterval;
        seekBar.isShowThumbText = configBuilder.showThumbText;
        seekBar.mThumbTextSize = configBuilder.thumbTextSize;
        seekBar.mThumbTextColor = configBuilder.thumbTextColor;
        seekBar.isShowProgressInFloat = configBuilder.showProgressInFloat;
        seekBar.mAnimDuration = configBuilder.animDuration;
        seekBar.isTouchToSeek = configBuilder.touchToSeek;
        seekBar.isSeekStepSection = configBuilder.seekStepSection;
        seekBar.isSeekBySection = configBuilder.seekBySection;
        seekBar.mBubbleColor = configBuilder.bubbleColor;
        seekBar.mBubbleTextSize = configBuilder.bubbleTextSize;
        seekBar.mBubbleTextColor = configBuilder.bubbleTextColor;
        seekBar.isAlwaysShowBubble = configBuilder.alwaysShowBubble;
        seekBar.mAlwaysShowBubbleDelay = configBuilder.alwaysShowBubbleDelay;
        seekBar.isHideBubble = configBuilder.hideBubble;
        seekBar.isRtl = configBuilder.rtl;
        // The bar's own init methods run on the copied values, and only then is any listener told
        // about them.
        seekBar.initConfigByPriority();
        seekBar.initSectionTextArray();
        BubbleSeekBar.OnProgressChangedListener listener = seekBar.mProgressListener;
        // A listener already attached at this point hears the new progress twice: as a change and
        // as a final value.
        if (listener != null) {
            seekBar.getProgress();
            seekBar.getProgressFloat();
            listener.onProgressChanged(seekBar);
            BubbleSeekBar.OnProgressChangedListener stopListener = seekBar.mProgressListener;
            seekBar.getProgress();
            seekBar.getProgressFloat();
            stopListener.getProgressOnFinally(seekBar);
        }

        // The custom labels are cleared and the bar is laid out again. setCustomSectionTextArray
        // below then installs ActionNames for the section labels.
        seekBar.mCustomSectionTextArray = null;
        seekBar.requestLayout();

        BubbleSeekBar customSeekBar = this.sbInterval;
        if (customSeekBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sbInterval");
            throw null;
        }
        customSeekBar.setCustomSectionTextArray(new ActionNames());

        // Each corner icon pairs a drawable with the event object the sticker view runs when that
        // icon is touched: DeleteIconEvent at top left, ZoomIconEvent at bottom right,
        // FlipHorizontallyEvent at top right.
        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close), StickerIcon.LEFT_TOP);
        deleteIcon.iconEvent = new DeleteIconEvent();
        StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale), StickerIcon.RIGHT_BOTTOM);
        zoomIcon.iconEvent = new ZoomIconEvent();
        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip), StickerIcon.RIGHT_TOP);
        flipIcon.iconEvent = new FlipHorizontallyEvent();

        StickerView stickerView = this.getStickerView();
        List iconList = Arrays.asList(new StickerIcon[]{deleteIcon, zoomIcon, flipIcon});
        Intrinsics.checkNotNullExpressionValue(iconList, "asList(this)");
        stickerView.setIcons(iconList);
        // The transparent background lets the preview show through the sticker layer. locked and
        // constrained are set on the fields directly, so each change is followed by its own redraw
        // request.
        this.getStickerView().setBackgroundColor(this.getResources().getColor(R.color.hiad_transparent));
        StickerView stickerViewToUnlock = this.getStickerView();
        stickerViewToUnlock.locked = false;
        stickerViewToUnlock.invalidate();
        StickerView stickerViewToConstrain = this.getStickerView();
        stickerViewToConstrain.constrained = true;
        stickerViewToConstrain.postInvalidate();

        // One TextSticker is created here and reused by every text style callback. Its real and
        // text bounds are set to its own width and height over the transparent background
        // drawable.
        this.sticker = new TextSticker(this);
        TextSticker sticker = this.getSticker();
        Drawable transparentBg = ContextCompat.getDrawable(this, R.drawable.sticker_transparent_background);
        Intrinsics.checkNotNull(transparentBg);
        sticker.drawable = transparentBg;
        int width = sticker.getWidth();
        int height = sticker.getHeight();
        sticker.realBounds.set(0, 0, width, height);
        int textWidth = sticker.getWidth();
        int textHeight = sticker.getHeight();
        sticker.textRect.set(0, 0, textWidth, textHeight);
        this.getStickerView().stickerEventListener = new StickerEventListener(this);
        StickerView stickerViewForScaleX = this.getStickerView();
        ImageView previewForScaleX = this.imagePreview;
        if (previewForScaleX == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imagePreview");
            throw null;
        }
        // The sticker layer copies the preview's scale at this moment, so stickers line up with
        // the frame as first shown.
        stickerViewForScaleX.setScaleX(previewForScaleX.getScaleX());
        StickerView stickerViewForScaleY = this.getStickerView();
        ImageView previewForScaleY = this.imagePreview;
        if (previewForScaleY == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imagePreview");
            throw null;
        }
        stickerViewForScaleY.setScaleY(previewForScaleY.getScaleY());

        this.framesFragment = new FrameFragment(this);
        this.backgroundFragment = new BackgroundFragment(this);
        this.stickerFragment = new StickerFragment(this);
        this.gifToolAdapter = new ToolAdapter(this);
        this.filterListFragment = new FilterFragment(this);
        this.textEditorFragment = new TextEditorFragment(this);
        this.adjustmentFragment = new AdjustmentFragment(this);
        // One Glide manager tied to this activity serves the first preview load and every playback
        // tick.
        RequestManager manager = Glide.with(this);
        Intrinsics.checkNotNullExpressionValue(manager, "with(this)");
        this.requestManager = manager;
        SeekBar progressSeekBar = this.videoProgress;
        if (progressSeekBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoProgress");
            throw null;
        }
        // The activity itself listens to the playback seek bar, through onProgressChanged,
        // onStartTrackingTouch and onStopTrackingTouch below.
        progressSeekBar.setOnSeekBarChangeListener(this);

        View btnBack = this.findViewById(R.id.editor_back);
        btnBack.setOnClickListener(new BackPressClickListener(this));
        FloatingActionButton addButton = this.btnAdd;
        if (addButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnAdd");
            throw null;
        }
        addButton.setOnClickListener(new PickImageClickListener(this));
        ImageView playPause = this.playPauseVideo;
        if (playPause == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playPauseVideo");
            throw null;
        }
        playPause.setOnClickListener(new ToggleClickListener(0, this));
        ImageView saveButton = this.btnSave;
        if (saveButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
        saveButton.setOnClickListener(new ExportClickListener(this));
        ImageView discardButton = this.btnDiscard;
        if (discardButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnDiscard");
            throw null;
        }
        discardButton.setOnClickListener(new ResetEditorClickListener(this));

        ImageView applyBtn = this.btnApply;
        if (applyBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnApply");
            throw null;
        }
        // Bakes the open tool's edit into the frames. The edit is chosen by the exact bar text set
        // in onToolSelected. If a title there no longer matches one tested here, apply consumes
        // the press and does nothing. No branch changes the title, so only branches matching the
        // open tool run.
        applyBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                Intrinsics.checkNotNull(event);
                int action = event.getAction();
                // Only the press applies. The release is consumed, and any other action returns false.
                if (action != MotionEvent.ACTION_DOWN) {
                    return action == MotionEvent.ACTION_UP;
                }
                FrameEditorActivity activity = FrameEditorActivity.this;
                activity.getStickerView().onTouchEvent(event);
                TextView frameTitle = activity.tvBarTitle;
                if (frameTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBarTitle");
                    throw null;
                }
                // Frame: each output is a new bitmap with the first frame's size and config. Frame
                // i is drawn at the origin without scaling and the overlay is drawn on top, so a
                // frame larger than the first is cropped to the first frame's size.
                boolean isFrame = Intrinsics.areEqual(frameTitle.getText(), "Frame");
                ArrayList<Bitmap> tempFrames = activity.tempFrames;
                if (isFrame) {
                    int size = VideoTrimmer.frameBitmaps.size();
                    for (int i = 0; i < size; i++) {
                        Bitmap merged = Bitmap.createBitmap(VideoTrimmer.frameBitmaps.get(0).getWidth(),
                                VideoTrimmer.frameBitmaps.get(0).getHeight(), VideoTrimmer.frameBitmaps.get(0).getConfig());
                        Canvas canvas = new Canvas(merged);
                        canvas.drawBitmap(VideoTrimmer.frameBitmaps.get(i), new Matrix(), null);
                        Bitmap frameBitmap = activity.frameBitmap;
                        Intrinsics.checkNotNull(frameBitmap);
                        canvas.drawBitmap(frameBitmap, new Matrix(), null);
                        tempFrames.add(merged);
                    }
                    // The list is swapped only after every frame is merged, so a failure inside
                    // the loop leaves frameBitmaps unchanged.
                    VideoTrimmer.frameBitmaps.clear();
                    VideoTrimmer.frameBitmaps.addAll(tempFrames);
                    tempFrames.clear();
                    RelativeLayout applyLayout = activity.rlApply;
                    if (applyLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rlApply");
                        throw null;
                    }
                    applyLayout.setVisibility(View.GONE);
                    RelativeLayout saveLayout = activity.rlSave;
                    if (saveLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rl_save");
                        throw null;
                    }
                    saveLayout.setVisibility(View.VISIBLE);
                    // Unlike the Sticker, Text and Background branches, this branch does not call
                    // play after baking.
                    activity.restoreEditorLayout();
                }
                TextView stickerTitle = activity.tvBarTitle;
                if (stickerTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBarTitle");
                    throw null;
                }
                // Sticker: the layer is captured as shown on screen and stretched unfiltered to
                // 840x840, and each frame is stretched to the same 840x840 under it. Positions
                // therefore keep their share of the width: on a 1080 px layer, a sticker at x 540
                // lands at 420.
                boolean isSticker = Intrinsics.areEqual(stickerTitle.getText(), "Sticker");
                PlaybackController controller = activity.playbackController;
                if (isSticker) {
                    activity.getStickerView().setDrawingCacheEnabled(true);
                    Bitmap overlay = Bitmap.createBitmap(activity.getStickerView().getDrawingCache());
                    Intrinsics.checkNotNullExpressionValue(overlay, "createBitmap(stickerView.drawingCache)");
                    Bitmap scaledOverlay = Bitmap.createScaledBitmap(overlay, 840, 840, false);
                    Intrinsics.checkNotNullExpressionValue(scaledOverlay, "createScaledBitmap(\n    \u2026      false\n            )");
                    // Caching is switched off as soon as the copy exists, so the next capture
                    // comes from the layer as it then is.
                    activity.getStickerView().setDrawingCacheEnabled(false);
                    int size = VideoTrimmer.frameBitmaps.size();
                    for (int i = 0; i < size; i++) {
                        Bitmap merged = Bitmap.createBitmap(scaledOverlay.getWidth(), scaledOverlay.getHeight(),
                                scaledOverlay.getConfig());
                        Canvas canvas = new Canvas(merged);
                        canvas.drawBitmap(VideoTrimmer.frameBitmaps.get(i), null, new Rect(0, 0, merged.getWidth(), merged.getHeight()), null);
                        canvas.drawBitmap(scaledOverlay, new Matrix(), null);
                        tempFrames.add(merged);
                    }
                    VideoTrimmer.frameBitmaps.clear();
                    VideoTrimmer.frameBitmaps.addAll(tempFrames);
                    tempFrames.clear();
                    // After baking, the stickers are removed and the current one released.
                    // Otherwise they would show a second time over the baked frames and be
                    // captured again by the next apply.
                    StickerView clearedView = activity.getStickerView();
                    clearedView.stickers.clear();
                    Sticker current = clearedView.currentSticker;
                    if (current != null) {
                        current.release();
                        clearedView.currentSticker = null;
                    }
                    clearedView.invalidate();
                    RelativeLayout applyLayout = activity.rlApply;
                    if (applyLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rlApply");
                        throw null;
                    }
                    applyLayout.setVisibility(View.GONE);
                    RelativeLayout saveLayout = activity.rlSave;
                    if (saveLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rl_save");
                        throw null;
                    }
                    saveLayout.setVisibility(View.VISIBLE);
                    activity.restoreEditorLayout();
                    // play restarts ticking at the current frameSpeed, so the baked frames are
                    // shown at once.
                    controller.play();
                }
                TextView textTitle = activity.tvBarTitle;
                if (textTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBarTitle");
                    throw null;
                }
                // Text bakes exactly as Sticker does, from the same layer, so any image stickers
                // still on the layer are baked together with the text.
                if (Intrinsics.areEqual(textTitle.getText(), "Text")) {
                    activity.getStickerView().setDrawingCacheEnabled(true);
                    Bitmap overlay = Bitmap.createBitmap(activity.getStickerView().getDrawingCache());
                    Intrinsics.checkNotNullExpressionValue(overlay, "createBitmap(stickerView.drawingCache)");
                    Bitmap scaledOverlay = Bitmap.createScaledBitmap(overlay, 840, 840, false);
                    Intrinsics.checkNotNullExpressionValue(scaledOverlay, "createScaledBitmap(\n    \u2026      false\n            )");
                    activity.getStickerView().setDrawingCacheEnabled(false);
                    int size = VideoTrimmer.frameBitmaps.size();
                    for (int i = 0; i < size; i++) {
                        Bitmap merged = Bitmap.createBitmap(scaledOverlay.getWidth(), scaledOverlay.getHeight(),
                                scaledOverlay.getConfig());
                        Canvas canvas = new Canvas(merged);
                        canvas.drawBitmap(VideoTrimmer.frameBitmaps.get(i), null, new Rect(0, 0, merged.getWidth(), merged.getHeight()), null);
                        canvas.drawBitmap(scaledOverlay, new Matrix(), null);
                        tempFrames.add(merged);
                    }
                    VideoTrimmer.frameBitmaps.clear();
                    VideoTrimmer.frameBitmaps.addAll(tempFrames);
                    tempFrames.clear();
                    StickerView clearedView = activity.getStickerView();
                    clearedView.stickers.clear();
                    Sticker current = clearedView.currentSticker;
                    if (current != null) {
                        current.release();
                        clearedView.currentSticker = null;
                    }
                    clearedView.invalidate();
                    RelativeLayout applyLayout = activity.rlApply;
                    if (applyLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rlApply");
                        throw null;
                    }
                    applyLayout.setVisibility(View.GONE);
                    RelativeLayout saveLayout = activity.rlSave;
                    if (saveLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rl_save");
                        throw null;
                    }
                    saveLayout.setVisibility(View.VISIBLE);
                    activity.restoreEditorLayout();
                    controller.play();
                }
                TextView backgroundTitle = activity.tvBarTitle;
                if (backgroundTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBarTitle");
                    throw null;
                }
                // Background: each frame is drawn unscaled and centred on the background, using
                // one offset worked out from the first frame. With an 840x840 background and a
                // 480x360 frame, left = 420 - 240 = 180 and top = 420 - 180 = 240. A frame larger
                // than the background gets negative offsets and is cropped on every side.
                if (Intrinsics.areEqual(backgroundTitle.getText(), "Background")) {
                    Bitmap firstFrame = VideoTrimmer.frameBitmaps.get(0);
                    Intrinsics.checkNotNullExpressionValue(firstFrame, "bitmapList[0]");
                    Bitmap background = activity.backgroundBitmap;
                    if (background == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bg");
                        throw null;
                    }
                    int centerX = background.getWidth() / 2;
                    int centerY = background.getHeight() / 2;
                    int left = centerX - firstFrame.getWidth() / 2;
                    int top = centerY - firstFrame.getHeight() / 2;
                    int size = VideoTrimmer.frameBitmaps.size();
                    for (int i = 0; i < size; i++) {
                        Bitmap merged = Bitmap.createScaledBitmap(background, background.getWidth(), background.getHeight(), false);
                        new Canvas(merged).drawBitmap(VideoTrimmer.frameBitmaps.get(i), left, top, null);
                        tempFrames.add(merged);
                    }
                    VideoTrimmer.frameBitmaps.clear();
                    VideoTrimmer.frameBitmaps.addAll(tempFrames);
                    tempFrames.clear();
                    controller.play();
                    RelativeLayout applyLayout = activity.rlApply;
                    if (applyLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rlApply");
                        throw null;
                    }
                    applyLayout.setVisibility(View.GONE);
                    RelativeLayout saveLayout = activity.rlSave;
                    if (saveLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rl_save");
                        throw null;
                    }
                    saveLayout.setVisibility(View.VISIBLE);
                    ImageView backgroundView = activity.imgBackground;
                    if (backgroundView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imgBackground");
                        throw null;
                    }
                    // The background is now inside every frame, so the separate background view
                    // behind the preview is emptied.
                    backgroundView.setImageBitmap(null);
                    activity.restoreEditorLayout();
                }
                TextView effectTitle = activity.tvBarTitle;
                if (effectTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBarTitle");
                    throw null;
                }
                if (Intrinsics.areEqual(effectTitle.getText(), "Effect")) {
                    // Effect and Adjustment hand the frames to ApplyFilterTask, built with this
                    // activity. The panel and apply bar are closed right after the task is
                    // started.
                    new ApplyFilterTask(activity).execute(new Integer[0]);
                    activity.restoreEditorLayout();
                    RelativeLayout applyLayout = activity.rlApply;
                    if (applyLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rlApply");
                        throw null;
                    }
                    applyLayout.setVisibility(View.GONE);
                    RelativeLayout saveLayout = activity.rlSave;
                    if (saveLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rl_save");
                        throw null;
                    }
                    saveLayout.setVisibility(View.VISIBLE);
                }
                TextView manageTitle = activity.tvBarTitle;
                if (manageTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBarTitle");
                    throw null;
                }
                // For Manage, Reverse and Speed, apply only closes the panel and brings back the
                // save bar. Reverse already changed the order when the tool was picked, and Speed
                // when the interval bar was released.
                if (Intrinsics.areEqual(manageTitle.getText(), "Manage")) {
                    RelativeLayout applyLayout = activity.rlApply;
                    if (applyLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rlApply");
                        throw null;
                    }
                    applyLayout.setVisibility(View.GONE);
                    activity.restoreEditorLayout();
                    RelativeLayout saveLayout = activity.rlSave;
                    if (saveLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rl_save");
                        throw null;
                    }
                    saveLayout.setVisibility(View.VISIBLE);
                }
                TextView reverseTitle = activity.tvBarTitle;
                if (reverseTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBarTitle");
                    throw null;
                }
                if (Intrinsics.areEqual(reverseTitle.getText(), "Reverse")) {
                    RelativeLayout applyLayout = activity.rlApply;
                    if (applyLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rlApply");
                        throw null;
                    }
                    applyLayout.setVisibility(View.GONE);
                    activity.restoreEditorLayout();
                    RelativeLayout saveLayout = activity.rlSave;
                    if (saveLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rl_save");
                        throw null;
                    }
                    saveLayout.setVisibility(View.VISIBLE);
                }
                TextView manageTitleAgain = activity.tvBarTitle;
                if (manageTitleAgain == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBarTitle");
                    throw null;
                }
                if (Intrinsics.areEqual(manageTitleAgain.getText(), "Manage")) {
                    RelativeLayout applyLayout = activity.rlApply;
                    if (applyLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rlApply");
                        throw null;
                    }
                    applyLayout.setVisibility(View.GONE);
                    activity.restoreEditorLayout();
                    RelativeLayout saveLayout = activity.rlSave;
                    if (saveLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rl_save");
                        throw null;
                    }
                    saveLayout.setVisibility(View.VISIBLE);
                }
                TextView speedTitle = activity.tvBarTitle;
                if (speedTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBarTitle");
                    throw null;
                }
                if (Intrinsics.areEqual(speedTitle.getText(), "Speed")) {
                    RelativeLayout applyLayout = activity.rlApply;
                    if (applyLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rlApply");
                        throw null;
                    }
                    applyLayout.setVisibility(View.GONE);
                    activity.restoreEditorLayout();
                    RelativeLayout saveLayout = activity.rlSave;
                    if (saveLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rl_save");
                        throw null;
                    }
                    saveLayout.setVisibility(View.VISIBLE);
                }
                TextView adjustmentTitle = activity.tvBarTitle;
                if (adjustmentTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBarTitle");
                    throw null;
                }
                if (Intrinsics.areEqual(adjustmentTitle.getText(), "Adjustment")) {
                    new ApplyFilterTask(activity).execute(new Integer[0]);
                    RelativeLayout applyLayout = activity.rlApply;
                    if (applyLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rlApply");
                        throw null;
                    }
                    applyLayout.setVisibility(View.GONE);
                    activity.restoreEditorLayout();
                    RelativeLayout saveLayout = activity.rlSave;
                    if (saveLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rl_save");
                        throw null;
                    }
                    saveLayout.setVisibility(View.VISIBLE);
                }
                // Returning true consumes the press, so no click handling on the button runs for
                // it.
                return true;
            }
        });

        BubbleSeekBar seekBarInterval = this.sbInterval;
        if (seekBarInterval == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sbInterval");
            throw null;
        }
        // Only the final value on release counts. The change and action-up callbacks do nothing
        // beyond checking their argument.
        seekBarInterval.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public final void onProgressChanged(BubbleSeekBar bubbleSeekBar) {
                Intrinsics.checkNotNullParameter(bubbleSeekBar, "bubbleSeekBar");
            }

            @Override
            public final void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar) {
                Intrinsics.checkNotNullParameter(bubbleSeekBar, "bubbleSeekBar");
            }

            @Override
            public final void getProgressOnFinally(BubbleSeekBar bubbleSeekBar) {
                float speed;
                Intrinsics.checkNotNullParameter(bubbleSeekBar, "seekBar");
                FrameEditorActivity activity = FrameEditorActivity.this;
                // Position p gives frameSpeed 1.0 + 0.5p and frameDuration 50 + 50p. For example,
                // 3 gives 2.5 and 200, so a tick every 125 ms. Any other value uses speed 2.0 and
                // leaves frameDuration as it was.
                if (bubbleSeekBar.getProgress() == 0) {
                    activity.frameDuration = 50;
                    speed = 1.0f;
                } else if (bubbleSeekBar.getProgress() == 1) {
                    activity.frameDuration = 100;
                    speed = 1.5f;
                } else if (bubbleSeekBar.getProgress() == 2) {
                    activity.frameDuration = 150;
                    speed = 2.0f;
                } else if (bubbleSeekBar.getProgress() == 3) {
                    activity.frameDuration = 200;
                    speed = 2.5f;
                } else if (bubbleSeekBar.getProgress() == 4) {
                    activity.frameDuration = 250;
                    speed = 3.0f;
                } else if (bubbleSeekBar.getProgress() == 5) {
                    activity.frameDuration = 300;
                    speed = 3.5f;
                } else if (bubbleSeekBar.getProgress() == 6) {
                    activity.frameDuration = 350;
                    speed = 4.0f;
                } else {
                    speed = 2.0f;
                }

                Log.e("Duration", "===" + speed);
                // play runs only when the speed actually changes, and restarts the tick chain at
                // the new delay. Because play clears paused, changing the speed also resumes
                // paused playback.
                if (!(speed == activity.frameSpeed)) {
                    activity.frameSpeed = speed;
                    activity.playbackController.play();
                }
            }
        });

        View framesRecycler = this.findViewById(R.id.recyclerview);
        Intrinsics.checkNotNullExpressionValue(framesRecycler, "findViewById<RecyclerView>(R.id.recyclerview)");
        this.rvFrames = (RecyclerView) framesRecycler;
        // The Manage grid has three columns and scrolls vertically.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        RecyclerView framesView = this.rvFrames;
        if (framesView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvFrames");
            throw null;
        }
        framesView.setLayoutManager(gridLayoutManager);
        ImageListAdapter imageAdapter = new ImageListAdapter(this, VideoTrimmer.frameBitmaps, VideoTrimmer.frameIndices);
        this.frameAdapter = imageAdapter;
        RecyclerView framesViewForAdapter = this.rvFrames;
        if (framesViewForAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvFrames");
            throw null;
        }
        framesViewForAdapter.setAdapter(imageAdapter);
        RecyclerView framesViewForAnimator = this.rvFrames;
        if (framesViewForAnimator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvFrames");
            throw null;
        }
        framesViewForAnimator.setItemAnimator(new DefaultItemAnimator());

        RecyclerView toolsView = this.rvTools;
        if (toolsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvTools");
            throw null;
        }
        toolsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView toolsViewForAdapter = this.rvTools;
        if (toolsViewForAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvTools");
            throw null;
        }
        ToolAdapter toolAdapter = this.gifToolAdapter;
        if (toolAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gifToolAdapter");
            throw null;
        }
        toolsViewForAdapter.setAdapter(toolAdapter);
        if (this.rvTools == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvTools");
            throw null;
        }

        SeekBar videoProgress = this.videoProgress;
        if (videoProgress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoProgress");
            throw null;
        }
        // The seek bar's max starts at the frame count, and updateFrame keeps it in step on each
        // later tick.
        videoProgress.setMax(VideoTrimmer.frameBitmaps.size());

        RequestManager requestManager = this.requestManager;
        if (requestManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestManager");
            throw null;
        }
        // The first frame is shown before playback starts, loaded as a Drawable with disk caching
        // off.
        Bitmap firstFrame = VideoTrimmer.frameBitmaps.get(0);
        RequestBuilder frameRequest = requestManager.as(Drawable.class).load(firstFrame);
        RequestBuilder optionsRequest = frameRequest.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE));
        ImageView preview = this.imagePreview;
        if (preview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imagePreview");
            throw null;
        }
        optionsRequest.into(preview);

        // Playback starts as soon as the screen is built. With the defaults, the first tick comes
        // 100 ms later.
        playbackController.play();
    }

    @Override
    public final void onPause() {
        this.getAdView();
        // Only the ad is paused here; frame playback keeps ticking while the activity is paused.
        this.getAdView().pause();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        this.getAdView();
        this.getAdView().destroy();
        // Pausing playback removes any pending tick from both handlers, so updateFrame does not
        // run after the activity is destroyed.
        this.playbackController.pause();
        super.onDestroy();
    }

    @Override
    public final void onToolSelected(ToolType mToolType) {
        // Branches on the enum ordinal, so reordering ToolType changes which branch runs. Going by
        // the titles set: 0 Manage, 1 Speed, 2 Background, 3 the text dialog, 4 Sticker, 5 Effect,
        // 6 Adjustment, 7 Frame, 8 Reverse. Every branch except 3 swaps the save bar for the apply
        // bar and sets the title that the apply listener dispatches on.
        Intrinsics.checkNotNullParameter(mToolType, "mToolType");
        switch (mToolType.ordinal()) {
            case 0: {
                RelativeLayout rlSaveManage = this.rlSave;
                if (rlSaveManage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rl_save");
                    throw null;
                }
                rlSaveManage.setVisibility(View.GONE);
                RelativeLayout rlApplyManage = this.rlApply;
                if (rlApplyManage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlApply");
                    throw null;
                }
                rlApplyManage.setVisibility(View.VISIBLE);
                TextView tvBarTitle = this.tvBarTitle;
                if (tvBarTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBarTitle");
                    throw null;
                }
                // Manage shows the frame list panel, rebound to the frames as they are now, and
                // hides the fragment container.
                tvBarTitle.setText("Manage");
                this.frameAdapter.notifyDataSetChanged();
                RecyclerView rvTools = this.rvTools;
                if (rvTools == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvTools");
                    throw null;
                }
                rvTools.setVisibility(View.GONE);
                RelativeLayout rlManage = this.rlManage;
                if (rlManage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlManage");
                    throw null;
                }
                rlManage.setVisibility(View.VISIBLE);
                FrameLayout editorContainer = this.editorContainer;
                if (editorContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editorContainer");
                    throw null;
                }
                editorContainer.setVisibility(View.GONE);
                RelativeLayout rlInterval = this.rlInterval;
                if (rlInterval == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlInterval");
                    throw null;
                }
                rlInterval.setVisibility(View.GONE);
                break;
            }
            case 1: {
                RelativeLayout rlSaveSpeed = this.rlSave;
                if (rlSaveSpeed == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rl_save");
                    throw null;
                }
                rlSaveSpeed.setVisibility(View.GONE);
                RelativeLayout rlApplySpeed = this.rlApply;
                if (rlApplySpeed == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlApply");
                    throw null;
                }
                rlApplySpeed.setVisibility(View.VISIBLE);
                TextView tvBarTitle = this.tvBarTitle;
                if (tvBarTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBarTitle");
                    throw null;
                }
                // Speed shows only the interval bar and hides every other panel, including the
                // fragment container.
                tvBarTitle.setText("Speed");
                RelativeLayout rlInterval = this.rlInterval;
                if (rlInterval == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlInterval");
                    throw null;
                }
                rlInterval.setVisibility(View.VISIBLE);
                RecyclerView rvTools = this.rvTools;
                if (rvTools == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvTools");
                    throw null;
                }
                rvTools.setVisibility(View.GONE);
                RelativeLayout rlManage = this.rlManage;
                if (rlManage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlManage");
                    throw null;
                }
                rlManage.setVisibility(View.GONE);
                FrameLayout editorContainer = this.editorContainer;
                if (editorContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editorContainer");
                    throw null;
                }
                editorContainer.setVisibility(View.GONE);
                break;
            }
            case 2: {
                RelativeLayout rlSaveBackground = this.rlSave;
                if (rlSaveBackground == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rl_save");
                    throw null;
                }
                rlSaveBackground.setVisibility(View.GONE);
                RelativeLayout rlApplyBackground = this.rlApply;
                if (rlApplyBackground == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlApply");
                    throw null;
                }
                rlApplyBackground.setVisibility(View.VISIBLE);
                TextView tvBarTitleBackground = this.tvBarTitle;
                if (tvBarTitleBackground == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBarTitle");
                    throw null;
                }
                tvBarTitleBackground.setText("Background");
                BackgroundFragment backgroundFragment = this.backgroundFragment;
                if (backgroundFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backgroundFragment");
                    throw null;
                }
                // showFragment replaces whatever panel the container held with the background
                // panel.
                this.showFragment(backgroundFragment);
                RecyclerView rvToolsBackground = this.rvTools;
                if (rvToolsBackground == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvTools");
                    throw null;
                }
                rvToolsBackground.setVisibility(View.GONE);
                RelativeLayout rlManageBackground = this.rlManage;
                if (rlManageBackground == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlManage");
                    throw null;
                }
                rlManageBackground.setVisibility(View.GONE);
                FrameLayout editorContainerBackground = this.editorContainer;
                if (editorContainerBackground == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editorContainer");
                    throw null;
                }
                editorContainerBackground.setVisibility(View.VISIBLE);
                // While the panel is open the preview shows the frame as apply bakes it: centred
                // at its own size on the 840x840 background, which shows around it.
                this.imagePreview.setScaleX(VideoTrimmer.frameBitmaps.get(0).getWidth() / 840f);
                // For a 480x360 first frame, the preview is drawn at 0.571 by 0.429 of its size.
                // That is the share of the 840x840 background the frame covers once baked.
                this.imagePreview.setScaleY(VideoTrimmer.frameBitmaps.get(0).getHeight() / 840f);
                RelativeLayout rlIntervalBackground = this.rlInterval;
                if (rlIntervalBackground == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlInterval");
                    throw null;
                }
                rlIntervalBackground.setVisibility(View.GONE);
                break;
            }
            case 3: {
                RecyclerView rvToolsText = this.rvTools;
                if (rvToolsText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvTools");
                    throw null;
                }
                rvToolsText.setVisibility(View.GONE);
                RelativeLayout rlManageText = this.rlManage;
                if (rlManageText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlManage");
                    throw null;
                }
                rlManageText.setVisibility(View.GONE);
                RelativeLayout rlIntervalText = this.rlInterval;
                if (rlIntervalText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlInterval");
                    throw null;
                }
                rlIntervalText.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Enter Text:");
                EditText editText = new EditText(this);
                // Not cancelable means back presses and outside taps do not close the dialog; only
                // its buttons do.
                builder.setCancelable(false);
                builder.setView(editText);
                editText.setHint("Enter here");
                editText.setSelection(editText.getText().length());
                DialogInterface.OnClickListener okListener = new TextStickerConfirmListener(editText, this);
                builder.setPositiveButton("OK", okListener);
                builder.setNegativeButton("Cancel", new DialogCancelListener());
                // Cancel brings the tool list back, which this branch hid above.
                builder.setOnCancelListener(dialog -> restoreEditorLayout());
                AlertDialog dialog = builder.create();
                dialog.show();
                // OK goes to the listener without closing the dialog: empty text keeps it open with
                // the field's error, and the listener closes it once the text is accepted.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> okListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
                break;
            }
            case 4: {
                RelativeLayout rlSaveSticker = this.rlSave;
                if (rlSaveSticker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rl_save");
                    throw null;
                }
                rlSaveSticker.setVisibility(View.GONE);
                RelativeLayout rlApplySticker = this.rlApply;
                if (rlApplySticker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlApply");
                    throw null;
                }
                rlApplySticker.setVisibility(View.VISIBLE);
                TextView tvBarTitleSticker = this.tvBarTitle;
                if (tvBarTitleSticker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBarTitle");
                    throw null;
                }
                tvBarTitleSticker.setText("Sticker");
                StickerFragment stickerFragment = this.stickerFragment;
                if (stickerFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stickerFragment");
                    throw null;
                }
                // Picked stickers arrive in onStickerPicked and stay live on the sticker layer
                // until apply bakes them.
                this.showFragment(stickerFragment);
                RecyclerView rvToolsSticker = this.rvTools;
                if (rvToolsSticker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvTools");
                    throw null;
                }
                rvToolsSticker.setVisibility(View.GONE);
                RelativeLayout rlManageSticker = this.rlManage;
                if (rlManageSticker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlManage");
                    throw null;
                }
                rlManageSticker.setVisibility(View.GONE);
                FrameLayout editorContainerSticker = this.editorContainer;
                if (editorContainerSticker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editorContainer");
                    throw null;
                }
                editorContainerSticker.setVisibility(View.VISIBLE);
                RelativeLayout rlIntervalSticker = this.rlInterval;
                if (rlIntervalSticker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlInterval");
                    throw null;
                }
                rlIntervalSticker.setVisibility(View.GONE);
                break;
            }
            case 5: {
                RelativeLayout rlSaveEffect = this.rlSave;
                if (rlSaveEffect == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rl_save");
                    throw null;
                }
                rlSaveEffect.setVisibility(View.GONE);
                RelativeLayout rlApplyEffect = this.rlApply;
                if (rlApplyEffect == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlApply");
                    throw null;
                }
                rlApplyEffect.setVisibility(View.VISIBLE);
                TextView tvBarTitleEffect = this.tvBarTitle;
                if (tvBarTitleEffect == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBarTitle");
                    throw null;
                }
                tvBarTitleEffect.setText("Effect");
                FilterFragment filterListFragment = this.filterListFragment;
                if (filterListFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterListFragment");
                    throw null;
                }
                // The Effect and Adjustment panels report through the Filter callbacks below,
                // which filter only the preview.
                this.showFragment(filterListFragment);
                RecyclerView rvToolsEffect = this.rvTools;
                if (rvToolsEffect == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvTools");
                    throw null;
                }
                rvToolsEffect.setVisibility(View.GONE);
                RelativeLayout rlManageEffect = this.rlManage;
                if (rlManageEffect == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlManage");
                    throw null;
                }
                rlManageEffect.setVisibility(View.GONE);
                FrameLayout editorContainerEffect = this.editorContainer;
                if (editorContainerEffect == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editorContainer");
                    throw null;
                }
                editorContainerEffect.setVisibility(View.VISIBLE);
                RelativeLayout rlIntervalEffect = this.rlInterval;
                if (rlIntervalEffect == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlInterval");
                    throw null;
                }
                rlIntervalEffect.setVisibility(View.GONE);
                break;
            }
            case 6: {
                RelativeLayout rlSaveAdjust = this.rlSave;
                if (rlSaveAdjust == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rl_save");
                    throw null;
                }
                rlSaveAdjust.setVisibility(View.GONE);
                RelativeLayout rlApplyAdjust = this.rlApply;
                if (rlApplyAdjust == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlApply");
                    throw null;
                }
                rlApplyAdjust.setVisibility(View.VISIBLE);
                TextView tvBarTitleAdjust = this.tvBarTitle;
                if (tvBarTitleAdjust == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBarTitle");
                    throw null;
                }
                tvBarTitleAdjust.setText("Adjustment");
                AdjustmentFragment adjustmentFragment = this.adjustmentFragment;
                if (adjustmentFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adjustmentFragment");
                    throw null;
                }
                this.showFragment(adjustmentFragment);
                RecyclerView rvToolsAdjust = this.rvTools;
                if (rvToolsAdjust == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvTools");
                    throw null;
                }
                rvToolsAdjust.setVisibility(View.GONE);
                RelativeLayout rlManageAdjust = this.rlManage;
                if (rlManageAdjust == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlManage");
                    throw null;
                }
                rlManageAdjust.setVisibility(View.GONE);
                FrameLayout editorContainerAdjust = this.editorContainer;
                if (editorContainerAdjust == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editorContainer");
                    throw null;
                }
                editorContainerAdjust.setVisibility(View.VISIBLE);
                RelativeLayout rlIntervalAdjust = this.rlInterval;
                if (rlIntervalAdjust == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlInterval");
                    throw null;
                }
                rlIntervalAdjust.setVisibility(View.GONE);
                break;
            }
            case 7: {
                RelativeLayout rlSaveFrame = this.rlSave;
                if (rlSaveFrame == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rl_save");
                    throw null;
                }
                rlSaveFrame.setVisibility(View.GONE);
                RelativeLayout rlApplyFrame = this.rlApply;
                if (rlApplyFrame == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlApply");
                    throw null;
                }
                rlApplyFrame.setVisibility(View.VISIBLE);
                TextView tvBarTitleFrame = this.tvBarTitle;
                if (tvBarTitleFrame == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBarTitle");
                    throw null;
                }
                tvBarTitleFrame.setText("Frame");
                FrameFragment framesFragment = this.framesFragment;
                if (framesFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("framesFragment");
                    throw null;
                }
                this.showFragment(framesFragment);
                RecyclerView rvToolsFrame = this.rvTools;
                if (rvToolsFrame == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvTools");
                    throw null;
                }
                rvToolsFrame.setVisibility(View.GONE);
                RelativeLayout rlManageFrame = this.rlManage;
                if (rlManageFrame == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlManage");
                    throw null;
                }
                rlManageFrame.setVisibility(View.GONE);
                FrameLayout editorContainerFrame = this.editorContainer;
                if (editorContainerFrame == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editorContainer");
                    throw null;
                }
                editorContainerFrame.setVisibility(View.VISIBLE);
                RelativeLayout rlIntervalFrame = this.rlInterval;
                if (rlIntervalFrame == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlInterval");
                    throw null;
                }
                rlIntervalFrame.setVisibility(View.GONE);
                ImageView imgFrame = this.imgFrame;
                if (imgFrame == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgFrame");
                    throw null;
                }
                // The chosen overlay is shown over the preview while the panel is open.
                // restoreEditorLayout hides it again.
                imgFrame.setVisibility(View.VISIBLE);
                break;
            }
            case 8: {
                RelativeLayout rlSaveReverse = this.rlSave;
                if (rlSaveReverse == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rl_save");
                    throw null;
                }
                rlSaveReverse.setVisibility(View.GONE);
                RelativeLayout rlApplyReverse = this.rlApply;
                if (rlApplyReverse == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlApply");
                    throw null;
                }
                rlApplyReverse.setVisibility(View.VISIBLE);
                TextView tvBarTitleReverse = this.tvBarTitle;
                if (tvBarTitleReverse == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBarTitle");
                    throw null;
                }
                tvBarTitleReverse.setText("Reverse");
                String message;
                // Reversing happens at once, in place, on the shared list, and each pick toggles.
                // Four frames A B C D become D C B A, and a second pick restores them.
                // currentFrame is not changed, so playback goes on from the same index in the new
                // order.
                if (this.forwardOrder) {
                    Intrinsics.checkNotNullParameter(VideoTrimmer.frameBitmaps, "<this>");
                    Collections.reverse(VideoTrimmer.frameBitmaps);
                    this.forwardOrder = false;
                    message = "Reverse on";
                } else {
                    Intrinsics.checkNotNullParameter(VideoTrimmer.frameBitmaps, "<this>");
                    Collections.reverse(VideoTrimmer.frameBitmaps);
                    this.forwardOrder = true;
                    message = "Reverse off";
                }
                // The toast reports the order now in effect, and play restarts the tick chain over
                // the reversed list.
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                this.playbackController.play();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onBackgroundPicked(Bitmap newBg) {
        Bitmap src = VideoTrimmer.frameBitmaps.get(0);
        Intrinsics.checkNotNullExpressionValue(src, "bitmapList[0]");
        BitmapUtils.resize(newBg, src.getWidth(), src.getHeight());
        // The chosen image is sized to the 840x840 square that the Background apply centres frames
        // on, whatever size the frames are.
        Bitmap bg = BitmapUtils.resize(newBg, 840, 840);
        Intrinsics.checkNotNull(bg);
        // If resize returns null, this throws before backgroundBitmap or the view changes.
        this.backgroundBitmap = bg;
        ImageView background = this.imgBackground;
        if (background == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgBackground");
            throw null;
        }
        // Clears any tint left by onBackgroundColorChanged, so the image shows in its own colours.
        background.setColorFilter(null);
        ImageView backgroundForImage = this.imgBackground;
        if (backgroundForImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgBackground");
            throw null;
        }
        backgroundForImage.setImageBitmap(bg);
    }

    @Override
    public final void onBackgroundColorChanged(int color) {
        ImageView background = this.imgBackground;
        if (background == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgBackground");
            throw null;
        }
        // The colour becomes the background itself: an 840x840 square like a chosen image.
        Bitmap bg = Bitmap.createBitmap(840, 840, Bitmap.Config.ARGB_8888);
        bg.eraseColor(color);
        this.backgroundBitmap = bg;
        background.setImageBitmap(bg);
        // The view is also tinted with the colour, and onBackgroundPicked removes that tint.
        background.setColorFilter(color);
    }

    @Override
    public final void onFrameChosen(Bitmap bitmap) {
        // The overlay is scaled on each axis by frame size over overlay size, so it ends up the
        // first frame's size. A 1080x1080 overlay on 480x360 frames gets 0.444 by 0.333 and
        // becomes 480x360. Only the first frame is measured.
        Bitmap src = VideoTrimmer.frameBitmaps.get(0);
        Intrinsics.checkNotNullExpressionValue(src, "bitmapList[0]");
        int newWidth = bitmap.getWidth();
        int newHeight = bitmap.getHeight();
        int oldWidth = src.getWidth();
        int oldHeight = src.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = (float) oldWidth / (float) newWidth;
        float scaleHeight = (float) oldHeight / (float) newHeight;
        matrix.postScale(scaleWidth, scaleHeight);
        // With the filter flag false, the scaled overlay is sampled without bilinear smoothing.
        this.frameBitmap = Bitmap.createBitmap(bitmap, 0, 0, newWidth, newHeight, matrix, false);
        ImageView frameView = this.imgFrame;
        if (frameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgFrame");
            throw null;
        }
        frameView.setImageBitmap(this.frameBitmap);
    }

    @Override
    public final void onSaturationChanged(Filter filterEffect) {
        // The filter is kept and run on a copy of the frame on screen; the stored frames are not
        // changed here.
        this.effectProcessor = filterEffect;
        SeekBar progressBar = this.videoProgress;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoProgress");
            throw null;
        }
        // The mutable ARGB_8888 copy keeps the effect from writing into the frame stored in the
        // list.
        // The frame shown is the one before currentFrame (the last one once stop set it to 0).
        Bitmap bitmap = VideoTrimmer.frameBitmaps.get((this.currentFrame + VideoTrimmer.frameBitmaps.size() - 1) % VideoTrimmer.frameBitmaps.size()).copy(Bitmap.Config.ARGB_8888, true);
        Filter effect = this.effectProcessor;
        Intrinsics.checkNotNull(effect);
        Bitmap filtered = effect.processFilter(bitmap);
        ImageView preview = this.imagePreview;
        if (preview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imagePreview");
            throw null;
        }
        preview.setImageBitmap(filtered);
    }

    @Override
    public final void onBrightnessChanged(Filter filterEffect) {
        this.effectProcessor = filterEffect;
        SeekBar progressBar = this.videoProgress;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoProgress");
            throw null;
        }
        // With 10 frames and currentFrame 3, the index is (3 + 10 - 1) % 10 = 2. With currentFrame
        // 0 it is 9, the last frame.
        Bitmap bitmap = VideoTrimmer.frameBitmaps.get((this.currentFrame + VideoTrimmer.frameBitmaps.size() - 1) % VideoTrimmer.frameBitmaps.size()).copy(Bitmap.Config.ARGB_8888, true);
        Filter effect = this.effectProcessor;
        Intrinsics.checkNotNull(effect);
        Bitmap filtered = effect.processFilter(bitmap);
        ImageView preview = this.imagePreview;
        if (preview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imagePreview");
            throw null;
        }
        preview.setImageBitmap(filtered);
    }

    @Override
    public final void onContrastChanged(Filter filterEffect) {
        this.effectProcessor = filterEffect;
        SeekBar progressBar = this.videoProgress;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoProgress");
            throw null;
        }
        // Same path as saturation and brightness; only the Filter the panel builds is different.
        Bitmap bitmap = VideoTrimmer.frameBitmaps.get((this.currentFrame + VideoTrimmer.frameBitmaps.size() - 1) % VideoTrimmer.frameBitmaps.size()).copy(Bitmap.Config.ARGB_8888, true);
        Filter effect = this.effectProcessor;
        Intrinsics.checkNotNull(effect);
        Bitmap filtered = effect.processFilter(bitmap);
        ImageView preview = this.imagePreview;
        if (preview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imagePreview");
            throw null;
        }
        preview.setImageBitmap(filtered);
    }

    @Override
    public final void onFilterApplied(Filter effect) {
        this.effectProcessor = effect;
        // Playback is paused first, so the next tick does not draw an unfiltered frame over the
        // filtered preview.
        this.playbackController.pause();
        SeekBar progressBar = this.videoProgress;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoProgress");
            throw null;
        }
        Bitmap shownFrame = VideoTrimmer.frameBitmaps.get((this.currentFrame + VideoTrimmer.frameBitmaps.size() - 1) % VideoTrimmer.frameBitmaps.size());
        Bitmap copy = shownFrame.copy(Bitmap.Config.ARGB_8888, true);
        Intrinsics.checkNotNull(effect);
        Bitmap filtered = effect.processFilter(copy);
        ImageView preview = this.imagePreview;
        if (preview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imagePreview");
            throw null;
        }
        preview.setImageBitmap(filtered);
    }

    @Override
    public final void onStickerPicked(Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(this.getResources(), bitmap);
        StickerView stickerView = this.getStickerView();
        DrawableSticker newSticker = new DrawableSticker(drawable);
        // Centring needs the layer's size, which exists only after layout. An unlaid layer gets
        // the sticker later through StickerPostRunnable posted to it.
        boolean laidOut = ViewCompat.isLaidOut(stickerView);
        if (laidOut) {
            stickerView.addStickerImmediately(newSticker, StickerView.POSITION_CENTER);
        } else {
            stickerView.post(new StickerPostRunnable(stickerView, newSticker));
        }

        this.getStickerView().getX();
    }

    @Override
    public final void onFontChanged(Typeface typeface) {
        // Each text style callback edits the shared TextSticker's paint or fields and then
        // invalidates the sticker layer, which is what makes the change appear.
        this.getSticker().textPaint.setTypeface(typeface);
        this.getStickerView().invalidate();
    }

    @Override
    public final void onColorChanged(int color) {
        // setColor also sets the paint's alpha from the colour, so a colour change overrides an
        // earlier onAlphaChanged value.
        this.getSticker().textPaint.setColor(color);
        this.getStickerView().invalidate();
    }

    @Override
    public final void onSizeChanged(int progress) {
        TextSticker textSticker = this.getSticker();
        // Progress is read as sp: with a scaledDensity of 2.0, progress 20 gives 40 px, and
        // maxTextSize is set to that same pixel size.
        textSticker.textPaint.setTextSize(textSticker.context.getResources().getDisplayMetrics().scaledDensity * progress);
        textSticker.maxTextSize = textSticker.textPaint.getTextSize();
        this.getStickerView().invalidate();
    }

    @Override
    public final void onShadowRadiusChanged(float shadow) {
        TextSticker sticker = this.getSticker();
        sticker.shadowRadius = shadow;
        // setShadowLayer takes radius and colour together, so each shadow callback passes the
        // stored value of the other. Zero offsets centre the shadow under the text, and a radius
        // of 0 removes the shadow layer.
        sticker.textPaint.setShadowLayer(sticker.shadowRadius, 0.0f, 0.0f, sticker.shadowColor);
        this.getStickerView().invalidate();
    }

    @Override
    public final void onShadowColorChanged(int shadowColor) {
        TextSticker sticker = this.getSticker();
        sticker.shadowColor = shadowColor;
        sticker.textPaint.setShadowLayer(sticker.shadowRadius, 0.0f, 0.0f, shadowColor);
        this.getStickerView().invalidate();
    }

    @Override
    public final void onLineSpacingChanged(float lineSpacing) {
        TextSticker sticker = this.getSticker();
        // The multiplier is reset to 1, so the slider value acts purely as extra space added
        // between lines.
        sticker.lineSpacingMultiplier = 1.0f;
        sticker.lineSpacingExtra = lineSpacing;
        this.getStickerView().invalidate();
    }

    @Override
    public final void onSpacingChanged(float letterSpacing) {
        // The value is in ems: 0.1 adds a tenth of the text size between letters.
        this.getSticker().textPaint.setLetterSpacing(letterSpacing);
        this.getStickerView().invalidate();
    }

    @Override
    public final void onAlphaChanged(int alpha) {
        // Alpha runs from 0 (invisible) to 255 (opaque) and holds until the next onColorChanged.
        this.getSticker().textPaint.setAlpha(alpha);
        this.getStickerView().invalidate();
    }

    /**
     * Draws frame currentFrame into the preview and advances it; called by every playback tick and
     * by drags on the seek bar. With 10 frames, currentFrame 9 loads frame 9 and moves to 10, and
     * the next call sees 10 >= max 10 and stops at frame 0. Any exception skips the rest of the
     * call and swaps in a fresh Glide manager. synchronized locks on the activity.
     */
    public final synchronized void updateFrame() {
        try {
            int frameIndex = this.currentFrame;
            SeekBar seekBar = this.videoProgress;
            if (seekBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoProgress");
                throw null;
            }
            // The end check uses the max from the previous call, before it is refreshed below.
            if (frameIndex >= seekBar.getMax()) {
                this.currentFrame = 0;
                this.playbackController.stop();
                return;
            }

            SeekBar seekBarForMax = this.videoProgress;
            if (seekBarForMax == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoProgress");
                throw null;
            }
            // The max and the secondary progress are reset to the frame count on every tick, so
            // removed or added frames count. Drags are clamped to it in onProgressChanged.
            seekBarForMax.setMax(VideoTrimmer.frameBitmaps.size());
            seekBarForMax.setSecondaryProgress(VideoTrimmer.frameBitmaps.size());
            SeekBar seekBarForProgress = this.videoProgress;
            if (seekBarForProgress == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoProgress");
                throw null;
            }
            int progress = seekBarForProgress.getProgress();
            SeekBar seekBarForSecondary = this.videoProgress;
            if (seekBarForSecondary == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoProgress");
                throw null;
            }
            // Nothing is drawn when the thumb already sits at the frame count. Otherwise
            // currentFrame is wrapped into range in case frames were removed since it was set: 7
            // with 5 frames left becomes 2.
            if (progress < seekBarForSecondary.getSecondaryProgress()) {
                this.currentFrame = this.currentFrame % VideoTrimmer.frameBitmaps.size();
                RequestManager requestManager = this.requestManager;
                if (requestManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("requestManager");
                    throw null;
                }

                RequestBuilder bitmapRequest = requestManager.asBitmap()
                        .load(VideoTrimmer.frameBitmaps.get(this.currentFrame));
                // A timestamp signature makes every request unique, so Glide does not hand back a
                // cached result from an earlier load. The target only sets the preview, and
                // onLoadCleared leaves it as it is.
                RequestBuilder glideRequest = (RequestBuilder) bitmapRequest.apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)).signature(new ObjectKey(System.currentTimeMillis())).diskCacheStrategy(DiskCacheStrategy.NONE);
                glideRequest.into(new CustomTarget<Bitmap>() {
                    @Override
                    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ImageView preview = FrameEditorActivity.this.imagePreview;
                        if (preview == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("imagePreview");
                            throw null;
                        }
                        preview.setImageBitmap(resource);
                    }

                    @Override
                    public final void onLoadCleared(Drawable placeholder) {
                    }
                });

                // The thumb moves to the new index unless the user is dragging. That setProgress
                // writes the same value back to currentFrame through onProgressChanged.
                int nextFrame = ++this.currentFrame;
                if (!this.isTracking) {
                    SeekBar seekBarToMove = this.videoProgress;
                    if (seekBarToMove == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoProgress");
                        throw null;
                    }
                    seekBarToMove.setProgress(nextFrame);
                }

                TextView tvTime = this.tvTime;
                if (tvTime == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTime");
                    throw null;
                }
                // The labels show how many frames have been drawn and the total, for example 3 and
                // 10 after the third frame.
                tvTime.setText(String.valueOf(this.currentFrame));
                TextView tvEndTime = this.tvEndTime;
                if (tvEndTime == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvEndTime");
                    throw null;
                }
                tvEndTime.setText(String.valueOf(VideoTrimmer.frameBitmaps.size()));
            }
        } catch (Exception exception) {
            // A failed tick leaves currentFrame where it was, and the next tick tries again with
            // the new manager.
            RequestManager freshRequestManager = Glide.with(this);
            Intrinsics.checkNotNullExpressionValue(freshRequestManager, "with(this)");
            this.requestManager = freshRequestManager;
        }
    }

    /**
     * Returns to the tool list. It hides the manage panel, fragment container, interval bar and
     * frame overlay. The apply and save bars are left to the caller.
     * The preview is shown full size again, as the Background panel insets it.
     */
    public final void restoreEditorLayout() {
        this.imagePreview.setScaleX(1f);
        this.imagePreview.setScaleY(1f);
        RelativeLayout manageLayout = this.rlManage;
        if (manageLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rlManage");
            throw null;
        }
        // Each view is checked before it is changed, so the method can run with any mix of panels
        // already closed.
        if (manageLayout.getVisibility() == View.VISIBLE) {
            RelativeLayout manageLayoutToHide = this.rlManage;
            if (manageLayoutToHide == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rlManage");
                throw null;
            }
            manageLayoutToHide.setVisibility(View.GONE);
        }

        FrameLayout container = this.editorContainer;
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editorContainer");
            throw null;
        }
        if (container.getVisibility() == View.VISIBLE) {
            FrameLayout containerToHide = this.editorContainer;
            if (containerToHide == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editorContainer");
                throw null;
            }
            containerToHide.setVisibility(View.GONE);
        }

        RecyclerView tools = this.rvTools;
        if (tools == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvTools");
            throw null;
        }
        if (tools.getVisibility() == View.GONE) {
            RecyclerView toolsToShow = this.rvTools;
            if (toolsToShow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvTools");
                throw null;
            }
            toolsToShow.setVisibility(View.VISIBLE);
        }

        RelativeLayout intervalLayout = this.rlInterval;
        if (intervalLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rlInterval");
            throw null;
        }
        if (intervalLayout.getVisibility() == View.VISIBLE) {
            RelativeLayout intervalLayoutToHide = this.rlInterval;
            if (intervalLayoutToHide == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rlInterval");
                throw null;
            }
            intervalLayoutToHide.setVisibility(View.GONE);
        }

        ImageView frameView = this.imgFrame;
        if (frameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgFrame");
            throw null;
        }
        if (frameView.getVisibility() == View.VISIBLE) {
            ImageView frameViewToHide = this.imgFrame;
            if (frameViewToHide == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imgFrame");
                throw null;
            }
            frameViewToHide.setVisibility(View.GONE);
        }
    }

    /**
     * Puts fragment in the container, replacing the panel there. commit schedules the change
     * rather than running it at once, and throws if called after the activity's state was saved.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every progress change writes currentFrame, including the setProgress calls from
        // updateFrame and stop. Only a drag clamps the thumb to the secondary progress, the frame
        // count from the last tick, and redraws from the new index. A setProgress that changes the
        // value calls back into this method.
        this.currentFrame = progress;
        if (this.isTracking) {
            Intrinsics.checkNotNull(seekBar);
            int progressToUse = Math.min(progress, seekBar.getSecondaryProgress());
            seekBar.setProgress(progressToUse);
            this.updateFrame();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Set while a finger is on the bar, so updateFrame stops moving the thumb under it.
        this.isTracking = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.isTracking = false;
    }

    /**
     * Returns the banner looked up in onCreate, and throws UninitializedPropertyAccessException if
     * called before then.
     */
    public final AdView getAdView() {
        AdView adView = this.mAdView;
        if (adView != null) {
            return adView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdView");
            throw null;
        }
    }

    /**
     * Returns the shared TextSticker created in onCreate, and throws if called before it exists.
     */
    public final TextSticker getSticker() {
        TextSticker sticker = this.sticker;
        if (sticker != null) {
            return sticker;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sticker");
            throw null;
        }
    }

    /**
     * Returns the sticker layer looked up in onCreate, and throws if called before then.
     */
    public final StickerView getStickerView() {
        StickerView stickerView = this.stickerView;
        if (stickerView != null) {
            return stickerView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("stickerView");
            throw null;
        }
    }

    @Override
    public final void onBackPressed() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("Do you want to Exit Editing? ");
        builder.setMessage("Your progress will be lost if you exit without saving");
        builder.setNegativeButton("No", new DismissClickListener());
        builder.setPositiveButton("Yes", new FrameEditorExitListener(this));
        builder.create().show();
    }
}
