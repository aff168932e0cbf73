package widget;

/**
 * A view that shows the battery state and reloads it on updateBatteryState().
 */
public interface DialWidget {
    void updateBatteryState();
}
