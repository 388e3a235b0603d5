package wss.www.ycode.cn.rxandroidlib.BaseAdapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Taps on the rows of a CommonAdapter. position is the index of o in the adapter's data.
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T o, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T o, int position);
}
