// Stand-in for Google Mobile Ads (not served): the video options parcel, under the name the app calls.
package u3;

import o3.q_2;

public class h3_2 {
    public final boolean a;

    public h3_2(q_2 options) {
        this.a = options.a;
    }
}
