package util;

/**
 * A screen that handles the back key itself.
 */
public interface EventHandler {
    boolean handleEvent();
}
