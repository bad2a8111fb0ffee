/*
 * Reacts to an action provider's visibility change by marking the menu of the host's entry as
 * structurally changed and calling its onItemsChanged(true). Nothing happens while host is still
 * null.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener {
    public ViewWrapper host;
    public final ActionProvider actionProvider;

    public ActionProviderVisibilityListener(MenuItemWrapper menuItemWrapper, ActionProvider actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        ViewWrapper host = this.host;
        if (host != null) {
            MenuBuilder menuBuilder = ((MenuEntry) host.value).menu;
            menuBuilder.structureChanged = true;
            menuBuilder.onItemsChanged(true);
        }
    }
}
