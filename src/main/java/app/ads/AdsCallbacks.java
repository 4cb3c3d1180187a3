package app.ads;

/**
 * Client contract that adds a listener setter and release on top of l4.a_2.e_2.
 */
public interface AdsCallbacks extends l4.a_2.e_2 {

    void setListener(d5.f_2 listener);

    void release();
}
