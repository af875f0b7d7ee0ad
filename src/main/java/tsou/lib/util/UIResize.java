/*
 * Sets a view's layout width and height from design pixels times AppStart.scaleRate_W. The four
 * public methods all funnel into resize; they differ only in name, or in taking one side to make a
 * square.
 */
package tsou.lib.util;

import android.view.View;
import android.view.ViewGroup;

import tsou.lib.activity.AppStart;

/**
 * Sizes views in design px (the design is 640 px wide), scaled to the screen by
 * AppStart.scaleRate_W. The names tell the kind of parent the view sits in.
 */
public class UIResize {
    public static void setLinearResizeUINew2(View view, int width, int height) {
        resize(view, width, height);
    }

    public static void setRelativeResizeUINew2(View view, int width, int height) {
        resize(view, width, height);
    }

    public static void setRelativeResizeUINew3(View view, int width, int height) {
        resize(view, width, height);
    }

    /** A square of the given size. */
    public static void setRelativeResizeUINew(View view, int size) {
        resize(view, size, size);
    }

    private static void resize(View view, int width, int height) {
        // The view must already have layout params, from being added to a parent or inflated with
        // one, because those params are changed in place.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (width * AppStart.scaleRate_W);
        // Both sides use the width ratio, so proportions are kept: 100 x 50 on a 1.125 screen
        // becomes 112 x 56 once the casts truncate.
        params.height = (int) (height * AppStart.scaleRate_W);
        view.setLayoutParams(params);
    }
}
