/*
 * Shows a comment list with a rating header in a RecyclerView: position 0 is always the header row
 * and every later position is a comment row. The header reads the logged-in user from MyApp, not
 * from the list, so setData puts an empty CommentBean at index 0. That keeps list indices equal to
 * adapter positions and lets getItemCount count the header. addData only appends, so setData must
 * run first for that slot to exist. Both holders fill their view fields through ButterKnife.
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
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.base.view.StarBarView;
import www.zldj.com.zldj.bean.CommentBean;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.bean.QDListBean;

public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LinearLayoutManager mLayoutManager;
    private Context mContext;
    private List<String> photo;
    /**
     * Held by reference from the constructor, so setData clears and refills the caller's own list;
     * index 0 is the header slot once setData has run.
     */
    private List<CommentBean> list;

    private static final int HEAD = 0;
    private static final int DATA = 1;

    public CommentListAdapter(Context context, List<CommentBean> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setBtnItemListener(BtnItemListener btnItemListener) {
        this.btnItemListener = btnItemListener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEAD : DATA;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields HEAD or DATA, so one of the two cases always sets holder.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case HEAD:
                // Passing parent with false gives the row the parent's layout params without
                // attaching it; RecyclerView adds the row itself.
                view = LayoutInflater.from(mContext).inflate(R.layout.comment_head, parent, false);
                holder = new TitleHolder(view);
                break;
            case DATA:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_my_comment, parent, false);
                holder = new MyViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case HEAD:
                // The header ignores list.get(0) and draws from the logged-in user, so the empty
                // placeholder there is never read.
                LoginBean bean = MyApp.getInstance().getLoginBean();
                ((TitleHolder) holder).tvUserName.setText(bean.getNickname());
                ImageUtils.loadHeader(mContext, bean.getAvatar(), ((TitleHolder) holder).imageView);
                // Sex values '1' and '-1' pick the two icons; any other value sets nothing,
                // leaving whatever image the layout or a recycled header already had.
                if ("1".equals(bean.getSex())) {
                    ((TitleHolder) holder).ivSex.setImageResource(R.mipmap.icon_sex_nan);
                } else if ("-1".equals(bean.getSex())) {
                    ((TitleHolder) holder).ivSex.setImageResource(R.mipmap.icon_sex_nv);
                }
                ((TitleHolder) holder).tvDw.setText("认证段位：" + bean.getPhase_desc());
                ((TitleHolder) holder).rb.setStarRating(bean.getScore() == null ? 0 : Float.parseFloat(bean.getScore()));
                ((TitleHolder) holder).tv1.setText("效率：" + bean.getEfficiency());
                ((TitleHolder) holder).tv2.setText("服务：" + bean.getServices());
                ((TitleHolder) holder).tv3.setText("态度：" + bean.getAttitude());
                break;
            case DATA:
                // Position counts the header, so position 1 reads list index 1, the first real
                // comment once setData has inserted the placeholder. A score such as "4.5" becomes
                // 4.5 stars, null becomes 0, and a non-numeric score throws NumberFormatException.
                CommentBean commentBean = list.get(position);
                ((MyViewHolder) holder).ratingBar.setStarRating(commentBean.getScore() != null ? Float.parseFloat(commentBean.getScore()) : 0);
                ((MyViewHolder) holder).tvContent.setText(commentBean.getContent());

                ImageUtils.loadHeader(mContext, commentBean.getAvatar(), ((MyViewHolder) holder).ivHeadCommitItem);
                ((MyViewHolder) holder).tvUsername.setText(commentBean.getNickname());
                ((MyViewHolder) holder).tvTime.setText(commentBean.getCtime_desc());

                break;
        }

    }

    public void setData(List<CommentBean> list) {
        // Example: a page of 3 comments leaves list as [placeholder, c1, c2, c3], so getItemCount
        // returns 4 and positions 1 to 3 show the comments.
        this.list.clear();
        this.list.addAll(list);
        this.list.add(0, new CommentBean());
        notifyDataSetChanged();
    }

    /**
     * Appends a further page after the comments shown; the header placeholder set by setData stays
     * at index 0.
     */
    public void addData(List<CommentBean> list) {
        this.list.addAll(list);
        // Rebinds every row, the header included, rather than notifying only the appended range.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Includes the placeholder, so an empty page after setData still gives 1 and the header
        // still shows.
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rating_bar)
        StarBarView ratingBar;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_head_commit_item)
        ImageView ivHeadCommitItem;
        @BindView(R.id.tv_username)
        TextView tvUsername;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife resolves CommentListAdapter$MyViewHolder_ViewBinder here, whose binding
            // assigns the fields above directly; they must not be private for that to compile.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_dw)
        TextView tvDw;
        @BindView(R.id.rb)
        StarBarView rb;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.tv_3)
        TextView tv3;
        @BindView(R.id.imageView)
        ImageView imageView;

        public TitleHolder(View itemView) {
            super(itemView);
            // Binds through CommentListAdapter$TitleHolder_ViewBinder, in the same way as
            // MyViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Stored by setBtnItemListener and null until then.
     */
    private BtnItemListener btnItemListener;

    public interface BtnItemListener {
        void ItemListener(int type, QDListBean.ListBean bean);
    }
}
