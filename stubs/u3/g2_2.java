// Stand-in for Google Mobile Ads (not served): the internal ad request, under the name the app calls.
package u3;

import java.util.HashSet;

public class g2_2 {
    public final HashSet<String> d;

    public g2_2(f2_2 builder) {
        this.d = new HashSet<>(builder.d);
    }
}
