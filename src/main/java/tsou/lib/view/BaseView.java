/*
 * Base for screen views built in code. The constructor calls initView, adds the mContainer that
 * initView must set, and starts loading the channels under TsouConfig.APP_CID. When that load
 * succeeds, the result goes to onDataAttached on the main thread. Failed loads are dropped, and
 * exceptions thrown by onDataAttached are logged rather than crashing. The helpers let subclasses
 * inflate layouts and start activities through the host context.
 */
package tsou.lib.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.config.TsouConfig;
import tsou.lib.util.ServersPort;

/**
 * A screen's view: shows the mContainer that initView builds, then loads the app's home
 * channels and hands them to onDataAttached.
 */
public abstract class BaseView extends FrameLayout {
    protected Context mContext;
    protected View mContainer;
    protected Async mCommonAsyncTask;

    public BaseView(Context context) {
        super(context);
        mContext = context;
        mCommonAsyncTask = new Async(context);
        // Called from this constructor, so it runs before the subclass's own field initialisers.
        // It must set mContainer before addView on the next line.
        initView();
        addView(mContainer);
        mCommonAsyncTask.taskList(ServersPort.getInstance().Chan_List(TsouConfig.APP_CID),
                new TypeToken<List<ChannelBean>>() {}.getType(),
                new Async.TaskStatusListener<AsyncResult<ChannelBean>>() {
                    @Override
                    public void onResult(AsyncResult.ResultType status,
                            AsyncResult<ChannelBean> result, Async.LoadedFrom from) {
                        // A FAILED load leaves the screen exactly as initView built it.
                        if (status != AsyncResult.ResultType.SUCCESS) {
                            return;
                        }
                        try {
                            onDataAttached(result);
                        } catch (Exception e) {
                            Log.e("BaseView", "home channels", e);
                        }
                    }
                });
    }

    protected abstract void initView();

    protected abstract void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception;

    public View inflate(int layout, ViewGroup root) {
        return LayoutInflater.from(mContext).inflate(layout, root);
    }

    public void startActivity(Intent intent) {
        mContext.startActivity(intent);
    }

    /**
     * Casts the context, so this works only when the view was created with an Activity.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }
}
