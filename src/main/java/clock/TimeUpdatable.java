package clock;

/**
 * A view that shows the time and reloads it on updateTime().
 */
public interface TimeUpdatable {
    void updateTime();
}
