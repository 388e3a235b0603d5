/*
 * Shows a list of strings in a ListView, one plain TextView per row built in code without a layout
 * file. The field holds the caller's list itself, so changes to it show after
 * notifyDataSetChanged.
 */
package www.zldj.com.zldj.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The notices of the coach's first page, one line of text per row.
 */
public class ConticeAdapter extends BaseAdapter {
    private List<String> data;
    private Context mContext;

    public ConticeAdapter(List<String> data, Context context) {
        this.data = data;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A new row is styled once: 8 dp padding converted to pixels (16 px at a density of 2), 14
        // sp text and an opaque dark grey; a recycled row keeps that styling and only gets new
        // text.
        if (convertView == null) {
            textView = new TextView(mContext);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(0xFF333333);
        } else {
            textView = (TextView) convertView;
        }
        textView.setText(data.get(position));
        return textView;
    }
}
