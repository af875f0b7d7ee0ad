/*
 * Plain static fields, so the values last only as long as the process.
 */
package tsou.lib.base;

/**
 * State shared across the app: the signed-in user ("" when nobody is) and the chosen area.
 */
public class AppShareData {
    public static String userId = "";
    public static String area = "";
}
