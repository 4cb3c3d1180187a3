/*
 * Binds one entry of the background adapter's backgrounds list into a row. Each instance holds a
 * view holder, a Glide request manager, the adapter and a position. Running it as a suspend
 * function reads the entry at that position and starts a Glide load into the holder's thumbnail.
 */
package adapter

import android.graphics.drawable.Drawable

import com.aptlogics.video_gif_maker_and_gif_editor.R
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.CoroutineScope

class BackgroundBindCoroutine(
    private val holder: BackgroundAdapter.BackgroundViewHolder,
    private val requestManager: RequestManager,
    private val adapter: BackgroundAdapter,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {

    // Loads the background bitmap into the holder's thumbnail with a loader placeholder.
    override suspend fun invoke(scope: CoroutineScope) {
        val imageView= holder.thumbnail
        // The position is read when invoke runs, not when the instance is built, so it must still
        // be a valid index into backgrounds at that moment.
        val backgroundImage=adapter.backgrounds[position]
        // Disk caching is off, so every bind decodes the source again. The second apply adds the
        // placeholder and centre crop on top of the first options.
        requestManager.`as`(Drawable::class.java)
            .load(backgroundImage)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .apply(RequestOptions().placeholder(R.drawable.ic_img_loader).centerCrop())
            .into(imageView)
    }
}
