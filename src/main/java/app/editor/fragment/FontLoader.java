package app.editor.fragment;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.FontAdapter;

import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * Creates a Typeface for each asset under "font", appends it to the fragment's fontList, and shows
 * the list in a four-column grid.
 */
@d7.e_2(c = "com.example.gifeditormaker.fragment.GifTextEditorFragment$getAllFont$1", f = "GifTextEditorFragment.kt", l = {}, m = "invokeSuspend")
public final class FontLoader extends d7.g_2 implements i7.p_2 {

    public final TextEditorFragment fragment;

    public FontLoader(TextEditorFragment textEditorFragment, b7.d_2<? super FontLoader> continuation) {
        super(continuation);
        this.fragment = textEditorFragment;
    }

    @Override
    public final Object b(Object scope, Object continuation) {
        FontLoader loader = (FontLoader) (Object) c(scope, (b7.d_2) continuation);
        z6.f_2 unit = z6.f_2.a;
        loader.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        try {
            e.v_2.b(result);
            RecyclerView fontRecycler = this.fragment.rvFonts;
            // rvFonts must already be bound by onCreateView. Otherwise this exits through the
            // throw below.
            if (fontRecycler != null) {
                this.fragment.requireActivity();
                fontRecycler.setLayoutManager(new GridLayoutManager(4));
                AssetManager assets = this.fragment.V().getAssets();
                String[] list = assets.list("font");

                // Fonts are appended without clearing the list first. Each run adds the full set
                // again.
                ArrayList fonts = this.fragment.fontList;
                // A null listing adds no fonts, but the adapter is still attached with whatever
                // the list already holds.
                if (list != null) {
                    for (int i = 0; i < list.length; i++) {
                        String name;
                        try {
                            name = list[i];
                        } catch (ArrayIndexOutOfBoundsException e) {
                            throw new NoSuchElementException(e.getMessage());
                        }
                        fonts.add(Typeface.createFromAsset(assets, "font/" + name));
                    }
                }
                FontAdapter fontAdapter = new FontAdapter(fonts, this.fragment);
                this.fragment.getClass();
                RecyclerView fontRecyclerForAdapter = this.fragment.rvFonts;
                if (fontRecyclerForAdapter != null) {
                    fontRecyclerForAdapter.setAdapter(fontAdapter);
                } else {
                    j7.e_2.k("rvFonts");
                    throw null;
                }
            } else {
                j7.e_2.k("rvFonts");
                throw null;
            }
            return z6.f_2.a;
        } catch (Throwable thrown) {
            // Any failure, including an IOException from list(), reaches the caller unchecked
            // rather than being logged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final b7.d_2<z6.f_2> c(Object obj, b7.d_2<?> continuation) {
        return (b7.d_2<z6.f_2>) (b7.d_2) new FontLoader(this.fragment, (b7.d_2) continuation);
    }

    // Rethrows checked exceptions such as IOException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
