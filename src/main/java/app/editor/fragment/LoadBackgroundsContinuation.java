/*
 * Coroutine body that fills BackgroundFragment.backgroundBitmaps from the app's assets. It lists
 * the files in the backgrounds asset folder, opens each one, decodes it into a Bitmap and appends
 * it in the order the listing returns. The body has no suspension points, so a single
 * invokeSuspend call does all the work and returns Unit.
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
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.example.gifeditormaker.fragment.BackgroundFragment$getBackground$2", f = "BackgroundFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadBackgroundsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackgroundFragment fragment;

    public LoadBackgroundsContinuation(BackgroundFragment backgroundFragment, Continuation<? super LoadBackgroundsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = backgroundFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the same fragment; the value argument is not
        // used.
        return (Continuation<Unit>) (Continuation) new LoadBackgroundsContinuation(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a new instance through create and runs its body directly, returning Unit
        // whatever the body did.
        LoadBackgroundsContinuation created = (LoadBackgroundsContinuation) (Object) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        created.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BackgroundFragment backgroundFragment = this.fragment;
        // Rethrows if the coroutine was resumed with a failure, before any asset is read.
        ResultKt.throwOnFailure(result);
        try {
            // The listing is read once and its length bounds the loop; each bare file name is
            // joined to the backgrounds/ prefix to form the path to open.
            String[] list = backgroundFragment.requireActivity().getAssets().list("backgrounds");
            Intrinsics.checkNotNull(list);
            int length = list.length;
            int i = 0;
            while (i < length) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("backgrounds/");
                stringBuilder.append(list[i]);
                InputStream open = backgroundFragment.requireActivity().getAssets().open(stringBuilder.toString());
                Intrinsics.checkNotNullExpressionValue(open, "requireActivity().assets\u2026\"backgrounds/\" + file[i])");
                Bitmap background = BitmapFactory.decodeStream(open);
                open.close();
                ArrayList<Bitmap> backgroundBitmaps = backgroundFragment.backgroundBitmaps;
                Intrinsics.checkNotNull(backgroundBitmaps);
                backgroundBitmaps.add(background);
                i++;
            }
        } catch (Exception e) {
            // Any exception ends the loop early. Bitmaps added before it stay in the list, and the
            // coroutine still completes normally.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
