package actionbar;

/**
 * Listener types of the action bar.
 */
public final class ActionBarEvents {

    /**
     * Told about tab selection; ToolbarActionBar keeps one that does nothing.
     */
    public interface TabSelectionListener {
    }
}
