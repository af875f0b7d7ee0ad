/*
 * Generic list adapter that keeps its items in mData together with the channel type and typeid.
 * setData swaps all three at once and notifies the list. Count and item lookup read mData
 * directly, and an item's id is its position. Row taps are funnelled into onClick, which
 * subclasses override to act on the tapped position.
 */
package tsou.lib.base;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the items with the type and typeid of the channel they
 * belong to.
 */
public abstract class TsouAdapter<T> extends BaseAdapter implements AdapterView.OnItemClickListener {
    protected Context mContext;
    /**
     * Starts empty, so getCount is 0 before the first setData. setData replaces this reference
     * rather than copying the list.
     */
    protected List<T> mData = new ArrayList<T>();
    protected String mType = "";
    protected String mTypeID = "";

    public TsouAdapter(Context context) {
        mContext = context;
    }

    public TsouAdapter(Context context, List<T> data) {
        this(context);
        // The given list is kept as is, so later changes to it show after notifyDataSetChanged.
        mData = data;
    }

    public void setData(List<T> data, String type, String typeID) {
        mData = data;
        mType = type;
        mTypeID = typeID;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A tap on an item; the view's tag is the item's Integer position.
     */
    public void onClick(View view) {
    }

    /**
     * Hands a row tap to onClick on a view tagged with the row's position, since the row view
     * itself keeps its holder as tag.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A throwaway view carries the position: a tap on row 3 calls onClick with a view whose
        // tag is Integer 3.
        View tapped = new View(mContext);
        tapped.setTag(position);
        onClick(tapped);
    }
}
