/*
 * Builds a bare ListView for the ChannelBean passed in EXTRA_CHANNEL and fills it from the server
 * in the background. A NEWS channel gets a NewsListAdapter fed from News_List, and any other type
 * gets a ListColumnAdapter fed from Chan_List. Each load's callback hands the fetched list, with
 * the channel's type and typeid, to the adapter's setData, which refreshes the rows.
 */
package tsou.lib.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import tsou.adapter.ListColumnAdapter;
import tsou.adapter.NewsListAdapter;
import tsou.lib.base.BaseActivity;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.common.Async;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.ServersPort;

/**
 * A channel's list: the news of a NEWS channel, else the channel's sub-channels.
 */
public class ChannelListActivity extends BaseActivity {
    /** The ChannelBean to list. */
    public static final String EXTRA_CHANNEL = "ExtraChannel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be set, as Skip.skipToListActivity does, because the channel's type,
        // typeid and chid are all read below.
        final ChannelBean channel = (ChannelBean) getIntent().getSerializableExtra(EXTRA_CHANNEL);
        final ListView listView = new ListView(this);
        setContentView(listView);
        Async async = new Async(this);
        // The constant is on the left of equals, so a channel whose type is null falls to the
        // sub-channel branch.
        if (TypeConstant.NEWS.equals(channel.getType())) {
            final NewsListAdapter adapter = new NewsListAdapter(this);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(adapter);
            // The callback runs on the main thread. On FAILED, result.list is the empty list Async
            // starts with, so the list stays empty.
            async.<NewsListBean>taskList(ServersPort.getInstance().News_List(channel.getChid()),
                    new TypeToken<List<NewsListBean>>() {}.getType(),
                    (status, result, from) -> adapter.setData(result.list, channel.getType(),
                            channel.getTypeid()));
        } else {
            final ListColumnAdapter adapter = new ListColumnAdapter(this);
            listView.setAdapter(adapter);
            // Typeid ID_2 lays the channels out three to a row. Any other typeid is one channel a
            // row, so the ListView's own item clicks go to the adapter.
            if (TypeConstant.ID_2.equals(channel.getTypeid())) {
                // The grid's cells take their own taps.
                adapter.calc2(listView);
            } else {
                listView.setOnItemClickListener(adapter);
            }
            async.<ChannelBean>taskList(ServersPort.getInstance().Chan_List(channel.getChid()),
                    new TypeToken<List<ChannelBean>>() {}.getType(),
                    (status, result, from) -> adapter.setData(result.list, channel.getType(),
                            channel.getTypeid()));
        }
    }
}
