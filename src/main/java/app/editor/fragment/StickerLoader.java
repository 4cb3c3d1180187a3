/*
 * Loads every image in the "stickers" asset folder into a fresh Bitmap list on the fragment's
 * stickerList, without touching any view. invoke runs a new instance from create, and the body
 * completes without suspending. Any exception during listing or decoding is printed and ends the
 * loop, so the list keeps the stickers read up to that point.
 */
package app.editor.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.example.gifeditormaker.fragment.StickerFragment$getAllSticker$2", f = "StickerFragment.kt", l = {}, m = "invokeSuspend")
public final class StickerLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        public final StickerFragment fragment;

    public StickerLoader(StickerFragment stickerFragment, Continuation<? super StickerLoader> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = stickerFragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StickerLoader loader = (StickerLoader) (Object) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);
        // The list is replaced rather than cleared, so repeated runs do not pile up duplicates,
        // and an earlier list instance held elsewhere keeps its old contents.
        this.fragment.stickerList = new ArrayList();
        try {
            String[] list = this.fragment.requireActivity().getAssets().list("stickers");
            // A null listing throws NullPointerException here, which the catch below turns into a
            // printed trace and an empty list.
            Intrinsics.checkNotNull(list);
            int length = list.length;
            for (int i = 0; i < length; i++) {
                InputStream open = this.fragment.requireActivity().getAssets().open("stickers/" + list[i]);
                Intrinsics.checkNotNullExpressionValue(open, "requireActivity().assets\u2026en(\"stickers/${file[i]}\")");
                // A file that cannot be decoded gives a null Bitmap, which is added like any other
                // entry.
                Bitmap sticker = BitmapFactory.decodeStream(open);
                open.close();

                ArrayList stickerList = this.fragment.stickerList;
                if (stickerList != null) {
                    stickerList.add(sticker);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("stickerList");
                    throw null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StickerLoader(this.fragment, (Continuation) continuation);
    }
}
