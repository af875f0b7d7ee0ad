package tsou.lib.activity;

import tsou.lib.base.BaseActivity;

/**
 * The search screen.
 */
public class MainSearchActivity extends BaseActivity {
}
