/*
 * Plain holder for a push notification's id, title and message text.
 */
package dt.fieldman.dt.model;

public class PushMessage {
    public PushMessage() {
    }

    public int id;
    public String title;
    public String message;
}
