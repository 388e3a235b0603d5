/*
 * Binds a list of QDListBean.ListBean entries to a RecyclerView whose first row is a head view and
 * whose other rows show player, server, mode, phase, price and innings details with an action
 * button. setData and addData refill the list with an empty placeholder bean at index 0, so each
 * data bean sits at the adapter position matching its list index. The head gets full size only
 * while the list holds nothing beyond that placeholder. Button taps go to the listener set by
 * setBtnItemListener, if one is set.
 */
package www.zldj.com.zldj.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import wss.www.ycode.cn.rxandroidlib.utils.ImageUtils;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.bean.QDListBean;
import www.zldj.com.zldj.constant.SP_AppStatus;

public class QDListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns HEAD for position 0 and DATA for every other position.
     */
    private static final int HEAD = 0;
    private static final int DATA = 1;

    private Context mContext;
    /**
     * This is the constructor's list object itself, so setData and addData change the caller's
     * list; after either call, index 0 holds the placeholder.
     */
    private List<QDListBean.ListBean> list;

    private LinearLayoutManager mLayoutManager;

    private List<String> photo;
    private BtnItemListener btnItemListener;


    public void setBtnItemListener(BtnItemListener btnItemListener) {
        this.btnItemListener = btnItemListener;
    }

    public QDListAdapter(Context mContext, List<QDListBean.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEAD : DATA;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case HEAD:
                View view = LayoutInflater.from(mContext).inflate(R.layout.qd_head, parent, false);
                holder = new TitleHolder(view);
                break;

            case DATA:
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.item_list_qd, parent, false);
                holder = new MyViewHolder(view2);
                break;

            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        switch (type) {

            // With three beans passed to setData the list size is 4 and the head collapses; with
            // none it is 1 and the head fills the view.
            case HEAD:
                // The head is only shown while the list holds nothing but the placeholder item
                if (list.size() > 1) {
                    ((TitleHolder) holder).setVisibility(false);
                } else {
                    ((TitleHolder) holder).setVisibility(true);
                }
                break;
            case DATA:
                // Position indexes the list directly; the placeholder at 0 is never read here
                // because position 0 is HEAD.
                final QDListBean.ListBean listBean = list.get(position);
                if (listBean != null) {
                    ((MyViewHolder) holder).tvUserName.setText(listBean.getPlayer().getNickname());
                    ImageUtils.loadHeader(mContext, listBean.getPlayer().getAvatar(), ((MyViewHolder) holder).ivUserHead);

                    ((MyViewHolder) holder).tvInnings.setText(listBean.getInnings() + "局");
                    ((MyViewHolder) holder).tvPrice.setText(listBean.getAmount() + "");
                    ((MyViewHolder) holder).tvDaqu.setText(listBean.getServer_name());
                    ((MyViewHolder) holder).tvPaiwei.setText(listBean.getMode_name());
                    ((MyViewHolder) holder).tvPhaseName.setText(listBean.getPhase_name());
                    ImageUtils.loadHeader(mContext, listBean.getPhase_icon(), ((MyViewHolder) holder).ivPhaseImage);
                    ((MyViewHolder) holder).ivBtnQd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is read at click time, so one set after binding still
                            // gets the click. Position and listBean are the values captured at
                            // bind time, so the first real bean reports position 1.
                            if (QDListAdapter.this.btnItemListener != null) {
                                QDListAdapter.this.btnItemListener.ItemListener(position, listBean);
                            }
                        }
                    });

                    // Every branch below sets both the badge visibility and the button image, so a
                    // recycled row keeps nothing from its previous bean. A coacherid equal to the
                    // id from SP_AppStatus.getUserId takes precedence over the nocare check.
                    if (listBean.getCoacherid().equals(SP_AppStatus.getUserId())) {
                        ((MyViewHolder) holder).img_icon.setVisibility(View.VISIBLE);
                        ((MyViewHolder) holder).img_icon.setImageResource(R.mipmap.icon_zs);
                        ((MyViewHolder) holder).ivBtnQd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_jie));
                    } else {
                        // Only the exact string "1" picks the icon_bjsf badge and the icon_qd2
                        // button; anything else hides the badge.
                        if (listBean.getNocare().equals("1")) {
                            ((MyViewHolder) holder).img_icon.setVisibility(View.VISIBLE);
                            ((MyViewHolder) holder).img_icon.setImageResource(R.mipmap.icon_bjsf);
                            ((MyViewHolder) holder).ivBtnQd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_qd2));
                        } else {
                            ((MyViewHolder) holder).img_icon.setVisibility(View.GONE);
                            ((MyViewHolder) holder).ivBtnQd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_qd));
                        }
                    }
                }
                break;
            default:
                break;
        }

    }


    /**
     * 设置数据
     */
    public void setData(List<QDListBean.ListBean> data) {
        // Clearing first leaves exactly data plus the placeholder, which is inserted at 0 to take
        // the head's position before one full refresh.
        list.clear();
        list.addAll(data);
        list.add(0, new QDListBean.ListBean());
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole contents as setData does, with the placeholder at index 0 for the head row.
     */
    public void addData(List<QDListBean.ListBean> data) {
        list.clear();
        list.addAll(data);
        list.add(0, new QDListBean.ListBean());
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Counts the placeholder, so after setData with n beans this returns n + 1.
        return list.size();
    }

    /**
     * Holder for data rows; ButterKnife fills its ten fields from the item_list_qd view on
     * construction.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_phase_image)
        ImageView ivPhaseImage;

        @BindView(R.id.tv_phase_name)
        TextView tvPhaseName;


        @BindView(R.id.iv_user_head)
        ImageView ivUserHead;

        @BindView(R.id.tv_user_name)
        TextView tvUserName;

        @BindView(R.id.tv_daqu)
        TextView tvDaqu;

        @BindView(R.id.tv_paiwei)
        TextView tvPaiwei;


        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_innings)
        TextView tvInnings;

        @BindView(R.id.iv_btn_qd)
        ImageView ivBtnQd;

        @BindView(R.id.img_icon)
        ImageView img_icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Visible means MATCH_PARENT in both directions; hidden means GONE with zero width and
         * height, so the row takes no space. setLayoutParams applies the edited params, and the
         * cast relies on the view having been inflated against the RecyclerView parent.
         */
        public void setVisibility(boolean isVisible) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView
                    .getLayoutParams();
            if (isVisible) {
                param.height = ViewGroup.LayoutParams.MATCH_PARENT;
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }

    }

    /**
     * Receives the adapter position, counting the head row, and the tapped row's bean.
     */
    public interface BtnItemListener {
        public void ItemListener(int position, QDListBean.ListBean bean);
    }
}
