package androidx.activity;

import app.listener.DataListener;

/**
 * The delayed first refresh of a weather view (16 WeatherDialView, 18 and 19 TemperatureLabel,
 * 20 TemperatureView, 21 WeatherConditionView).
 */
public final class d_2 implements Runnable {
    public final DataListener view;
    public final int n;

    public d_2(DataListener view, int n) {
        this.view = view;
        this.n = n;
    }

    @Override
    public void run() {
        view.refresh();
    }
}
