package tsou.zxing;

import android.os.Bundle;
import android.widget.TextView;

import tsou.lib.base.BaseActivity;

/**
 * Stand-in for the camera scanner screen: no camera is to be had here, so it only names itself.
 */
public class MipcaActivityCapture extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(tsou.activity.jiulongposhenghuoquan.R.string.scan);
        setContentView(text);
    }
}
