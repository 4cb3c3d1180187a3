/*
 * Api.ApiOptions type with no fields, passed to the ads client builder.
 */
package app.ads;

import com.google.android.gms.common.api.Api;

public final class AdsOptions implements Api.ApiOptions {

    @Override
    public boolean equals(Object obj) {
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }

}
