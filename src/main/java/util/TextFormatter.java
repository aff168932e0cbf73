package util;

/**
 * Placeholder type of the formatter fields that the views read into unused locals.
 */
public final class TextFormatter {
}
