package util;

/**
 * The payload of a widget event: the widget it names ("BATTERY", "CALENDER", "CLOCK").
 */
public final class WidgetEvent {
    public String widget;

    public WidgetEvent withWidget(String widget) {
        this.widget = widget;
        return this;
    }
}
