package settings;


/**
 * The colour picker's select listener of a colours screen: the touched swatch becomes the theme
 * colour.
 */
public final class ColorSelectListener implements ColorPickerView.OnColorSelectListener {
    public final ColorPage host;

    public ColorSelectListener(ColorPage host) {
        this.host = host;
    }

    @Override
    public void onColorSelected(String colorHex) {
        host.launcher.setThemeColor(colorHex);
    }
}
