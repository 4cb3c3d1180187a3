package adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.aptlogics.video_gif_maker_and_gif_editor.R

class ImageListAdapter(val context: Context, imagePaths: ArrayList<Bitmap>, imageTitles: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val imageBitmaps: ArrayList<Bitmap>
        get() = field
    val imageTitles: ArrayList<String>
    var thumbWidth = 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val imageViewHolder = holder as ImageViewHolder
        // The title shows the item's position, not the matching entry in imageTitles.
        imageViewHolder.titleText.setText(i.toString())
        val glide = com.bumptech.glide.b_2.e(context)
        val requestBuilder = com.bumptech.glide.n(glide.g, glide, Drawable::class.java, glide.h)
                .B(imageBitmaps[i])
                .v(x2.g_2().d(i2.m_2.a))
        // Shared centre-inside options, created once and locked.
        if (x2.g_2.G == null) {
            val centerInsideOptions = x2.g_2().s(p2.l_2.c, p2.i_2()) as x2.g_2
            // Throws if the new options are already locked.
            if (centerInsideOptions.z && !centerInsideOptions.B) {
                throw IllegalStateException("You cannot auto lock an already locked options object, try clone() first")
            }
            centerInsideOptions.B = true
            centerInsideOptions.z = true
            x2.g_2.G = centerInsideOptions
        }
        val thumbOptions = x2.g_2.G.m(t2.h_2.b, true) as x2.g_2
        requestBuilder
                .v((thumbOptions.i(thumbWidth, thumbWidth) as x2.g_2).j(R.drawable.placeholder))
                .D()
                .z(imageViewHolder.thumbnail)
        // The listener keeps the position from bind time, so it is only correct while the list has
        // not shifted since.
        val listener = RemoveClickListener(this, i)
        imageViewHolder.removeButton.setOnClickListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.recycleview_img_item_layout, parent, false)
        return ImageViewHolder(v)
    }

    override fun getItemCount(): Int {
        return imageBitmaps.size
    }

    class ImageViewHolder internal constructor(v: View) : RecyclerView.ViewHolder(v) {
        val thumbnail: AppCompatImageView = itemView.findViewById<View>(R.id.imageIv) as AppCompatImageView
        val titleText: TextView = itemView.findViewById<View>(R.id.titleTv) as TextView
        val removeButton: ImageView = itemView.findViewById<View>(R.id.ic_remove) as ImageView

    }

    init {
        this.imageBitmaps = imagePaths
        this.imageTitles = imageTitles
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        // A third of the screen width, e.g. 1080 px wide gives 360 px thumbnails.
        thumbWidth = metrics.widthPixels / 3
    }
}
