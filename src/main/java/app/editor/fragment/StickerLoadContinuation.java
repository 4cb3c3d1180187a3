package app.editor.fragment;

/**
 * Holds the state needed to resume loadStickers.
 */
@d7.e_2(c = "com.example.gifeditormaker.fragment.StickerFragment", f = "StickerFragment.kt", l = 44, m = "getAllSticker")
public final class StickerLoadContinuation extends d7.c_2 {
    public StickerFragment stickerFragment;
    public Object result;
    public int labelBits;
    public final StickerFragment fragment;

    public StickerLoadContinuation(StickerFragment fragment, b7.d_2<? super StickerLoadContinuation> continuation) {
        super((b7.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object f(Object result) {
        // Stored so loadStickers can read the resumed value when it re-enters.
        this.result = result;
        // Flag the call as a resumption before re-entering the suspend function
        labelBits |= Integer.MIN_VALUE;
        return StickerFragment.loadStickers(fragment, this);
    }
}
