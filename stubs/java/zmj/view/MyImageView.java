package zmj.view;

import android.content.Context;
import android.util.AttributeSet;

import tsou.widget.XImageView;

/**
 * Stand-in for the outside library zmj.view's MyImageView: an XImageView under its name.
 */
public class MyImageView extends XImageView {
    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
