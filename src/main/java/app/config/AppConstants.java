/*
 * Keeps one app-wide string, appName, in a static field that any class may reassign.
 */
package app.config;

public final class AppConstants {
    public static String appName;
}
