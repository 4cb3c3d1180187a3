/*
 * Fills the text editor's font picker from app assets in one pass. It gives the fragment's rvFonts
 * a four-column grid, turns every file in the "font" asset folder into a Typeface appended to the
 * fragment's fontList, then sets a FontAdapter over that list. invoke builds a fresh instance
 * through create and runs invokeSuspend once; the body never suspends, so all the work finishes in
 * that call. rvFonts must already be set when it runs, or an uninitialized-property exception is
 * thrown before anything is loaded.
 */
package app.editor.fragment;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.FontAdapter;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.example.gifeditormaker.fragment.GifTextEditorFragment$getAllFont$1", f = "GifTextEditorFragment.kt", l = {}, m = "invokeSuspend")
public final class FontLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    // The fragment whose rvFonts and fontList are read and filled; create passes it on to every
    // new instance.
    public final TextEditorFragment fragment;

    public FontLoader(TextEditorFragment textEditorFragment, Continuation<? super FontLoader> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = textEditorFragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body runs on the new instance from create, not on this one.
        FontLoader loader = (FontLoader) (Object) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            RecyclerView fontRecycler = this.fragment.rvFonts;
            if (fontRecycler != null) {
                this.fragment.requireActivity();
                fontRecycler.setLayoutManager(new GridLayoutManager(this.fragment.requireActivity(), 4));
                AssetManager assets = this.fragment.requireContext().getAssets();
                // An IOException from list leaves through the Throwable catch below, before any
                // font is added.
                String[] list = assets.list("font");

                ArrayList fonts = this.fragment.fontList;
                // With a null listing no fonts are added, but the adapter is still attached over
                // whatever fontList already holds.
                if (list != null) {
                    for (int i = 0; i < list.length; i++) {
                        String name;
                        try {
                            name = list[i];
                        } catch (ArrayIndexOutOfBoundsException e) {
                            throw new NoSuchElementException(e.getMessage());
                        }
                        // The listed names carry no folder, so a.ttf is loaded from "font/a.ttf";
                        // fonts are appended to the list, which is never cleared here.
                        fonts.add(Typeface.createFromAsset(assets, "font/" + name));
                    }
                }
                // The fragment is the second argument; it implements
                // FontAdapter.OnFontSelectedListener and forwards each pick to its own listener.
                FontAdapter fontAdapter = new FontAdapter(fonts, this.fragment);
                this.fragment.getClass();
                RecyclerView fontRecyclerForAdapter = this.fragment.rvFonts;
                if (fontRecyclerForAdapter != null) {
                    fontRecyclerForAdapter.setAdapter(fontAdapter);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rvFonts");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rvFonts");
                throw null;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FontLoader(this.fragment, (Continuation) continuation);
    }

    // Rethrows checked exceptions such as IOException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
