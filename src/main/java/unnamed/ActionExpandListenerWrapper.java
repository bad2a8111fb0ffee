/*
 * Adapts a MenuItem.OnActionExpandListener so its delegate gets items passed through
 * MenuItemWrapper.wrapMenuItem instead of the raw MenuItem, returning the delegate's boolean
 * unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItem.OnActionExpandListener delegate;
    public final MenuItemWrapper menuItemWrapper;

    public ActionExpandListenerWrapper(MenuItemWrapper wrapper, MenuItem.OnActionExpandListener onActionExpandListener) {
        this.menuItemWrapper = wrapper;
        this.delegate = onActionExpandListener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        // Both callbacks wrap the item before forwarding, so the delegate only sees wrapped items.
        return this.delegate.onMenuItemActionCollapse(this.menuItemWrapper.wrapMenuItem(menuItem));
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return this.delegate.onMenuItemActionExpand(this.menuItemWrapper.wrapMenuItem(menuItem));
    }
}
