/*
 * Drawable ids that the lists read by setting: row icons by typeid, empty here, and the two
 * alternating row backgrounds used when TsouConfig.LISTVIEW_HAS_DIFFERENT_BG is set.
 */
package tsou.lib.config;

import tsou.activity.jiulongposhenghuoquan.R;

/**
 * Drawables that the lists pick by setting.
 */
public class TsouRescourse {
    public static class drawable {
        /** Icons by typeid for the types in TsouConfig.LISTVIEW_HAS_ICON_TYPE_ARRAY. */
        public static final int[] ICON_ARRAY = {};
        public static final int LIST_VIEW_EVEN_BG = R.drawable.list_even_bg;
        public static final int LIST_VIEW_ODD_BG = R.drawable.list_odd_bg;
    }
}
