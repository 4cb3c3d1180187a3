/*
 * Fills the frame picker from app assets. It sets a three-column grid on the fragment's rvFrames,
 * decodes each image in the "frame" asset folder to a Bitmap and inserts it into the fragment's
 * frames list, then attaches a FrameAdapter over that list with the fragment passed along. invoke
 * runs a fresh copy from create, and the body never suspends. rvFrames and frames must be
 * non-null; a null in either throws NullPointerException.
 */
package app.editor.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.FrameAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.example.gifeditormaker.fragment.FramesFragment$getImage$1", f = "FramesFragment.kt", l = {}, m = "invokeSuspend")
public final class FrameLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FrameFragment fragment;

    public FrameLoader(FrameFragment framesFragment, Continuation<? super FrameLoader> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = framesFragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FrameLoader loader = (FrameLoader) (Object) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);
        RecyclerView frameRecycler = this.fragment.rvFrames;
        Intrinsics.checkNotNull(frameRecycler);
        this.fragment.requireActivity();
        frameRecycler.setLayoutManager(new GridLayoutManager(this.fragment.requireActivity(), 3));
        // Only IOException is caught: a failed listing or open prints the trace and skips the
        // adapter, leaving the grid empty, while frames already inserted stay in the list.
        try {
            String[] list = this.fragment.requireActivity().getAssets().list("frame");
            Intrinsics.checkNotNull(list);
            int length = list.length;

            for (int i = 0; i < length; i++) {
                InputStream open = this.fragment.requireActivity().getAssets().open("frame/" + list[i]);
                Intrinsics.checkNotNullExpressionValue(open, "requireActivity().assets.open(\"frame/\" + files[i])");
                // decodeStream yields null for an image it cannot decode, and that null is still
                // inserted.
                Bitmap bitmap = BitmapFactory.decodeStream(open);
                open.close();
                ArrayList<Bitmap> frames = this.fragment.frames;
                Intrinsics.checkNotNull(frames);
                // Inserting at i keeps asset order and puts the new bitmaps ahead of any already
                // in frames; i never exceeds the size because each pass adds one.
                frames.add(i, bitmap);
            }
            frameRecycler = this.fragment.rvFrames;
            Intrinsics.checkNotNull(frameRecycler);
            ArrayList<Bitmap> frameList = this.fragment.frames;
            Intrinsics.checkNotNull(frameList);
            frameRecycler.setAdapter(new FrameAdapter(frameList, this.fragment));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FrameLoader(this.fragment, (Continuation) continuation);
    }
}
