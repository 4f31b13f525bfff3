package unnamed;

import androidx.appcompat.widget.ActionMenuPresenter;

public class ActionMenuCallbackWrapper implements MenuCallback {
    final ActionMenuPresenter presenter;

    public ActionMenuCallbackWrapper(ActionMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public boolean onOpenSubMenu(AppMenu subMenu) {
        // A null sub menu is refused at once; any other must be an AppSubMenu, or the cast throws.
        if (subMenu == null) return false;

        // Remember the id of the item that opened the sub menu.
        presenter.l = ((AppSubMenu) subMenu).getItem().getItemId();
        MenuCallback cb = presenter.a();
        return cb != null && cb.onOpenSubMenu(subMenu);
    }

    @Override
    public void onCloseMenu(AppMenu menu, boolean allMenusAreClosing) {
        if (menu instanceof AppSubMenu) {
            AppSubMenu subMenu = (AppSubMenu) menu;
            // A closing sub menu first closes its root menu; then the outer callback is told.
            subMenu.getRootMenu().close(false);
        }
        MenuCallback cb = presenter.a();
        if (cb != null) {
            cb.onCloseMenu(menu, allMenusAreClosing);
        }
    }
}
