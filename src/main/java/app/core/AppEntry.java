package app.core;

/**
 * An app entry: packageName is its package name; e is set by callers that launch it by name
 * alone.
 */
public final class AppEntry {
    public String packageName;
    public boolean e;
}
