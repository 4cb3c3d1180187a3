package app.editor.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.FrameAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Loads every asset under "frame" into the fragment's frames list, then shows them in a
 * three-column grid.
 */
@d7.e_2(c = "com.example.gifeditormaker.fragment.FramesFragment$getImage$1", f = "FramesFragment.kt", l = {}, m = "invokeSuspend")
public final class FrameLoader extends d7.g_2 implements i7.p_2 {

    public final FramesFragment fragment;

    public FrameLoader(FramesFragment framesFragment, b7.d_2<? super FrameLoader> continuation) {
        super(continuation);
        this.fragment = framesFragment;
    }

    @Override
    public final Object b(Object scope, Object continuation) {
        FrameLoader loader = (FrameLoader) (Object) c(scope, (b7.d_2) continuation);
        z6.f_2 unit = z6.f_2.a;
        loader.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {

        e.v_2.b(result);
        RecyclerView frameRecycler = this.fragment.frameRecycler;
        j7.e_2.c(frameRecycler);
        this.fragment.requireActivity();
        // The layout manager is set before any asset is read, so the grid exists even if listing
        // the assets fails.
        frameRecycler.setLayoutManager(new GridLayoutManager(3));
        try {
            String[] list = this.fragment.requireActivity().getAssets().list("frame");
            j7.e_2.c(list);
            int length = list.length;

            for (int i = 0; i < length; i++) {
                InputStream open = this.fragment.requireActivity().getAssets().open("frame/" + list[i]);
                j7.e_2.e(open, "requireActivity().assets.open(\"frame/\" + files[i])");
                Bitmap bitmap = BitmapFactory.decodeStream(open);
                ArrayList<Bitmap> frames = this.fragment.frames;
                j7.e_2.c(frames);
                // Inserting at index i keeps the asset order and puts these bitmaps ahead of any
                // already in the list. i never exceeds the list size, because each pass adds one
                // item.
                frames.add(i, bitmap);
            }
            frameRecycler = this.fragment.frameRecycler;
            j7.e_2.c(frameRecycler);
            ArrayList<Bitmap> frameList = this.fragment.frames;
            j7.e_2.c(frameList);
            // The adapter is attached only after all files are decoded. An IOException skips this,
            // leaving the recycler without an adapter.
            frameRecycler.setAdapter(new FrameAdapter(frameList, this.fragment));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return z6.f_2.a;
    }

    @Override
    public final b7.d_2<z6.f_2> c(Object obj, b7.d_2<?> continuation) {
        return (b7.d_2<z6.f_2>) (b7.d_2) new FrameLoader(this.fragment, (b7.d_2) continuation);
    }
}
