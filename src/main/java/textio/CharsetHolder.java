package textio;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The one charset LineReader accepts: its lines are plain ASCII text.
 */
public final class CharsetHolder {
    public static final Charset SUPPORTED = StandardCharsets.US_ASCII;
}
