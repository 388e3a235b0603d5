/*
 * Shows a list of CommentBean entries in a RecyclerView, one item_my_comment row per entry with a
 * star score, content, avatar, nickname and time description. The adapter keeps the list object
 * passed to its constructor, and setData and addData refill it in place before a full refresh.
 * Adapter positions therefore match list indexes one to one, with no head row. Only MyViewHolder
 * is created here; TitleHolder is a separate holder type with its own bound views.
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
import www.zldj.com.zldj.base.view.StarBarView;
import www.zldj.com.zldj.bean.CommentBean;
import www.zldj.com.zldj.bean.QDListBean;

public class WolfCenterCommentListAdapter extends RecyclerView.Adapter<WolfCenterCommentListAdapter.MyViewHolder> {

    private static final int HEAD = 0;
    private static final int DATA = 1;

    private Context mContext;
    private List<CommentBean> list;

    private LinearLayoutManager mLayoutManager;

    private List<String> photo;
    private BtnItemListener btnItemListener;


    public void setBtnItemListener(BtnItemListener btnItemListener) {
        this.btnItemListener = btnItemListener;
    }

    public WolfCenterCommentListAdapter(Context mContext, List<CommentBean> list) {
        this.mContext = mContext;
        this.list = list;
    }


    /**
     * viewType is ignored: every row uses the same layout and holder.
     */
    @Override
    public WolfCenterCommentListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_comment, parent, false);
        return new WolfCenterCommentListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WolfCenterCommentListAdapter.MyViewHolder holder, final int position) {
            final CommentBean commentBean = list.get(position);
            // A null score shows zero stars; otherwise the string is parsed, so "4.5" sets 4.5. A
            // non-numeric score makes Float.parseFloat throw NumberFormatException.
            holder.ratingBar.setStarRating(commentBean.getScore() == null ? 0 : Float.parseFloat(commentBean.getScore()));
            holder.tvContent.setText(commentBean.getContent());
            ImageUtils.loadHeader(mContext, commentBean.getAvatar(),  holder.ivHeadCommitItem);
            holder.tvUsername.setText(commentBean.getNickname());
            holder.tvTime.setText(commentBean.getCtime_desc());
    }

    /**
     * 设置数据
     */
    public void setData(List<CommentBean> data) {
        // Because list is the constructor's object, the caller's list is cleared and refilled too;
        // addData below does the same.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<CommentBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Equal to the comment count, since no placeholder row is added.
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rating_bar)
        StarBarView ratingBar;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.iv_head_commit_item)
        ImageView ivHeadCommitItem;

        @BindView(R.id.tv_username)
        TextView tvUsername;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds eight header views bound by ButterKnife on construction; the layout passed in must
     * contain every one of their ids.
     */
    public static class TitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_dw)
        TextView tvDw;
        @BindView(R.id.rb)
        StarBarView rb;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.tv_3)
        TextView tv3;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Callback type whose instance is stored by setBtnItemListener; it passes a position and a
     * QDListBean.ListBean.
     */
    public interface BtnItemListener {
        public void ItemListener(int position, QDListBean.ListBean bean);
    }
}
