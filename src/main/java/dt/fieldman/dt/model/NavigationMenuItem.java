/*
 * Navigation menu entry: numeric id, label text and an int icon resource.
 */
package dt.fieldman.dt.model;

public class NavigationMenuItem {

    public int Id;
    public String menuText;
    public int icon;

    public NavigationMenuItem(int id, String menuText, int icon) {
        this.Id = id;
        this.menuText = menuText;
        this.icon = icon;
    }
}
