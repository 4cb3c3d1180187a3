package app.ads;

/**
 * equals and hashCode both throw NullPointerException, including when used in hash-based
 * collections.
 */
public final class AdsOptions implements l4.a_2.c_2 {

    @Override
    public boolean equals(Object obj) {
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }

}
