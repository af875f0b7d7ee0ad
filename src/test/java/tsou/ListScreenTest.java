/*
 * Checks the three kinds of ChannelListActivity that home channel cells open: a grid with three
 * channels a row, a plain row list and a news list. openList taps a cell on the home screen,
 * builds the list activity from the Intent that the tap started and waits for its rows. rows and
 * text then read the views that are shown.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import tsou.activity.jiulongposhenghuoquan.R;
import tsou.lib.activity.ChannelListActivity;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.bean.ChannelBean;

public class ListScreenTest extends ServerTest {
    @Test
    public void gridListShowsThreeChannelsARowAndOpensTheTappedCell() {
        ChannelListActivity list = openList(2, 3);
        ListView rows = rows(list);
        assertEquals(3, rows.getAdapter().getCount());
        View last = rows.getChildAt(2);
        // In the last row only the first of the three image slots is visible; the unused slots are
        // INVISIBLE, not GONE, so they still take their space in the row.
        assertEquals(View.VISIBLE, last.findViewById(R.id.imageViewList).getVisibility());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.imageViewList1).getVisibility());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.imageViewList2).getVisibility());
        // The third cell of the second row is the sixth channel when rows hold three each; the
        // started Intent carries that ChannelBean under EXTRA_CHANNEL.
        rows.getChildAt(1).findViewById(R.id.imageViewList2).performClick();
        Intent cell = shadowOf(list).getNextStartedActivity();
        assertEquals("飞机", ((ChannelBean) cell.getSerializableExtra(ChannelListActivity.EXTRA_CHANNEL)).getTitle());
    }

    @Test
    public void rowListShowsChannelAndOpensItsPage() {
        ChannelListActivity list = openList(3, 2);
        ListView rows = rows(list);
        assertEquals("天气", text(rows.getChildAt(0), R.id.list_item_title));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.logo).getVisibility());
        // A row tap opens a web page whose address is the tsou.server base plus Chan_Page?id= and
        // the channel's id, passed as ExtraWebUrl.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(System.getProperty("tsou.server") + "Chan_Page?id=105812", page.getStringExtra("ExtraWebUrl"));
    }

    @Test
    public void newsListShowsTimeCollapsesEmptyLogoAndOpensNews() {
        ChannelListActivity list = openList(0, 2);
        ListView rows = rows(list);
        assertEquals("杨家坪步行街改造完成", text(rows.getChildAt(0), R.id.news_item_title));
        assertEquals(" 2026-12-01 08:30:00", text(rows.getChildAt(0), R.id.news_item_time));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.linear_news_item_image).getVisibility());
        // Row 1's view, whose image was collapsed, is passed back as the reused view for item 0,
        // which has an image: the adapter must make the image visible again and give it back a
        // nonzero width, not keep the collapsed state.
        View reused = rows.getAdapter().getView(0, rows.getChildAt(1), rows).findViewById(R.id.linear_news_item_image);
        assertEquals(View.VISIBLE, reused.getVisibility());
        assertNotEquals(0, reused.getLayoutParams().width);
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(System.getProperty("tsou.server") + "News_Page?id=n2", page.getStringExtra("ExtraWebUrl"));
    }

    /** Taps home channel cell on the started app and opens the list screen it asks for. */
    private ChannelListActivity openList(int cell, int rowCount) {
        // setup runs the activity through create, start and resume; cell is the position in the
        // home channel grid and rowCount is the number of row views to wait for.
        MainHomeActivity home = startApp();
        ((ViewGroup) home.findViewById(R.id.item0).findViewById(R.id.gv_normal)).getChildAt(cell).performClick();
        ChannelListActivity list = Robolectric.buildActivity(ChannelListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitUntil(() -> rows(list).getChildCount() == rowCount);
        return list;
    }

    private static ListView rows(ChannelListActivity list) {
        return (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
