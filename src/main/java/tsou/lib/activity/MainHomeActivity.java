/*
 * Shows the home OtherView, or, when the Extra "map" is set, a single TextView holding the map
 * string. The side menu's map item reopens this activity with that extra, as HomeTapsTest checks.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import tsou.activity.jiulongposhenghuoquan.R;
import tsou.view.OtherView;

/**
 * The home screen, or with Extra "map" the map. No map service is to be had here: the map is a
 * plain stand-in that only names itself.
 */
public class MainHomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("map".equals(getIntent().getStringExtra("Extra"))) {
            TextView map = new TextView(this);
            map.setText(R.string.map);
            setContentView(map);
        } else {
            setContentView(new OtherView(this));
        }
    }
}
