/*
 * Runs each server list load as an AsyncTask. The background step fetches the URL through Protocol
 * and parses the body with Gson into the given list type. The main-thread step then reports
 * SUCCESS or FAILED, with the items, to the caller's listener. taskInitAD builds on taskList to
 * fill an advert banner before passing the same result on. mContext is used only to reach the
 * Protocol instance.
 */
package tsou.lib.common;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import luki.base.AppException;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.ServersPort;
import tsou.widget.MyADLayout;

/**
 * Loads the server's lists off the main thread and reports them on it.
 */
public class Async {
    public enum LoadedFrom {
        NETWORK
    }

    public interface TaskStatusListener<T> {
        void onResult(AsyncResult.ResultType status, T result, LoadedFrom from);
    }

    private final Context mContext;

    public Async(Context context) {
        mContext = context;
    }

    /**
     * Reads the JSON list at url as items of listType; a failed fetch reports FAILED with an
     * empty list.
     */
    public <T> void taskList(final String url, final Type listType,
            final TaskStatusListener<AsyncResult<T>> listener) {
        new AsyncTask<Void, Void, AsyncResult.ResultType>() {
            // A new result is made for each task and filled in the background. onPostExecute reads
            // it afterwards, so the listener always gets a non-null list.
            private final AsyncResult<T> result = new AsyncResult<T>();

            @Override
            protected AsyncResult.ResultType doInBackground(Void... params) {
                try {
                    List<T> list = new Gson().fromJson(
                            Protocol.getInstance(mContext).getJsonData(url), listType);
                    // Gson returns null for an empty body. In that case the list stays the empty
                    // one and the status is still SUCCESS.
                    if (list != null) {
                        result.list = list;
                    }
                    return AsyncResult.ResultType.SUCCESS;
                } catch (AppException e) {
                    return AsyncResult.ResultType.FAILED;
                }
            }

            @Override
            protected void onPostExecute(AsyncResult.ResultType status) {
                // onPostExecute runs on the main thread, so listeners may touch views.
                listener.onResult(status, result, LoadedFrom.NETWORK);
            }
        }.execute();
    }

    /** Loads the adverts at url (the app's adverts when null) into adLayout, then tells listener. */
    public void taskInitAD(final MyADLayout adLayout, String url,
            final TaskStatusListener<AsyncResult<ADBean>> listener) {
        Type listType = new TypeToken<List<ADBean>>() {}.getType();
        // A null url falls back to the app-wide Adv_List.
        taskList(url == null ? ServersPort.getInstance().Adv_List() : url, listType,
                new TaskStatusListener<AsyncResult<ADBean>>() {
                    @Override
                    public void onResult(AsyncResult.ResultType status, AsyncResult<ADBean> result,
                            LoadedFrom from) {
                        // The banner is filled before the caller's listener runs. On FAILED this
                        // passes an empty list, which MyADLayout.show ignores.
                        adLayout.setADs(result.list);
                        listener.onResult(status, result, from);
                    }
                });
    }
}
