/*
 * Runs a video trimming screen that plays a chosen video and turns decoded video frames into
 * images. onCreate loads the video named by the "key" intent extra into a VideoView and wires the
 * seek bar, range bar, gesture and playback events to separate listener objects that report back
 * through this activity's fields and methods. While the video plays, TrimHandler keeps asking the
 * position listeners to update. FrameExtractor calls onFrameReady for each decoded frame, which
 * saves a scaled JPEG to disk and stores a 720 by 720 bitmap in the shared companion lists.
 * onExtractionDone then hands control back to the UI thread.
 */
package com.example.gifeditormaker.view

import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity

import com.aptlogics.video_gif_maker_and_gif_editor.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import ads.ActionClickListener
import ads.TrimClickListener

import app.gif.trimmer.DispatchRunnable
import app.gif.trimmer.GestureListener
import app.gif.trimmer.GestureTouchListener
import app.gif.trimmer.ProgressTextUpdater
import app.gif.trimmer.RangeSeekListener
import app.gif.trimmer.Thumb
import app.gif.trimmer.TrimmerErrorListener
import app.gif.trimmer.TrimmerPositionListener
import app.gif.trimmer.TrimmerSeekBarListener
import app.gif.trimmer.VideoCompletionListener
import app.gif.trimmer.VideoPreparedListener

import util.TimeFormatter

import extractor.FrameData
import extractor.FrameExtractor
import extractor.FrameListener

import listener.PositionChangeListener

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.math.max
import kotlin.math.min

class VideoTrimmer : AppCompatActivity(), FrameListener {
    companion object {
        /**
         * Shared by every instance and assigned in onCreate; onFrameReady reads it, so it must be
         * set before any frame arrives.
         */
        lateinit var sharedPreferences: SharedPreferences
        /**
         * Each onFrameReady call adds one entry to frameBitmaps and frameIndices, so entries at the
         * same position describe the same frame; frameUris gets one only for a frame whose file was
         * written.
         */
        @JvmField var frameBitmaps = ArrayList<Bitmap>()
        @JvmField val frameUris = ArrayList<Uri>()
        @JvmField val frameIndices = ArrayList<String>()

    }
    @JvmField var progressDialog: Dialog? = null

    lateinit var mSrc: Uri
    @JvmField var destinationPath: String? = null
    /**
     * A duration of zero means the video length is not known yet; notifyPosition and
     * updateProgress do nothing until it is set.
     */
    @JvmField var duration: Float = 0f
    @JvmField var position = 0.0f
    /**
     * The selection bounds shown by updateSelectionText.
     */
    @JvmField var startTime = 0f
    @JvmField var endTime = 0f
    private var positionListeners: ArrayList<PositionChangeListener> = ArrayList()
    lateinit var video_loader: VideoView
    lateinit var handlerTop: SeekBar
    lateinit var timeLineBar: RangeSeekBarView
    lateinit var playIcon: ImageView
    lateinit var timeLineView: TimeLineView
    lateinit var surfaceLayout: RelativeLayout
    lateinit var textTimeSelection: TextView
    lateinit var btnSave: ImageView
    lateinit var frameExtractor: FrameExtractor
    @JvmField var trimmedVideoPath: String? = null

    @JvmField var titleText: TextView? = null

    lateinit var mAdView: AdView


    @JvmField val unsetStart = -1
    @JvmField val unsetEnd = -1

    @JvmField var enabled = true
    /**
     * Posts position updates to this activity while playback runs; see TrimHandler.
     */
    @JvmField val handler = TrimHandler(this)

