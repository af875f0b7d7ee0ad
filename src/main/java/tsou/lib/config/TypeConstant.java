/*
 * String constants compared with a channel's type and typeid; ChannelListActivity checks NEWS and
 * ID_2.
 */
package tsou.lib.config;

/**
 * Channel types, and the typeids of channel lists.
 */
public class TypeConstant {
    /** One channel a row. */
    public static final String ID_1 = "1";
    /** Three channels a row, as a grid. */
    public static final String ID_2 = "2";
    public static final String NEWS = "news";
    public static final String COMPANY = "company";
}
