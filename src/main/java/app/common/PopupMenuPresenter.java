/*
 * Holds a menu model and the callback to notify about it, both null until assigned.
 */
package app.common;

import menu.MenuModel;
import menu.MenuPresenterCallback;

public class PopupMenuPresenter {
    public MenuModel menu;
    public MenuPresenterCallback callback;
}
