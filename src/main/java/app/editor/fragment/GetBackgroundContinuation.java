package app.editor.fragment;

@d7.e_2(c = "com.example.gifeditormaker.fragment.BackgroundFragment", f = "BackgroundFragment.kt", l = {65}, m = "getBackground")
public final class GetBackgroundContinuation extends d7.c_2 {
    public BackgroundFragment savedFragment;
    public Object result;
    public int label;
    public final BackgroundFragment fragment;

    // Keeps the fragment so a resumed call can re-enter BackgroundFragment.getBackground, passing
    // this same object as its state.
    public GetBackgroundContinuation(BackgroundFragment backgroundFragment, b7.d_2<? super GetBackgroundContinuation> continuation) {
        super((b7.d_2) continuation);
        this.fragment = backgroundFragment;
    }

    @Override
    public final Object f(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return BackgroundFragment.getBackground(this.fragment, this);
    }
}
