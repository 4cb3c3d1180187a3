/*
 * Shows a four-column grid of sticker bitmaps and passes the one tapped to the listener given in
 * the constructor. onCreateView launches a main-thread coroutine that awaits loadStickers.
 * loadStickers replaces stickerList with a new list, fills it on Dispatchers.Default by decoding
 * every sticker stream, and returns it as the StickerAdapter's data. The adapter reports taps
 * through onStickerSelected, and onDestroyView cancels a load that is still running.
 */
package app.editor.fragment

import adapter.StickerAdapter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aptlogics.video_gif_maker_and_gif_editor.R
import com.aptlogics.video_gif_maker_and_gif_editor.utills.AssetManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StickerFragment(private val onFragmentStickerListener: StickerListener) : Fragment(), listener.StickerReceiver {

    private lateinit var rvSticker: RecyclerView

    /**
     * Assigned only inside loadStickers, so reading it before the first load reaches withContext
     * throws UninitializedPropertyAccessException.
     */
    lateinit var stickerList: ArrayList<Bitmap>

    interface StickerListener {

        fun onStickerPicked(sticker: Bitmap?)

    }

    /**
     * Uses the Main dispatcher, so the adapter assignment that follows loading happens on the UI
     * thread.
     */
    private val fragmentScope = CoroutineScope(Dispatchers.Main)

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,

        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_sticker, container, false)

        rvSticker = view.findViewById(R.id.rv_sticker)

        rvSticker.layoutManager = GridLayoutManager(requireContext(), 4)

        fragmentScope.launch {

            val bitmaps = loadStickers()

            rvSticker.adapter = StickerAdapter(
                bitmaps, this@StickerFragment
            )

        }

        return view

    }

    // Loading started for this view stops with it; the next view starts its own.
    override fun onDestroyView() {
        super.onDestroyView()
        fragmentScope.coroutineContext.cancelChildren()
    }

    override fun onStickerSelected(sticker: Bitmap?) {
        onFragmentStickerListener.onStickerPicked(sticker)
    }

    suspend fun loadStickers(): ArrayList<Bitmap> {

        withContext(Dispatchers.Default) {

            stickerList = ArrayList()

            // A stream that decodes to null adds nothing, so stickerList can hold fewer bitmaps
            // than there are stickers; use closes each stream after decoding.
            for (index in 0 until AssetManager.getStickers(context)!!.size) {

                (
                    AssetManager.getStickers(
                        context
                    )!![index].use(BitmapFactory::decodeStream)
                )?.also {
                    stickerList.add(it)
                }


            }



        }
        return stickerList

    }

}
