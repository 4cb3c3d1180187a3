/*
 * Shows a three-column grid of background bitmaps and a color seek bar, and passes picks and color
 * changes to the listener given in the constructor. onCreateView resets the shared bitmap list and
 * launches a main-thread coroutine that awaits loadBackgrounds. That function decodes into
 * backgroundBitmaps on Dispatchers.Default and returns that same list as the adapter's data. The
 * list starts with one drawable resource, followed by every decodable sticker stream and then
 * every decodable background asset. The adapter reports taps through onBitmapSelected.
 */
package app.editor.fragment

import adapter.BackgroundAdapter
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
import com.divyanshu.colorseekbar.ColorSeekBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackgroundFragment(private val backgroundFragmentListener: BackgroundListener) : Fragment(), listener.BitmapReceiver {

    private lateinit var rvBackground: RecyclerView
    private lateinit var sbColor: ColorSeekBar

    /**
     * Null until onCreateView runs; the adapter receives this very instance, not a copy.
     */
    @JvmField var backgroundBitmaps: ArrayList<Bitmap>? = null


    private val fragmentScope = CoroutineScope(Dispatchers.Main)

    interface BackgroundListener {
        fun onBackgroundPicked(background: Bitmap?)


        fun onBackgroundColorChanged(colorCode: Int)


    }

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,

        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_background, container, false)
        sbColor = view.findViewById(R.id.color_seek_bar)
        rvBackground = view.findViewById(R.id.rv_background)

        // Each new view starts with an empty list, so a recreated view does not append a second
        // set to the first.
        backgroundBitmaps = ArrayList()

        rvBackground.layoutManager = GridLayoutManager(requireContext(), 3)

        // The coroutine runs on the main thread, so the adapter is set on the UI thread once
        // decoding is done.
        fragmentScope.launch {
            val bitmaps = loadBackgrounds()
            rvBackground.adapter = BackgroundAdapter(
                bitmaps!!, this@BackgroundFragment
            )

        }

        sbColor.setOnColorChangeListener {
            backgroundFragmentListener.onBackgroundColorChanged(it)
        }



        return view

    }

    // Loading started for this view stops with it; the next view starts its own.
    override fun onDestroyView() {
        super.onDestroyView()
        fragmentScope.coroutineContext.cancelChildren()
    }

    override fun onBitmapSelected(bt: Bitmap?) {
        backgroundFragmentListener.onBackgroundPicked(bt)
    }

    suspend fun loadBackgrounds(): ArrayList<Bitmap>? {


        withContext(Dispatchers.Default) {


            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_clear_bg)

            backgroundBitmaps?.add(bitmap)

            // A stream that decodes to null adds nothing, so list positions need not match sticker
            // indexes; use closes each stream.
            for (index in 0 until AssetManager.getStickers(context)!!.size) {

                (
                    AssetManager.getStickers(
                        context
                    )!![index].use(BitmapFactory::decodeStream)
                )?.also {

                    backgroundBitmaps?.add(it)

                }



            }
            // A null background list counts as zero entries.
            for (index in 0 until (com.aptlogics.video_gif_maker_and_gif_editor.utills.AssetManager.getBackgrounds(
                    context
                )
                    ?: ArrayList()
                    ).size) {

                com.aptlogics.video_gif_maker_and_gif_editor.utills.AssetManager.getBackgrounds(
                    context
                )?.get(index)?.inputStream()?.use { stream ->



                    BitmapFactory.decodeStream(stream)?.also {



                        backgroundBitmaps?.add(it)

                    }


                }

            }




        }



        return backgroundBitmaps



    }

}
