package tsou.lib.config;

/**
 * Settings of this app.
 */
public class TsouConfig {
    /** This app's own id at the server: the home channels are the channels under it. */
    public static final String APP_CID = "1688";
    /** Grid cells of channel lists show the channel's title under its image. */
    public static final boolean LIST_HAS_COLUMN_TITLE = true;
    /** Height over width of a grid cell of a channel list. */
    public static final float BIAN_MIN_SCALE = 1.0f;
    /** The list types whose rows show the type's icon from TsouRescourse; none in this app. */
    public static final String[] LISTVIEW_HAS_ICON_TYPE_ARRAY = {};
    /** News rows alternate between two backgrounds... */
    public static final boolean LISTVIEW_HAS_DIFFERENT_BG = true;
    /** ...that cover the whole row, icon included. */
    public static final boolean LISTVIEW_HAS_BG_INCLUDE_ICON = true;
    /** Whether the search screen searches all channels; the menu's search sets it. */
    public static boolean IS_MENU_SEARCH_ALL = false;
}
