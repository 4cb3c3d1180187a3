/*
 * Delivers posted work on the main thread through one shared handler, and counts down the pending
 * posts of each Token that rides along as the message object. When a token's count reaches 0, the
 * token is taken out of the shared tokens map. For a token carried by two posts with count 2, the
 * first post leaves it at 1 and the second removes it from the map.
 */
package executor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

/**
 * Posts work to the main thread. A poster may pass a Token, kept in tokens under a key, as the
 * message's object; count tells how many of its posts are still pending, and the token is dropped
 * from tokens once none is.
 */
public final class MainHandler extends Handler {
    public static final MainHandler handler = new MainHandler();
    public static final HashMap<String, Token> tokens = new HashMap<>();

    private MainHandler() {
        // Binding to the main looper makes every message and callback posted here run on the main
        // thread.
        super(Looper.getMainLooper());
    }

    @Override
    public void dispatchMessage(Message msg) {
        Object messageObject = msg.obj;
        try {
            super.dispatchMessage(msg);
        } finally {
            if (messageObject instanceof Token) {
                // The map and the counts are changed under the tokens lock, since posters may
                // touch them from other threads.
                synchronized (tokens) {
                    Token token = (Token) messageObject;
                    token.count--;
                    if (token.count <= 0) {
                        // The token is removed by value, because its key is not known here; only
                        // the first entry holding it is removed.
                        tokens.values().remove(token);
                    }
                }
            }
        }
    }

    public static final class Token {
        /** Posts made with this token that have not run yet. */
        public int count;
    }
}
