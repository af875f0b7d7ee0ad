/*
 * TextView subclass with only the constructor for code; it adds nothing else.
 */
package tsou.widget;

import android.content.Context;
import android.widget.TextView;

public class XTextView extends TextView {
    public XTextView(Context context) {
        super(context);
    }
}
