/*
 * Extends the list item with tel and address, which Gson fills from the JSON fields of the same
 * names.
 */
package tsou.lib.bean;

/**
 * A company (or advert) item, with its phone and address.
 */
public class ImageListBean extends NewsListBean {
    private String tel;
    private String address;

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }
}
