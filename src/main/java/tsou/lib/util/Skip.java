/*
 * Starts screens for a tapped channel or item. Channel lists go to ChannelListActivity with the
 * bean as an extra. Every content page goes to WebViewShow with a URL built from the server base,
 * a page name and an id. Each intent carries ExtraTitle, which BaseActivity turns into the window
 * title.
 */
package tsou.lib.util;

import android.content.Context;
import android.content.Intent;

import tsou.lib.activity.ChannelListActivity;
import tsou.lib.activity.WebViewShow;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.NetworkConstant;

/**
 * Opens the screen of a channel or an item.
 */
public class Skip {
    private final Context mContext;

    public Skip(Context context) {
        mContext = context;
    }

    /** The channel's list: its news, or its sub-channels. */
    public void skipToListActivity(ChannelBean bean) {
        // The whole bean travels as a Serializable extra, so ChannelListActivity can pick its list
        // from the bean's type and chid.
        mContext.startActivity(new Intent(mContext, ChannelListActivity.class)
                .putExtra("ExtraTitle", bean.getTitle())
                .putExtra(ChannelListActivity.EXTRA_CHANNEL, bean));
    }

    /** The channel's own page. */
    public void skipToContentActivity(String type, String typeId, ChannelBean bean) {
        showPage(bean.getTitle(), "Chan_Page?id=" + bean.getChid());
    }

    public void skipToNewsContentActivity(String id, String type, String typeId, String title,
            NewsListBean bean) {
        // The title comes from bean, but the id in the URL comes from the id argument.
        showPage(bean.getTitle(), "News_Page?id=" + id);
    }

    public void skipToCompanyContentActivity(String id, String type, String typeId, String title,
            NewsListBean bean, NewsListBean item) {
        showPage(bean.getTitle(), "Company_Page?id=" + id);
    }

    private void showPage(String title, String page) {
        // Builds the URL as the base followed by the page: a company page for c2 ends in
        // Company_Page?id=c2, as HomeTapsTest checks.
        mContext.startActivity(new Intent(mContext, WebViewShow.class)
                .putExtra("ExtraTitle", title)
                .putExtra("ExtraWebUrl", NetworkConstant.sPortServe() + page));
    }
}
