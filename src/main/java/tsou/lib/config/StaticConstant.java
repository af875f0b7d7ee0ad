/*
 * Mutable static fields shared between screens. sWidth is 0 until AppStart runs, and the search
 * fields start empty.
 */
package tsou.lib.config;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Values shared at run time.
 */
public class StaticConstant {
    /** Screen width in px, set by AppStart. */
    public static int sWidth;
    /** The side menu's avatar and user name. */
    public static ImageView currentImageLogo;
    public static TextView currentUser;
    /** The channel and type the search screen searches in. */
    public static String searchChid = "";
    public static String searchType = "";
}
