package tsou.lib.activity;

import tsou.lib.base.BaseActivity;

/**
 * The settings screen (the menu's "more").
 */
public class MainSettingActivity extends BaseActivity {
}
