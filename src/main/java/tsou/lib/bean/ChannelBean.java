/*
 * Channel record read by Gson from Chan_List. chid keys the channel's sub-lists and pages, type
 * chooses between a news list and a sub-channel list, and typeid chooses the list layout.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

/**
 * A channel: a column of the app, with its type and the typeid that picks its list style.
 */
public class ChannelBean extends TsouBean {
    private String chid;
    private String title;
    private String logo;
    private String type;
    private String typeid;

    public String getChid() {
        return chid;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getType() {
        return type;
    }

    public String getTypeid() {
        return typeid;
    }
}
