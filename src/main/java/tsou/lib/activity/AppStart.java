/*
 * Records the screen width in StaticConstant.sWidth and derives scaleRate_W against a 640 px
 * design. It then opens MainHomeActivity and finishes, so Back does not come back here.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import tsou.lib.config.StaticConstant;

/**
 * The launcher: measures the screen, then opens the home screen.
 */
public class AppStart extends Activity {
    /** Screen width over the design width of 640 px, by which UIResize scales. */
    public static float scaleRate_W = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StaticConstant.sWidth = getResources().getDisplayMetrics().widthPixels;
        // The 640f literal keeps the division in float: a 720 px wide screen gives 720 / 640 =
        // 1.125.
        scaleRate_W = StaticConstant.sWidth / 640f;
        startActivity(new Intent(this, MainHomeActivity.class));
        finish();
    }
}
