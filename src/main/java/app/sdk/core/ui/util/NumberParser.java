package app.sdk.core.ui.util;

public final class NumberParser {

    /**
     * The text as an int, or the default when it is null or not a number.
     */
    public static int parseInt(String text, int defaultValue) {
        try {
            // parseInt(null) also throws NumberFormatException, so null gets the default.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
