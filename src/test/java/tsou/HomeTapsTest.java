/*
 * Robolectric tests built on ServerTest's startApp that tap views on the home screen and side
 * menu. Each test checks the intent a tap starts through ShadowActivity. Started intents are read
 * in order with getNextStartedActivity, so each assertion must follow the tap it belongs to.
 * assertPage rebuilds the expected page URL from the same tsou.server property the app reads.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import tsou.activity.jiulongposhenghuoquan.R;
import tsou.lib.activity.ChannelListActivity;
import tsou.lib.activity.LoadOrRegister;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.activity.MainSearchActivity;
import tsou.lib.activity.MainSettingActivity;
import tsou.lib.activity.PersonalCenterActivity;
import tsou.lib.activity.WebViewShow;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.zxing.MipcaActivityCapture;
import zmj.view.LeftSliderLayout;

public class HomeTapsTest extends ServerTest {
    @Test
    public void tapsOpenChannelCompanyAndAdvertPages() {
        MainHomeActivity activity = startApp();
        ShadowActivity shadow = shadowOf(activity);
        // The third cell of the item0 grid must open ChannelListActivity with channel 105753 as
        // its extra.
        grid(activity, R.id.item0).getChildAt(2).performClick();
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(ChannelListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("105753", ((ChannelBean) intent.getSerializableExtra(ChannelListActivity.EXTRA_CHANNEL)).getChid());

        // A cell of the item1 grid opens a company page in WebViewShow rather than a channel list.
        grid(activity, R.id.item1).getChildAt(1).performClick();
        assertPage(shadow.getNextStartedActivity(), "Company_Page?id=c2");
        GridView companies = grid(activity, R.id.item2);
        // The item2 grid fills from a background load, so the test waits for its three cells
        // before tapping the last one.
        waitUntil(() -> companies.getChildCount() == 3);
        companies.getChildAt(2).performClick();
        assertPage(shadow.getNextStartedActivity(), "Company_Page?id=c7");
        // The gallery is the first child of the item4 section; its selected view must open company
        // c9.
        Gallery gallery = (Gallery) ((ViewGroup) activity.findViewById(R.id.item4)).getChildAt(0);
        gallery.getSelectedView().performClick();
        assertPage(shadow.getNextStartedActivity(), "Company_Page?id=c9");
        // shop_item1 is an advert, so its page is an Adv_Page rather than a Company_Page.
        activity.findViewById(R.id.shop_item1).performClick();
        assertPage(shadow.getNextStartedActivity(), "Adv_Page?id=a4");
    }

    @Test
    public void sideMenuSlidesOpenAndOpensItsScreens() {
        MainHomeActivity activity = startApp();
        ShadowActivity shadow = shadowOf(activity);
        LeftSliderLayout slider = activity.findViewById(R.id.main_slider_layout);
        activity.findViewById(R.id.open_menu).performClick();
        // Idling the main looper for one second lets the slide finish before the open state and
        // the last child's positive translation are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(slider.isOpen());
        assertTrue(slider.getChildAt(slider.getChildCount() - 1).getTranslationX() > 0);
        // Tapping home closes the menu.
        activity.findViewById(R.id.home).performClick();
        assertFalse(slider.isOpen());

        activity.findViewById(R.id.open_menu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // map must reopen MainHomeActivity with Extra "map", which that activity turns into its
        // map view.
        activity.findViewById(R.id.map).performClick();
        Intent map = shadow.getNextStartedActivity();
        assertEquals(MainHomeActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("map", map.getStringExtra("Extra"));

        // These start as the opposite of the expected values, so the later asserts show that the
        // menu's search set IS_MENU_SEARCH_ALL and cleared searchChid.
        TsouConfig.IS_MENU_SEARCH_ALL = false;
        StaticConstant.searchChid = "105751";
        activity.findViewById(R.id.search).performClick();
        assertEquals(MainSearchActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(TsouConfig.IS_MENU_SEARCH_ALL);
        assertEquals("", StaticConstant.searchChid);

        // personal must start LoadOrRegister for a result with request code 0.
        activity.findViewById(R.id.personal).performClick();
        ShadowActivity.IntentForResult signIn = shadow.getNextStartedActivityForResult();
        assertEquals(LoadOrRegister.class.getName(), signIn.intent.getComponent().getClassName());
        assertEquals(0, signIn.requestCode);
        activity.findViewById(R.id.more).performClick();
        assertEquals(MainSettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // open_menu works as a toggle: one tap opens the menu and the next closes it, with no
        // idling between them.
        activity.findViewById(R.id.open_menu).performClick();
        assertTrue(slider.isOpen());
        activity.findViewById(R.id.open_menu).performClick();
        assertFalse(slider.isOpen());
    }

    @Test
    public void avatarOpensPersonalCentreOnlyWhenLoggedIn() {
        MainHomeActivity activity = startApp();
        ShadowActivity shadow = shadowOf(activity);
        // The first tap, made before the test sets userId, must ask for sign-in with
        // LoadOrRegister.TASK_HOME as the Extra.
        activity.findViewById(R.id.left_logo).performClick();
        ShadowActivity.IntentForResult signIn = shadow.getNextStartedActivityForResult();
        assertEquals(LoadOrRegister.class.getName(), signIn.intent.getComponent().getClassName());
        assertEquals(LoadOrRegister.TASK_HOME, signIn.intent.getStringExtra("Extra"));

        // With a user id set, the same tap must open the personal centre titled with the
        // my_material string.
        AppShareData.userId = "u1";
        activity.findViewById(R.id.left_logo).performClick();
        Intent personal = shadow.getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), personal.getComponent().getClassName());
        assertEquals(activity.getString(R.string.my_material), personal.getStringExtra("ExtraTitle"));
        // The avatar's id comes from zmj.view's R. The test waits until an image has been loaded
        // into that view.
        ImageView avatar = activity.findViewById(zmj.view.R.id.img_user_logo);
        waitUntil(() -> avatar.getDrawable() != null);
    }

    @Test
    public void scanOpensScanner() {
        MainHomeActivity activity = startApp();
        // scan must start MipcaActivityCapture.
        activity.findViewById(R.id.scan).performClick();
        assertEquals(MipcaActivityCapture.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each home section holds its grid under the gv_normal id, so looking inside the section first
     * picks the right grid.
     */
    private static GridView grid(MainHomeActivity activity, int section) {
        return activity.findViewById(section).findViewById(R.id.gv_normal);
    }

    private static void assertPage(Intent intent, String page) {
        assertEquals(WebViewShow.class.getName(), intent.getComponent().getClassName());
        // The expected URL is the tsou.server property followed by the page, the same base Skip
        // takes from NetworkConstant.
        assertEquals(System.getProperty("tsou.server") + page, intent.getStringExtra("ExtraWebUrl"));
    }
}
