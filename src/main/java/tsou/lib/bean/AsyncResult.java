/*
 * Carries a load's items. list starts empty and stays empty when a load fails.
 */
package tsou.lib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The items a background load brought.
 */
public class AsyncResult<T> {
    public enum ResultType {
        SUCCESS, FAILED
    }

    public List<T> list = new ArrayList<T>();
}
