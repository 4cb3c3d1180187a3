package app.editor.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.ArrayList;

@d7.e_2(c = "com.example.gifeditormaker.fragment.BackgroundFragment$getBackground$2", f = "BackgroundFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadBackgroundsContinuation extends d7.g_2 implements i7.p_2 {
    public final BackgroundFragment fragment;

    public LoadBackgroundsContinuation(BackgroundFragment backgroundFragment, b7.d_2<? super LoadBackgroundsContinuation> continuation) {
        super(continuation);
        this.fragment = backgroundFragment;
    }

    @Override
    public final b7.d_2<z6.f_2> c(Object obj, b7.d_2<?> continuation) {
        return (b7.d_2<z6.f_2>) (b7.d_2) new LoadBackgroundsContinuation(this.fragment, (b7.d_2) continuation);
    }

    @Override
    public final Object b(Object scope, Object continuation) {
        LoadBackgroundsContinuation created = (LoadBackgroundsContinuation) (Object) c((q7.x_2) scope, (b7.d_2) continuation);
        z6.f_2 unit = z6.f_2.a;
        created.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object obj) {
        BackgroundFragment backgroundFragment = this.fragment;
        e.v_2.b(obj);
        try {
            String[] list = backgroundFragment.requireActivity().getAssets().list("backgrounds");
            j7.e_2.c(list);
            int length = list.length;
            int i = 0;
            while (i < length) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("backgrounds/");
                stringBuilder.append(list[i]);
                InputStream open = backgroundFragment.requireActivity().getAssets().open(stringBuilder.toString());
                j7.e_2.e(open, "requireActivity().assets\u2026\"backgrounds/\" + file[i])");
                // decodeStream returns null for a file it cannot decode, and that null is appended
                // like any other entry.
                Bitmap decodeStream = BitmapFactory.decodeStream(open);
                ArrayList<Bitmap> backgroundBitmaps = backgroundFragment.backgroundBitmaps;
                j7.e_2.c(backgroundBitmaps);
                backgroundBitmaps.add(decodeStream);
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return z6.f_2.a;
    }
}
