package tsou.lib.activity;

import tsou.lib.base.BaseActivity;

/**
 * Stand-in for the sign-in screen: no sign-in service is to be had here, so it signs nobody in.
 */
public class LoadOrRegister extends BaseActivity {
    /** Extra "Extra": the sign-in was asked for from the home screen. */
    public static final String TASK_HOME = "home";
}
