/*
 * Shows the device's videos in a three-column grid, filled by scanning MediaStore on a background
 * thread. onCreate runs an AsyncTaskBase that shows the progress bar, starts a scan and waits for
 * it to end before it attaches the adapter. onStart starts another scan and registers a
 * ContentObserver on the external video URI, and every change it reports starts a fresh scan.
 * startLoader stops and joins the running scan before it starts the next one. Each VideoLoader
 * builds a list of its own and swaps it into the shared videos list on the main thread, where the
 * adapter reads it.
 */
package com.example.gifeditormaker

import adapter.VideoAdapter
import ads.VideoGalleryBackListener
import ads.VideoGalleryClickListener
import android.database.ContentObserver
import android.os.Bundle
import android.os.Process
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gif.trimmer.AsyncTaskBase
import com.aptlogics.video_gif_maker_and_gif_editor.R
import model.VideoItem
import java.io.File

@Suppress("DEPRECATION")
class VideoGalleryActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Registered in onStart and set back to null in onDestroy.
     */
    private var videoObserver: ContentObserver? = null

    /**
     * The latest scan thread. startLoader replaces it and currentLoader reads it under the
     * activity's lock, and the reference is kept after the thread ends.
     */
    private var loaderThread: Thread? = null

    lateinit var rvVideo: RecyclerView
    var progressBar: ProgressBar? = null
    private lateinit var videoPickAdapter: VideoAdapter
    /**
     * The adapter's backing list, cleared and refilled only inside runOnUiThread at the end of a
     * scan.
     */
    private val videos: ArrayList<VideoItem> = ArrayList()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_gallery)



        rvVideo = findViewById(R.id.rv_video)
        progressBar = findViewById(R.id.progress_bar)
        // The adapter gets this same list instance, so a refill shows once notifyDataSetChanged is
        // called.
        videoPickAdapter = VideoAdapter(videos)
        rvVideo.layoutManager = GridLayoutManager(this, 3)
        findViewById<Button>(R.id.btn_bottom).setOnClickListener(
            VideoGalleryClickListener()
        )

        findViewById<ImageView>(R.id.g_back)
            .setOnClickListener(VideoGalleryBackListener(this))

        // The adapter is attached only in onPostExecute, after the wait, so the grid first appears
        // with a filled list.
        object : AsyncTaskBase<Int?, Boolean?>() {

            override fun onPreExecute() {
                progressBar!!.visibility = View.VISIBLE
            }

            override fun doInBackground(vararg params: Int?): Boolean? {
                startLoader()
                // Waits for the scan, or for the one onStart started in its place, so the list is
                // filled before the spinner goes.
                var loader: Thread? = null
                // For example, the first pass joins thread A. If onStart has meanwhile put thread
                // B in place, the check fails and B is joined too. The loop ends when the thread
                // just joined is still the current one.
                while (loader !== currentLoader()) {
                    loader = currentLoader()
                    loader?.join()
                }
                return true


            }

            override fun onPostExecute(result: Boolean?) {


                rvVideo.adapter = videoPickAdapter
                progressBar!!.visibility = View.GONE
            }
        }.execute();
    }

    /**
     * A running scan checks Thread.interrupted on each row, so the interrupt ends it and join
     * waits for that. If the caller is itself interrupted, the stack trace is printed and the wait
     * is abandoned.
     */
    private fun stopLoader() {
        if (loaderThread == null) {
            return
        }
        if (loaderThread!!.isAlive) {
            loaderThread!!.interrupt()
            try {
                loaderThread!!.join()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Synchronized so that the task, onStart and the observer cannot interleave their
     * stop-and-replace steps.
     */
    @Synchronized private fun startLoader() {
        stopLoader()
        loaderThread = Thread(VideoLoader())
        loaderThread!!.start()
    }

    /**
     * Synchronized so doInBackground sees the thread that onStart or the observer put in place.
     */
    @Synchronized private fun currentLoader() = loaderThread

    override fun onDestroy() {
        super.onDestroy()
        stopLoader()
        contentResolver.unregisterContentObserver(videoObserver!!)
        videoObserver = null
    }

    override fun onStart() {
        super.onStart()
        startLoader()
        // The observer of the start before is let go, so one observer is registered at a time.
        videoObserver?.let { contentResolver.unregisterContentObserver(it) }


        // Any change under the external video URI starts a new scan, which stops the one in
        // progress.
        videoObserver = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                startLoader()
            }
        }
        contentResolver.registerContentObserver(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, false, videoObserver!!
        )
    }


    /**
     * Reads the device's videos into [videos] on a background thread.
     */
    inner class VideoLoader : Runnable {

        override fun run() {

            // Background priority keeps the scan from competing with the UI thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)

            val projection = arrayOf(
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.DATE_TAKEN,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Video.Media.DURATION,
            )

            // Rows come newest first by DATE_TAKEN, and the grid keeps that order.
            val cur = MediaStore.Images.Media.query(
                contentResolver,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "",
                null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC"
            )

            val bucketNameColumnIndex =
                cur.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
            val bucketIdColumn = cur.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID)

            // Collect data
            // Each scan fills a list of its own; the grid's list changes on the main thread only.
            val found = ArrayList<VideoItem>()
            while (cur.moveToNext()) {
                // An interrupted scan closes the cursor and returns without posting, so the grid
                // keeps its previous list.
                if (Thread.interrupted()) {
                    cur.close()
                    return
                }

                val bucketId = cur.getInt(bucketIdColumn)
                val bucketName = cur.getString(bucketNameColumnIndex)
                val dataColumn = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                val idColumn = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID)
                val durationColumn =
                    cur.getColumnIndex(MediaStore.Video.Media.DURATION)

                val id = cur.getInt(idColumn)
                val url = cur.getString(dataColumn)
                val duration = cur.getLong(durationColumn)
                // Rows whose file is no longer on disk are skipped.
                if(File(url).exists()) {
                    found.add(
                        VideoItem(
                            id,
                            url,
                            url!!.substring(url.lastIndexOf("/") + 1),
                            duration
                        )
                    )
                }
            }
            cur.close()
            // The scan's list replaces the grid's on the main thread, so a rescan lists each video
            // once.
            runOnUiThread {
                videos.clear()
                videos.addAll(found)
                videoPickAdapter.notifyDataSetChanged()
            }
        }

    }
}
