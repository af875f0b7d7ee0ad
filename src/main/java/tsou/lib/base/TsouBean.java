/*
 * Serializable, so beans can travel as intent extras, as a ChannelBean does through Skip.
 */
package tsou.lib.base;

import java.io.Serializable;

/**
 * Base of the beans that Gson reads from the server's JSON.
 */
public class TsouBean implements Serializable {
    protected String id;

    public String getId() {
        return id;
    }
}