    @JvmField val executor: ExecutorService = Executors.newSingleThreadExecutor()
    override fun onFrameReady(frame: FrameData?) {

        val start: Long = System.currentTimeMillis()
        val sharedPreferences =
            VideoTrimmer.sharedPreferences
        // Longest side, in pixels, allowed for the saved JPEG; it defaults to 600 when the
        // preference is missing, and a value that is not a number throws.
        val resolution = Integer.parseInt(
            sharedPreferences
                .getString("resolution", "600")!!
        )
        val buffer: ByteBuffer  = frame!!.buffer
        // bitmap stores the frame bitmap
        var bitmap: Bitmap = Bitmap.createBitmap(
            frame.width, frame.height,
            Bitmap.Config.ARGB_8888
        )

        // copyPixelsFromBuffer reads from the buffer's current position, so rewinding makes the
        // copy start at the first pixel even if the producer left the position elsewhere.
        buffer.rewind()
        bitmap.copyPixelsFromBuffer(buffer)

        // Takes the smaller ratio so the whole frame fits inside a resolution-by-resolution box: a
        // 1920x1080 frame at 600 gives min(0.3125, 0.556) = 0.3125, so about 600x338, and a 90
        // degree rotation then makes it 338x600.
        val scale_ratio = min(resolution / bitmap.width.toFloat(), resolution / bitmap.height.toFloat())
        val matrix = Matrix()
        matrix.postScale(scale_ratio, scale_ratio)
        matrix.postRotate(frame.rotation)
        bitmap = Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height,
            matrix, false
        )
        bitmap.density = DisplayMetrics.DENSITY_DEFAULT

        val externalFilesDir: File? = getExternalFilesDir(null)
        // generate unique directory name for this frame
        val framePath: String = UUID.randomUUID().toString()

        // create the directory if needed
        val dest: File = File(externalFilesDir, framePath)
        if (!dest.isDirectory) dest.mkdirs()

        // Zero-padding the frame number makes the file names sort in frame order.
        val fileName: String = "frame_num_" + getNumberFrame(frame.frameNumber) + ".jpeg"


        val frameFile: File = File(dest, fileName)
        try {
            val fileOutputStream =
                FileOutputStream(frameFile)
            // The JPEG holds the scaled and rotated frame, before the square padding below is
            // applied.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            val imageUri: Uri = Uri.fromFile(frameFile)
            frameUris.add(imageUri)
        } catch (e: IOException) {
            e.printStackTrace()
        }


        // convert bitmap to a 720x720 square if it isn't already
        val bw = bitmap.width
        val bh = bitmap.height
        // Scales by the larger ratio so the image covers the square and centers it, cropping the
        // overflow: a 338x600 bitmap scales by 720/338, about 2.13, to roughly 720x1278, so top is
        // about -279 and the top and bottom are cut off.
        if (bw != 720 || bh != 720) {
            val size = 720
            val scale: Float = max(size / bw.toFloat(), size / bh.toFloat())
            val width = scale * bw
            val height = scale * bh
            val left = (size - width) / 2f
            val top = (size - height) / 2f
            val rect = RectF(left, top, left + width, top + height)
            val output = Bitmap.createBitmap(size, size, bitmap.config)!!
            val canvas = Canvas(output)
            canvas.drawBitmap(bitmap, null, rect, null)
            bitmap = output
        }
        // add bitmap and its index to the respective lists
        frameBitmaps.add(bitmap)
        frameIndices.add(frame.index.toString())
        val stop: Long = System.currentTimeMillis()

