/*
 * List item read by Gson from a News_List answer. Fields are filled by name from the JSON, and any
 * field the answer lacks stays null. regtime and des are kept exactly as the server's strings.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

/**
 * An item of a channel's list: iid is the item's own id, chid its channel's.
 */
public class NewsListBean extends TsouBean {
    private String chid;
    private String iid;
    private String title;
    private String logo;
    private String regtime;
    private String des;

    public String getChid() {
        return chid;
    }

    public String getIid() {
        return iid;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getRegtime() {
        return regtime;
    }

    public String getDes() {
        return des;
    }
}
