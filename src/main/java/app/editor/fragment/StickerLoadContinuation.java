/*
 * Carries the saved state of StickerFragment.loadStickers while it is suspended; on resumption,
 * invokeSuspend stores the outcome and calls loadStickers again with this object so the call picks
 * up where it stopped.
 */
package app.editor.fragment;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.example.gifeditormaker.fragment.StickerFragment", f = "StickerFragment.kt", l = 44, m = "getAllSticker")
public final class StickerLoadContinuation extends ContinuationImpl {
    public StickerFragment stickerFragment;
    /**
     * Value or failure the suspended step completed with, read by loadStickers on re-entry.
     */
    public Object result;
    public int labelBits;
    public final StickerFragment fragment;

    public StickerLoadContinuation(StickerFragment fragment, Continuation<? super StickerLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption before re-entering the suspend function
        labelBits |= Integer.MIN_VALUE;
        return fragment.loadStickers(this);
    }
}
