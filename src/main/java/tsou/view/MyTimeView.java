/*
 * TextView subclass with only the constructor for code; it adds nothing else.
 */
package tsou.view;

import android.content.Context;
import android.widget.TextView;

public class MyTimeView extends TextView {
    public MyTimeView(Context context) {
        super(context);
    }
}
