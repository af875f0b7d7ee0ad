/*
 * Checks the home screen of MainHomeActivity as filled from the server data: each test starts the
 * app with startApp of ServerTest and finds views under the section ids item0 to item4. The second
 * test changes AppShareData.area and the tsou.server property, and the @Before of ServerTest sets
 * both back for the next test. The third test runs its own StubServer with short data in a
 * temporary folder.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tsou.activity.jiulongposhenghuoquan.R;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.ImageListBean;
import tsou.server.StubServer;
import tsou.view.OtherView;
import tsou.widget.MyADLayout;

public class HomeTest extends ServerTest {
    /**
     * JUnit makes this folder before each test and deletes it afterwards, so the server.json
     * written into it never outlives its test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void startShowsHomeFilledFromServer() {
        MainHomeActivity activity = startApp();
        GridView channels = grid(activity, R.id.item0);
        assertEquals(6, channels.getAdapter().getCount());
        assertEquals("购物", ((ChannelBean) channels.getAdapter().getItem(5)).getTitle());
        // The logo drawable is set only after a background load, so it is polled rather than read
        // at once.
        ImageView logo = channels.getChildAt(0).findViewById(zmj.view.R.id.item_image);
        waitUntil(() -> logo.getDrawable() != null);
        assertEquals("老街火锅", ((ImageListBean) grid(activity, R.id.item1).getAdapter().getItem(0)).getTitle());
        GridView companies = grid(activity, R.id.item2);
        // The company grid fills later than the channel grid, so its three row views are awaited
        // before any are read.
        waitUntil(() -> companies.getChildCount() == 3);
        View row = companies.getChildAt(0);
        assertEquals("杨家坪家电维修", text(row, zmj.view.R.id.item_title));
        assertEquals(" 023-68100005", text(row, zmj.view.R.id.item_tel));
        assertEquals(" 杨家坪西郊路5号", text(row, zmj.view.R.id.item_address));
        Gallery gallery = (Gallery) ((ViewGroup) activity.findViewById(R.id.item4)).getChildAt(0);
        assertEquals("洪崖洞", text(gallery.getSelectedView(), zmj.view.R.id.title));

        MyADLayout banner = activity.findViewById(R.id.adlayout);
        LinearLayout points = banner.getADPointLayout();
        assertEquals(4, points.getChildCount());
        assertEquals(Color.WHITE, ((ColorDrawable) points.getChildAt(0).getBackground()).getColor());
        // Idling the main looper for three seconds of Robolectric's clock runs the banner's timed
        // step, after which the second point is expected to be white.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Color.WHITE, ((ColorDrawable) points.getChildAt(1).getBackground()).getColor());
    }

    @Test
    public void emptyAnswerClearsListAndFailedFetchKeepsIt() throws Exception {
        MainHomeActivity activity = startApp();
        OtherView home = (OtherView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // getinfo4 asks with AppShareData.area; "yjp" gives two items, while an area with no
        // matches gives an empty answer that must replace the old items.
        AppShareData.area = "yjp";
        home.getinfo4();
        assertEquals(2, list(home, "list4").size());
        AppShareData.area = "nowhere";
        home.getinfo4();
        assertTrue(list(home, "list4").isEmpty());

        // With the server address on port 1 of the loopback address the fetch is expected to fail,
        // and list2 must keep the three items it got at start.
        System.setProperty("tsou.server", "http://127.0.0.1:1/");
        home.getinfo2();
        assertEquals(3, list(home, "list2").size());
    }

    @Test
    public void shortAnswersShowWhatThereIs() throws Exception {
        File dir = temp.newFolder();
        Files.write(new File(dir, "server.json").toPath(), ("{\"channels\": [{\"chid\": \"1\", \"parent\": \"1688\", \"logo\": \"\"}],"
                + " \"companies\": [{\"iid\": \"c1\", \"chid\": \"105754\", \"logo\": \"\"}],"
                + " \"adverts\": [{\"id\": \"a1\", \"logo\": \"\"}]}").getBytes(StandardCharsets.UTF_8));
        String server = "http://127.0.0.1:" + StubServer.start(dir, 0).getAddress().getPort() + "/";
        System.setProperty("tsou.server", server);
        MainHomeActivity activity = startApp();
        assertEquals(1, grid(activity, R.id.item0).getAdapter().getCount());
        assertEquals(1, grid(activity, R.id.item1).getAdapter().getCount());
        assertEquals(0, grid(activity, R.id.item2).getAdapter().getCount());
        assertEquals(0, ((Gallery) ((ViewGroup) activity.findViewById(R.id.item4)).getChildAt(0)).getCount());
        // With this data a tap on shop_item1 starts nothing, while shop_item4 opens the web page
        // of advert a1: the server address plus Adv_Page?id=a1, in the extra ExtraWebUrl.
        activity.findViewById(R.id.shop_item1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.shop_item4).performClick();
        assertEquals(server + "Adv_Page?id=a1", shadowOf(activity).getNextStartedActivity().getStringExtra("ExtraWebUrl"));
    }

    /**
     * Every section holds its own gv_normal grid, so the search starts at the section; a search
     * from the activity would return only the first grid it finds.
     */
    private static GridView grid(MainHomeActivity activity, int section) {
        return activity.findViewById(section).findViewById(R.id.gv_normal);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * getDeclaredField finds only fields declared on OtherView itself and throws
     * NoSuchFieldException for any other name; setAccessible lets a private field be read, and the
     * cast checks no element type.
     */
    @SuppressWarnings("unchecked")
    private static List<ImageListBean> list(OtherView home, String name) throws Exception {
        Field field = OtherView.class.getDeclaredField(name);
        field.setAccessible(true);
        return (List<ImageListBean>) field.get(home);
    }
}
