/*
 * Adapts a Toolbar to the AbstractActionBar contract by wrapping it in a ToolbarWidgetWrapper and
 * forwarding display, title and overflow calls to that wrapper. Menu content comes from the
 * Window.Callback. invalidateOptionsMenu schedules menuUpdater for the toolbar's next animation
 * frame, and menuUpdater clears the menu and asks the callback to create and prepare it. The first
 * time a menu is requested, ensureMenu installs the two inner callback classes on the toolbar, so
 * panel open, close and submenu events reach that same Window.Callback. onDestroy removes a
 * pending menuUpdater so it cannot run after teardown.
 */
package actionbar;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.WindowCallbackWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;

public final class ToolbarActionBar extends AbstractActionBar {
    /**
     * Wraps the Toolbar given to the constructor; most action-bar calls here are delegated to it.
     */
    public final ToolbarWidgetWrapper decorToolbar;
    public final Window.Callback windowCallback;
    /**
     * Holds the last visibility seen by dispatchMenuVisibilityChanged, so a repeated value is
     * dropped.
     */
    public boolean menuVisible;
    /**
     * Set by ensureMenu after the menu callbacks are installed, so they are installed only once.
     */
    public boolean menuInitialized;
    public final NoOpTabListener tabListener;
    /**
     * Notified in list order each time dispatchMenuVisibilityChanged sees a real change.
     */
    public final ArrayList<AbstractActionBar.MenuVisibilityListener> menuListeners = new ArrayList<>();
    /**
     * Rebuilds the options menu from scratch. If onCreatePanelMenu or onPreparePanel returns
     * false, the menu is cleared again, so a menu that was refused or half built is never shown.
     */
    public final Runnable menuUpdater = new Runnable() {
        @Override
        public final void run() {
            ToolbarActionBar toolbarActionbar = ToolbarActionBar.this;
            Window.Callback windowCallback = toolbarActionbar.windowCallback;
            Menu menu = toolbarActionbar.ensureMenu();
            // Only a MenuBuilder can suspend item-change notifications; any other Menu is rebuilt
            // with notifications left on.
            MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
            if (menuBuilder != null) {
                // The finally block pairs this call with startDispatchingItemsChanged() even when a window callback throws.
                menuBuilder.stopDispatchingItemsChanged();
            }
            try {
                menu.clear();
                if (!windowCallback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) || !windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                    menu.clear();
                }
            } finally {
                if (menuBuilder != null) {
                    menuBuilder.startDispatchingItemsChanged();
                }
            }
        }
    };
    public boolean windowFocused;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, WindowCallbackWrapper windowCallback) {
        // Each toolbar item click goes to windowCallback.onMenuItemSelected as an options-panel
        // selection.
        Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return ToolbarActionBar.this.windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
            }
        };

        // Calling getClass() throws NullPointerException at once for a null toolbar, and the same
        // is done for windowCallback below, before any field is set.
        toolbar.getClass();
        this.decorToolbar = new ToolbarWidgetWrapper(toolbar, false);

        windowCallback.getClass();
        this.windowCallback = windowCallback;
        ToolbarWidgetWrapper decor = this.decorToolbar;
        decor.setWindowCallback(windowCallback);
        toolbar.setOnMenuItemClickListener(menuItemClickListener);
        decor.setWindowTitle(title);
        this.tabListener = new NoOpTabListener();
    }

    @Override
    public final boolean closeOptionsMenu() {
        return this.decorToolbar.hideOverflowMenu();
    }

    @Override
    public final boolean collapseActionView() {
        // Returns true only when an expanded action view existed and was collapsed.
        ToolbarWidgetWrapper decor = this.decorToolbar;
        if (decor.hasExpandedActionView()) {
            decor.collapseActionView();
            return true;
        }
        return false;
    }

    @Override
    public final void dispatchMenuVisibilityChanged(boolean visible) {
        // A call with the unchanged value returns without notifying, so listeners see only
        // transitions.
        if (visible == this.menuVisible) {
            return;
        }
        this.menuVisible = visible;
        int count = this.menuListeners.size();
        for (int i = 0; i < count; i++) {
            this.menuListeners.get(i).onMenuVisibilityChanged();
        }
    }

    @Override
    public final int getDisplayOptions() {
        return this.decorToolbar.getDisplayOptions();
    }

    @Override
    public final Context getContext() {
        return this.decorToolbar.getContext();
    }

    @Override
    public final boolean invalidateOptionsMenu() {
        ToolbarWidgetWrapper decor = this.decorToolbar;
        // Removing a pending menuUpdater before posting it again merges several invalidations in
        // one frame into a single rebuild; the method always returns true.
        Toolbar toolbar = (Toolbar) decor.getViewGroup();
        Runnable runnable = this.menuUpdater;
        toolbar.removeCallbacks(runnable);
        Toolbar toolbar2 = (Toolbar) decor.getViewGroup();
        ViewCompat.postOnAnimation(toolbar2, runnable);
        return true;
    }

    @Override
    public final void onConfigurationChanged() {
    }

    @Override
    public final void onDestroy() {
        // Drops a rebuild that invalidateOptionsMenu posted but that has not run yet.
        this.decorToolbar.getViewGroup().removeCallbacks(this.menuUpdater);
    }

    @Override
    public final boolean onKeyShortcut(int keyCode, KeyEvent keyEvent) {
        Menu menu = ensureMenu();
        // When the wrapper has no menu, the shortcut is reported as not handled.
        if (menu != null) {
            // Numeric keyboards use the alphabetic shortcuts only when they are not QWERTY.
            menu.setQwertyMode(KeyCharacterMap.load(keyEvent != null ? keyEvent.getDeviceId() : KeyCharacterMap.VIRTUAL_KEYBOARD).getKeyboardType() != KeyCharacterMap.NUMERIC);
            return menu.performShortcut(keyCode, keyEvent, 0);
        }
        return false;
    }

    @Override
    public final boolean onMenuKeyEvent(KeyEvent keyEvent) {
        // The menu opens on key release (ACTION_UP). Every menu key event
        // is reported as consumed.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            openOptionsMenu();
            return true;
        }
        return true;
    }

    @Override
    public final boolean openOptionsMenu() {
        return this.decorToolbar.showOverflowMenu();
    }

    /**
     * No-op: the default home-as-up setting is not kept by this class.
     */
    @Override
    public final void setDefaultDisplayHomeAsUpEnabled(boolean enabled) {
    }

    @Override
    public final void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        ToolbarWidgetWrapper decor = this.decorToolbar;
        // Clears the DISPLAY_HOME_AS_UP bit (0x4) and sets it again only when showHomeAsUp is
        // true, leaving other options alone; for example, options 0x0C with false become 0x08.
        decor.setDisplayOptions((decor.getDisplayOptions() & ~ActionBar.DISPLAY_HOME_AS_UP) | (showHomeAsUp ? ActionBar.DISPLAY_HOME_AS_UP : 0));
    }

    @Override
    public final void setShowHideAnimationEnabled(boolean enabled) {
    }

    @Override
    public final void setHomeButtonEnabled(boolean enabled) {
    }

    @Override
    public final void setWindowTitle(CharSequence title) {
        this.decorToolbar.setWindowTitle(title);
    }

    /**
     * Installs the presenter and menu callbacks on the toolbar on the first call only, then
     * returns the wrapper's current menu; menuUpdater and onKeyShortcut go through here before
     * touching the menu.
     */
    public final Menu ensureMenu() {
        if (!this.menuInitialized) {
            SubMenuCallback subMenuCallback = new SubMenuCallback();
            MenuPresenterCallback menuPresenterCallback = new MenuPresenterCallback();
            ToolbarWidgetWrapper decor = this.decorToolbar;
            Toolbar toolbar = (Toolbar) decor.getViewGroup();
            toolbar.setMenuCallbacks(subMenuCallback, menuPresenterCallback);
            this.menuInitialized = true;
        }
        ToolbarWidgetWrapper decor = this.decorToolbar;
        return decor.getMenu();
    }

    /**
     * Forwards presenter events to windowCallback under the support action-bar feature id.
     */
    public final class SubMenuCallback implements MenuPresenter.Callback {
        /**
         * Guards against reentry: if dismissing the popups leads back into onCloseMenu, the nested
         * call returns at once, so onPanelClosed is sent only once per close.
         */
        public boolean closing;

        @Override
        public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
            if (closing) {
                return;
            }
            closing = true;
            ToolbarActionBar toolbarActionbar = ToolbarActionBar.this;
            toolbarActionbar.decorToolbar.dismissPopupMenus();
            Window.Callback windowCallback = toolbarActionbar.windowCallback;
            windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
            closing = false;
        }

        @Override
        public final boolean onOpenSubMenu(MenuBuilder subMenu) {
            ToolbarActionBar toolbarActionbar = ToolbarActionBar.this;
            toolbarActionbar.windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, subMenu);
            // Returning true reports the submenu open as handled.
            return true;
        }
    }

    /**
     * Item clicks are already routed through the toolbar's click listener, so onMenuItemSelected
     * reports nothing handled here.
     */
    public final class MenuPresenterCallback implements MenuBuilder.Callback {
        @Override
        public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
            return false;
        }

        @Override
        public final void onMenuModeChange(MenuBuilder menu) {
            ToolbarActionBar toolbarActionbar = ToolbarActionBar.this;
            // When decorToolbar.isOverflowMenuShowing() is true, the panel is reported closed. Otherwise it is
            // reported opened only if the callback prepares it.
            if (toolbarActionbar.decorToolbar.isOverflowMenuShowing()) {
                Window.Callback windowCallback = toolbarActionbar.windowCallback;
                windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
            } else if (toolbarActionbar.windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                Window.Callback windowCallback = toolbarActionbar.windowCallback;
                windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
            }
        }
    }

    /**
     * Empty TabSelectionListener held in tabListener; it adds no behavior.
     */
    public final class NoOpTabListener implements ActionBarEvents.TabSelectionListener {
    }
}
