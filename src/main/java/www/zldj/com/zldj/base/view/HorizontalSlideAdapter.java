/*
 * Supplies the rows of the sliding card list from a list of CardBean, showing each card's account
 * and a line of server and phase names. Rows are reused through a ViewHolder stored as the view's
 * tag. Each bind resets the row's slide and sets fresh click listeners that capture that row and
 * its bean. A tap on the content opens the edit screen unless the row is open, and the delete
 * label closes the row and leaves removal to whoever listens on EventBus.
 */
package www.zldj.com.zldj.base.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.simple.eventbus.EventBus;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.activity.EditWolfCardActivity;
import www.zldj.com.zldj.bean.CardBean;

/**
 * The cards of HorizontalSlideDeleteListView. Tapping a card opens EditWolfCardActivity with the
 * extra "cardBean"; its delete button posts the card on EventBus with the tag "delete".
 */
public class HorizontalSlideAdapter extends BaseAdapter {
    private Context mContext;
    private List<CardBean> list;

    public HorizontalSlideAdapter(Context context, List<CardBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CardBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_slide_card, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A reused row may still be slid open.
        convertView.scrollTo(0, 0);
        // Final copies let the listeners below reach this row and bean; since the listeners are
        // replaced on every bind, a recycled row never acts on its old bean.
        final View row = convertView;
        final CardBean bean = list.get(position);
        holder.tvAccount.setText(bean.getAccount());
        // With no server name only the phase name shows; otherwise both are joined by two spaces,
        // so server S and phase P give "S  P".
        holder.tvInfo.setText(bean.getServer_name() == null ? bean.getPhase_name() : bean.getServer_name() + "  " + bean.getPhase_name());
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on an open row only closes it.
                if (row.getScrollX() != 0) {
                    row.scrollTo(0, 0);
                    return;
                }
                Intent intent = new Intent(mContext, EditWolfCardActivity.class);
                // This compiles only because CardBean is Serializable or Parcelable, the types
                // putExtra accepts for an object.
                intent.putExtra("cardBean", bean);
                mContext.startActivity(intent);
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row.scrollTo(0, 0);
                // The row is closed before posting, and the adapter does not remove the bean
                // itself; the list changes only if a subscriber for the "delete" tag changes it
                // and refreshes.
                EventBus.getDefault().post(bean, "delete");
            }
        });
        return convertView;
    }

    /**
     * Holds the four views of item_slide_card so getView looks them up only when a row is first
     * inflated.
     */
    static class ViewHolder {
        View content;
        TextView tvAccount;
        TextView tvInfo;
        TextView tvDelete;

        ViewHolder(View view) {
            content = view.findViewById(R.id.ll_card_content);
            tvAccount = view.findViewById(R.id.tv_card_account);
            tvInfo = view.findViewById(R.id.tv_card_info);
            tvDelete = view.findViewById(R.id.tv_card_delete);
        }
    }
}
