// Stand-in for Google Mobile Ads (not served): the AdListener wrapper, under the name the app calls.
package u3;

/** Wraps the app's ad listener a. */
public class j3_2 {
    public final events.LoadListener a;

    public j3_2(events.LoadListener listener) {
        this.a = listener;
    }
}
