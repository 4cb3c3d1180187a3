package ads;

/**
 * onEvent does nothing, so events sent to this callback have no effect.
 */
public final class NoOpCallback extends events.Controller.Callback {
    @Override
    public final void onEvent() {
    }
}
