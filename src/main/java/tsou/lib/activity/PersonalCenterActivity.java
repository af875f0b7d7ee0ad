package tsou.lib.activity;

import tsou.lib.base.BaseActivity;

/**
 * The signed-in user's personal centre.
 */
public class PersonalCenterActivity extends BaseActivity {
}
