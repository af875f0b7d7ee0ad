/*
 * Common parent of the screens: it sets the window title from ExtraTitle, which every intent built
 * by Skip carries.
 */
package tsou.lib.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * A screen titled with the Extra "ExtraTitle" when one is given.
 */
public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("ExtraTitle");
        if (title != null) {
            setTitle(title);
        }
    }
}
