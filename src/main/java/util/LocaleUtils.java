package util;

public final class LocaleUtils {
    public static TextFormatter formatter;

    /**
     * Upper-cases the first letter, so "december" gives "December".
     */
    public static String capitalize(String text) {
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
