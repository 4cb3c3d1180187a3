package app.ads;

import com.google.android.gms.common.api.Api;

/**
 * Client contract that adds a listener setter and release on top of Api.Client.
 */
public interface AdsCallbacks extends Api.Client {

    void setListener(com.google.android.gms.signin.internal.zae listener);

    void release();
}
