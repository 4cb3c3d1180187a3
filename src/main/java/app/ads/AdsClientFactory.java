/*
 * Defines the Api.AbstractClientBuilder that pairs SignInClientImpl clients with AdsOptions, so a
 * GoogleApiClient can ask it for a client. Its one method receives the context, looper, client
 * settings, options and both connection callbacks.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class AdsClientFactory extends Api.AbstractClientBuilder<SignInClientImpl, AdsOptions> {

    @Override
    public SignInClientImpl buildClient(Context context, Looper looper,
                          ClientSettings settings,
                          AdsOptions options,
                          GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                          GoogleApiClient.OnConnectionFailedListener failedListener) {
        throw null;
    }
}
