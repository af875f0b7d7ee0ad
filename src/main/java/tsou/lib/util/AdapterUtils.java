/*
 * Scales a design-pixel height: rate 1.125 and 200 px give 225.
 */
package tsou.lib.util;

public class AdapterUtils {
    /** A height of px design pixels on a screen scaled by rate. */
    public static float getImageHeight(float rate, int px) {
        return rate * px;
    }
}
