/*
 * ScrollView subclass with only the constructor used when inflating from XML.
 */
package tsou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewExtend extends ScrollView {
    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
