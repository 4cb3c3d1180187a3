package app.ads;

import java.util.Arrays;

import n4.k_2;

/**
 * Neither hashCode nor equals reads instance state, so every AdsConfig has the same hash code.
 */
public final class AdsConfig implements l4.a_2.c_2 {

    public static final AdsConfig AD_DISABLED = new AdsConfig();

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof AdsConfig))
            return false;

        // Only constant null arguments are compared, so the result never depends on obj.
        return (k_2.a(null, null) &&
                k_2.a(null, null) &&
                k_2.a(null, null) &&
                k_2.a(null, null) &&
                k_2.a(null, null));
    }
}
