package app.dial;

import app.listener.DataListener;

/**
 * The delayed first refresh of a weather view (WeatherDialView, TemperatureLabel,
 * TemperatureView, WeatherConditionView).
 */
public final class RefreshTask implements Runnable {
    public final DataListener view;

    public RefreshTask(DataListener view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.refresh();
    }
}
