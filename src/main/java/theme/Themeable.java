package theme;

/**
 * A view that shows today's date and reloads it on updateDate().
 */
public interface Themeable {
    void updateDate();
}
