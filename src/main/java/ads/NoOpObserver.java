package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * onAdFailedToLoad does nothing, so load errors reported here are dropped.
 */
public final class NoOpObserver extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }
}
