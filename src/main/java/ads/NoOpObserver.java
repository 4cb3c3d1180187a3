package ads;

/**
 * onFailed does nothing, so load errors reported here are dropped.
 */
public final class NoOpObserver extends events.LoadListener {
    @Override
    public final void onFailed(o3.i_2 error) {
    }
}
