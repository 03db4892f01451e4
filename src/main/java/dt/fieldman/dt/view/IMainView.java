/*
 * Receives NavigationMenuItem entries for the drawer menu, and a logout request.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.NavigationMenuItem;

import java.util.List;

public interface IMainView extends IBaseView {
    void populateDrawerMenu(List<NavigationMenuItem> menuItems);

    void logout();

}
