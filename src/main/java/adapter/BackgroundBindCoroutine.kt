package adapter

import android.graphics.drawable.Drawable

import com.aptlogics.video_gif_maker_and_gif_editor.R

class BackgroundBindCoroutine(
    private val holder: BackgroundAdapter.BackgroundViewHolder,
    private val requestManager: com.bumptech.glide.o_2,
    private val adapter: BackgroundAdapter,
    private val position: Int
) {

    // Loads the background bitmap into the holder's thumbnail with a loader placeholder.
    operator fun invoke() {
        val imageView= holder.thumbnail
        // The position must be valid for adapter.backgrounds, or this throws before any load
        // starts.
        val backgroundImage=adapter.backgrounds[position]
        // The loader drawable is shown in the thumbnail until the image arrives.
        com.bumptech.glide.n(requestManager.g, requestManager, Drawable::class.java, requestManager.h)
            .B(backgroundImage)
            .v(x2.g_2().d(i2.m_2.a))
            .v(x2.g_2().j(R.drawable.ic_img_loader).e() as x2.a_2<*>)
            .z(imageView)
    }
}
