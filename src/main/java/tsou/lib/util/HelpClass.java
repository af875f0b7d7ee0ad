/*
 * Small null-tolerant string helpers.
 */
package tsou.lib.util;

/**
 * String tests.
 */
public class HelpClass {
    /** Whether str equals one of the values. */
    public static boolean isEqual(String str, String... values) {
        for (String value : values) {
            // equals is called on each value, so a null str gives false rather than throwing.
            if (value.equals(str)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(String str) {
        // Both null and "" count as empty; whitespace does not.
        return str == null || str.length() == 0;
    }
}