        // post a UI update for every even frame index
        if (frame.index % 2 == 0) runOnUiThread(ProgressTextUpdater(this, frame))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_trimmer)
        mAdView = findViewById<AdView>(R.id.adView)

        // Builds a plain ad request with no extra targeting and starts loading the banner.
        val adRequest = AdRequest(AdRequest.Builder())
        mAdView.loadAd(adRequest)
        video_loader = findViewById(R.id.video_loader)
        handlerTop = findViewById(R.id.handlerTop)
        timeLineBar = findViewById(R.id.timeLineBar)
        playIcon = findViewById(R.id.icon_video_play)
        timeLineView = findViewById(R.id.timeLineView)
        surfaceLayout = findViewById(R.id.layout_surface_view)
        textTimeSelection = findViewById(R.id.textTimeSelection)
        val timeFrame: RelativeLayout = findViewById(R.id.timeFrame)
        btnSave = findViewById(R.id.btn_trim)
        // default shared preferences file of the app
        VideoTrimmer.sharedPreferences = getSharedPreferences("${packageName}_preferences", MODE_PRIVATE)
        frameExtractor = FrameExtractor(this)
        val videoFile = intent.getStringExtra("key")!!
        mSrc = Uri.parse(videoFile)



        // Replaces the list, so the position listener added below is the only one and sits at
        // index 0, which notifyPosition(false) relies on.
        positionListeners = ArrayList()
        positionListeners.add(TrimmerPositionListener(this))


        val gestureDetector = GestureDetector(this, GestureListener(this))
        video_loader.setOnErrorListener(TrimmerErrorListener(this))
        video_loader.setOnTouchListener(GestureTouchListener(gestureDetector))
        handlerTop.setOnSeekBarChangeListener(TrimmerSeekBarListener(this))
        val rangeSeekListener = RangeSeekListener(this)
        // The range bar's listener list may not exist yet, so it is created before the range
        // listener is added.
        if (timeLineBar.listeners == null) {
            timeLineBar.listeners = ArrayList<Any>()
        }
        timeLineBar.listeners?.add(rangeSeekListener)
        video_loader.setOnPreparedListener(VideoPreparedListener(this))
        video_loader.setOnCompletionListener(VideoCompletionListener(this))


        // The first thumb's width is used as the left and right margin so the thumbnail strip
        // lines up with the range the thumbs can cover.
        val thumbHalfWidth: Int =
            (timeLineBar.thumbs[0] as Thumb).width


        val layoutParams = timeLineView.getLayoutParams() as FrameLayout.LayoutParams
        layoutParams.setMargins(thumbHalfWidth, 0, thumbHalfWidth, 0)
        timeLineView.setLayoutParams(layoutParams)


        this.mSrc = mSrc
        video_loader.setVideoURI(mSrc)
        video_loader.requestFocus()
        timeLineView.setVideo(mSrc);
        btnSave.setOnClickListener(TrimClickListener(this, 1))

        findViewById<ImageView>(R.id.ic_trim_back).setOnClickListener(ActionClickListener(1, this))

    }

    /**
     * Left-pads the number with zeros to 10 characters, so 42 becomes "0000000042"; numbers with
     * 10 or more digits are returned unchanged.
     */
    private fun getNumberFrame(num: Int): String {
        val nums = StringBuilder(num.toString())
        val sb = StringBuilder()
        val length = nums.length
        if (10 > length) {
            for (i in 0 until 10 - length) {
                sb.append('0')
            }
        }
        sb.append(nums)
        return sb.toString()
    }

    /**
     * Reads the player's current position once and passes that same value either to every listener
     * or only to the first one.
     */
    fun notifyPosition(all: Boolean) {
        if (duration == 0f) return
        val value = video_loader.currentPosition
        if (all) {
            for (listener in positionListeners) {
                listener.onPositionChanged(value)
            }
        } else {
            positionListeners[0].onPositionChanged(value)
        }
    }

    /**
     * Maps time onto a 0 to 1000 scale of the duration, so time 2.5 with duration 10 sets progress
     * to 250; time must use the same unit as duration.
     */
    fun updateProgress(time: Float) {
        if (duration <= 0) return
        val progress = ((1000L * time) / duration).toInt()
        handlerTop.progress = progress
    }

    /**
     * Shows the selection as start and end times, each followed by the short seconds label.
     */
    fun updateSelectionText() {
        val seconds = getString(R.string.short_seconds)

        textTimeSelection.text =
            String.format(
                "%s %s - %s %s", TimeFormatter.format(startTime),
                seconds, TimeFormatter.format(endTime), seconds
            )
    }


    /**
     * Called when extraction finishes; the follow-up work is posted to the UI thread.
     */
    override fun onExtractionDone() {
        runOnUiThread(DispatchRunnable(0, this))
    }

    /**
     * Holds the activity only weakly, so a queued message does not keep a destroyed activity in
     * memory, and it stops quietly once the activity is gone.
     */
    class TrimHandler constructor(view: VideoTrimmer) :
        Handler() {
        private val viewReference: WeakReference<VideoTrimmer> = WeakReference(view)
        override fun handleMessage(msg: Message) {
            val view: VideoTrimmer? = viewReference.get()
            if (view == null) {
                return
            }
            view.notifyPosition(true)
            // The loop ends when playback stops, after one last update to all listeners; something
            // else must send a new message to restart it.
            if (!view.video_loader.isPlaying) {
                return
            }
            // Runs again after 10 ms, giving roughly 100 position updates per second while the
            // video plays.
            sendEmptyMessageDelayed(0, 10)
        }

    }

    /**
     * The ad view is released before the activity finishes being torn down.
     */
    override fun onDestroy() {
        mAdView.destroy()
        super.onDestroy()
    }

    /**
     * Pauses the ad view while the activity is not in the foreground.
     */
    override fun onPause() {
        mAdView.pause()
        super.onPause()
    }

}
