/*
 * Singleton that builds list URLs by appending an endpoint and query to
 * NetworkConstant.sPortServe(). Ids are appended exactly as given, with no encoding.
 */
package tsou.lib.util;

import tsou.lib.config.NetworkConstant;

/**
 * The server's list URLs.
 */
public class ServersPort {
    private static final ServersPort INSTANCE = new ServersPort();

    public static ServersPort getInstance() {
        return INSTANCE;
    }

    /** The channels under a channel; under TsouConfig.APP_CID are the home channels. */
    public String Chan_List(String id) {
        return NetworkConstant.sPortServe() + "Chan_List?id=" + id;
    }

    public String News_List(String chid) {
        return NetworkConstant.sPortServe() + "News_List?id=" + chid;
    }

    /** At most size companies of a channel. */
    public String Company_List(String chid, int size) {
        // Company_List("105753", 3) gives the base followed by Company_List?id=105753&size=3.
        return NetworkConstant.sPortServe() + "Company_List?id=" + chid + "&size=" + size;
    }

    public String Adv_List() {
        return NetworkConstant.sPortServe() + "Adv_List";
    }
}
