/*
 * One advert as Gson fills it; logo is the image path that MyADLayout loads through XImageView.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

/**
 * An advert of the banner.
 */
public class ADBean extends TsouBean {
    private String title;
    private String logo;

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }
}
