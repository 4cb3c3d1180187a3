package app.editor.fragment;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.example.gifeditormaker.fragment.BackgroundFragment", f = "BackgroundFragment.kt", l = {65}, m = "getBackground")
public final class GetBackgroundContinuation extends ContinuationImpl {
    public BackgroundFragment savedFragment;
    public Object result;
    public int label;
    public final BackgroundFragment fragment;

    // Keeps the fragment so a resumed call can re-enter BackgroundFragment.loadBackgrounds, passing
    // this same object as its state.
    public GetBackgroundContinuation(BackgroundFragment backgroundFragment, Continuation<? super GetBackgroundContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = backgroundFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.fragment.loadBackgrounds(this);
    }
}
