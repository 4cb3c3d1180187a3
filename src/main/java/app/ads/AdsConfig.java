/*
 * An Api.ApiOptions value with no fields, shared through AD_DISABLED, whose equals and hashCode
 * make every instance interchangeable.
 */
package app.ads;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class AdsConfig implements Api.ApiOptions {

    /**
     * Shared instance for callers that need an AdsConfig; any other instance compares equal to it.
     */
    public static final AdsConfig AD_DISABLED = new AdsConfig();

    /**
     * Hashes a fixed nine-entry array, so every instance returns the same value, which agrees with
     * equals treating all instances as equal.
     */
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

        // Each Objects.equal(null, null) is true, so any two AdsConfig instances are equal.
        return (Objects.equal(null, null) &&
                Objects.equal(null, null) &&
                Objects.equal(null, null) &&
                Objects.equal(null, null) &&
                Objects.equal(null, null));
    }
}
