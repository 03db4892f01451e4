/*
 * Holds one dashboard entry's id, title and icon value, all set by the constructor.
 */
package dt.fieldman.dt.model;

public class DashBoard {
    public int id;
    public String title;
    public int icon;

    public DashBoard(int id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }
}
