/*
 * Shows a list of bitmaps as square thumbnails, each with a remove button. The constructor stores
 * the lists and computes the thumbnail size from the screen width. onCreateViewHolder inflates a
 * row, and onBindViewHolder loads the bitmap at the position through Glide and wires a
 * RemoveClickListener carrying that position.
 */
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions

class ImageListAdapter(val context: Context, imageBitmaps: ArrayList<Bitmap>, imageTitles: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val imageBitmaps: ArrayList<Bitmap>
        get() = field
    val imageTitles: ArrayList<String>
    /**
     * Side length in pixels for every thumbnail request, set once in init. For example, a 1080 px
     * wide display gives 360.
     */
    var thumbWidth = 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageViewHolder = holder as ImageViewHolder
        // The title shows the zero-based position, so the first row reads 0.
        imageViewHolder.titleText.setText(position.toString())
        val glide = Glide.with(context)
        val requestBuilder = glide.`as`(Drawable::class.java)
                .load(imageBitmaps[position])
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
        // Shared centre-inside options, created once and locked.
        val thumbOptions = RequestOptions.centerInsideTransform().set(GifOptions.DISABLE_ANIMATION, true)
        // override asks Glide for a bitmap that fits in a thumbWidth square, and centre-inside
        // keeps the aspect ratio. dontAnimate removes the fade when the image replaces the
        // placeholder.
        requestBuilder
                .apply(thumbOptions.override(thumbWidth, thumbWidth).placeholder(R.drawable.placeholder))
                .dontAnimate()
                .into(imageViewHolder.thumbnail)
        // The listener keeps the position from bind time; a removal rebinds the list.
        val listener = RemoveClickListener(this, position)
        imageViewHolder.removeButton.setOnClickListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are applied.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.recycleview_img_item_layout, parent, false)
        return ImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The row count follows imageBitmaps alone, so imageTitles is never checked for matching
        // size.
        return imageBitmaps.size
    }

    /**
     * The three child views are looked up once per holder, so binding does no view-tree searches.
     */
    class ImageViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: AppCompatImageView = itemView.findViewById(R.id.imageIv)
        val titleText: TextView = itemView.findViewById(R.id.titleTv)
        val removeButton: ImageView = itemView.findViewById(R.id.ic_remove)

    }

    init {
        this.imageBitmaps = imageBitmaps
        this.imageTitles = imageTitles
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        // Integer division drops the remainder, so 1081 px also gives 360. The width is read once,
        // at construction.
        thumbWidth = metrics.widthPixels / 3
    }
}
