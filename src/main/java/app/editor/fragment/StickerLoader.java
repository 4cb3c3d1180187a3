package app.editor.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Decodes every asset under "stickers" into a new stickerList on the fragment.
 */
@d7.e_2(c = "com.example.gifeditormaker.fragment.StickerFragment$getAllSticker$2", f = "StickerFragment.kt", l = {}, m = "invokeSuspend")
public final class StickerLoader extends d7.g_2 implements i7.p_2 {
        public final StickerFragment fragment;

    public StickerLoader(StickerFragment stickerFragment, b7.d_2<? super StickerLoader> continuation) {
        super(continuation);
        this.fragment = stickerFragment;
    }

    @Override
    public final Object b(Object scope, Object continuation) {
        StickerLoader loader = (StickerLoader) (Object) c(scope, (b7.d_2) continuation);
        z6.f_2 unit = z6.f_2.a;
        loader.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {

        e.v_2.b(result);
        // Each run replaces the list, dropping earlier stickers. The list exists even when the
        // listing fails.
        this.fragment.stickerList = new ArrayList();
        try {
            String[] list = this.fragment.requireActivity().getAssets().list("stickers");
            j7.e_2.c(list);
            int length = list.length;
            for (int i = 0; i < length; i++) {
                InputStream open = this.fragment.requireActivity().getAssets().open("stickers/" + list[i]);
                j7.e_2.e(open, "requireActivity().assets\u2026en(\"stickers/${file[i]}\")");
                // BitmapFactory returns null for a file it cannot decode. That null is added as
                // is.
                Bitmap decodeStream = BitmapFactory.decodeStream(open);

                ArrayList stickerList = this.fragment.stickerList;
                if (stickerList != null) {
                    stickerList.add(decodeStream);
                } else {
                    j7.e_2.k("stickerList");
                    throw null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return z6.f_2.a;
    }

    @Override
    public final b7.d_2<z6.f_2> c(Object obj, b7.d_2<?> continuation) {
        return (b7.d_2<z6.f_2>) (b7.d_2) new StickerLoader(this.fragment, (b7.d_2) continuation);
    }
}
