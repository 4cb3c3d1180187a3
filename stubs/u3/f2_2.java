// Stand-in for Google Mobile Ads (not served): the internal ad request builder, under the name the app calls.
package u3;

import java.util.HashSet;

/** d: the test device ids. */
public class f2_2 {
    public final HashSet<String> d = new HashSet<>();
}
