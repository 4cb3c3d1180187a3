package adapter

import android.graphics.drawable.Drawable

import com.aptlogics.video_gif_maker_and_gif_editor.R

class FramesBindCoroutine(
    private val holder: FramesAdapter.FrameViewHolder,
    private val requestManager: com.bumptech.glide.o_2,
    private val adapter: FramesAdapter,
    private val position: Int
) {

    // Loads the frame bitmap into the holder's thumbnail with a loader placeholder.
    operator fun invoke() {
        val imageView= holder.thumbnail
        // The position must be valid for adapter.frames, or this throws before any load starts.
        val frameImage=adapter.frames[position]
        // The loader drawable is shown in the thumbnail until the image arrives.
        com.bumptech.glide.n(requestManager.g, requestManager, Drawable::class.java, requestManager.h)
            .B(frameImage)
            .v(x2.g_2().d(i2.m_2.a))
            .v(x2.g_2().j(R.drawable.ic_img_loader).e() as x2.a_2<*>)

            .z(imageView)
    }
}
