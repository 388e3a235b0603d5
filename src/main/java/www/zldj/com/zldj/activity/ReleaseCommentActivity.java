/*
 * A screen where the player rates the coach of a finished order and can send a written comment.
 * Setup reads the order id from the intent, shows a prompt dialog unless the "isEnable" extra
 * equals "finish", and makes two requests to the same order-detail endpoint. detail() fills the
 * coach header, orderBean and the match list shown by MyAdapter. getOrderInfo() fills mXuQiuBean,
 * which both the coach-order button and the submit button need. Submitting copies the three
 * star-bar values into fields and then calls comment(), which posts the review and on success
 * moves to the order detail screen.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ImageUtils;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.base.view.MyListView;
import www.zldj.com.zldj.base.view.StarBarView;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.JuShuBean;
import www.zldj.com.zldj.bean.OrderBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.DialogUtils;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

public class ReleaseCommentActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.tv_has_order)
    TextView tvHasOrder;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.btn_opt_order)
    TextView btnOptOrder;
    @BindView(R.id.rb1)
    StarBarView rb1;
    @BindView(R.id.rb2)
    StarBarView rb2;
    @BindView(R.id.rb3)
    StarBarView rb3;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_no_comment)
    Button btnNoComment;
    @BindView(R.id.btn_release_comment1)
    Button btnReleaseComment;
    /**
     * Order id from the intent's "id" extra; both fetches use it, and a successful comment passes
     * it on.
     */
    private String mOrderID;
    /**
     * Set only by getOrderInfo; it supplies the coach user id for the order button and the product
     * id for the comment request.
     */
    private OrderBean mXuQiuBean;
    /**
     * Match rows from the latest successful detail() response; MyAdapter reads it directly, so it
     * must be filled before the adapter is set.
     */
    private List<JuShuBean> lists = new ArrayList<>();
    /**
     * Set by detail() before the adapter is created; the adapter's last row reads its paid amount.
     */
    private OrderBean orderBean;
    /**
     * String forms of the three star ratings, filled on submit just before comment() reads them.
     */
    private String strrb1, strrb2, strrb3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_comment;
    }

    @Override
    protected void onInitView() {
        mOrderID = getIntent().getStringExtra("id");
        Log.e("===", "mOrderID--" + mOrderID);

        // The dialog appears when "isEnable" is missing or holds any value other than "finish";
        // both of its callbacks do nothing here.
        if (getIntent().getStringExtra("isEnable") == null || !"finish".equals(getIntent().getStringExtra("isEnable"))) {
            DialogUtils.showSureDialog(mContext, "游戏已经结束啦，快对战狼进行评价吧", "好的", new DialogUtils.OnClickYesListener() {
                @Override
                public void yesListener() {

                }

                @Override
                public void noListener() {

                }
            });
        }
        // detail() fills the match list and orderBean, which the adapter needs.
        detail(mOrderID);
    }

    @Override
    protected void onInitData() {
        // Fetches the same order endpoint again; this response goes to mXuQiuBean and setUI rather
        // than to the list.
        getOrderInfo(mOrderID);
    }

    /**
     * Fills mXuQiuBean only when the response has code 0. A failed request is told in a toast; the
     * field stays null until a good response arrives, and the buttons that read it wait for it.
     */
    private void getOrderInfo(String mOrderID) {
        // The returned instance is discarded; the call comes before the static getApiService
        // lookup.
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService()
                        .getOrderetail(SP_AppStatus.getKeyToken(), mOrderID, "2", MacUtils.getMac(mContext), version)
                        .map(json -> GsonUtils.fromJson(json, OrderBean.class))
                , new Subscriber<BaseBean<OrderBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(mContext, "获取订单信息失败");
                    }

                    @Override
                    public void onNext(BaseBean<OrderBean> b) {
                        // A null response or a non-zero code leaves mXuQiuBean and the header
                        // unchanged.
                        if (b != null && b.getCode() == 0) {
                            mXuQiuBean = b.getData();
                            setUI();
                        }
                    }
                });
    }

    /**
     * Refills the header from the coach data, as detail() does, and also sets rank, order count
     * and score. Sex "1" sets the male icon, "-1" the female icon, and any other value leaves the
     * icon as it was.
     */
    private void setUI() {
        ImageUtils.loadHeader(mContext, mXuQiuBean.getCoacher().getAvatar(), ivHead);
        tvUserName.setText(mXuQiuBean.getCoacher().getNickname());
        if ("1".equals(mXuQiuBean.getCoacher().getSex())) {
            ivSex.setImageResource(R.mipmap.icon_sex_nan);
        } else if ("-1".equals(mXuQiuBean.getCoacher().getSex())) {
            ivSex.setImageResource(R.mipmap.icon_sex_nv);
        }
        tvDw.setText("认证段位：" + mXuQiuBean.getCoacher().getPhase_desc());
        tvHasOrder.setText("已接" + mXuQiuBean.getCoacher().getOrders() + "单");
        tvScore.setText("综合评价" + mXuQiuBean.getCoacher().getScore() + "分");
    }

    /**
     * One handler serves all six bound views. Clicks on rb1 to rb3 match no case in the switch, so
     * they do nothing here.
     */
    @OnClick({R.id.btn_opt_order, R.id.rb1, R.id.rb2, R.id.rb3, R.id.btn_no_comment, R.id.btn_release_comment1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_opt_order:
                // Reads mXuQiuBean, so it does nothing until getOrderInfo has succeeded.
                if (mXuQiuBean == null) {
                    break;
                }
                Intent intent1 = new Intent(mContext, TsOrderActivity.class);
                intent1.putExtra("id", mXuQiuBean.getCoacher().getUserid());
                startActivity(intent1);
                break;
            // Sends no request; it opens the home screen and closes this one.
            case R.id.btn_no_comment://不评论
                Intent intent = new Intent(mContext, HomeActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_release_comment1://发布评论
                // Like the order button, it does nothing until getOrderInfo has succeeded.
                if (mXuQiuBean == null) {
                    break;
                }
                // The three ratings are kept in fields because comment() reads them rather than
                // taking them as arguments. With no star on any bar there is no rating to send.
                strrb1 = rb1.getStarRating() + "";
                strrb2 = rb2.getStarRating() + "";
                strrb3 = rb3.getStarRating() + "";
                // A rating is sent if any one bar is non-zero. For example, 0, 0 and 4 on the
                // three bars sends all three values, zeros included.
                if (rb1.getStarRating() == 0 && rb2.getStarRating() == 0 && rb3.getStarRating() == 0) {
                    ToastUtil.showLong(mContext, "没有添加评价");
                } else {
                    // The comment goes to the order's product id, not to mOrderID.
                    comment(mXuQiuBean.getProductid());
                }
                break;
        }
    }

    /**
     * Sends the trimmed comment text and the ratings in the order strrb3, strrb1, strrb2. The
     * order of the API parameters decides which bar fills which field, so both sides must stay
     * aligned.
     */
    private void comment(String productid) {
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService()
                        .comments(SP_AppStatus.getKeyToken(), productid, etContent.getText().toString().trim() + "", strrb3, strrb1, strrb2, "2", MacUtils.getMac(mContext), version)
                        .map(json -> GsonUtils.fromJson(json, OrderBean.class))
                , new Subscriber<BaseBean<OrderBean>>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The screen stays open after a failure, so the user can submit again.
                        ToastUtil.showShort(mContext, "评价失败");
                    }

                    @Override
                    public void onNext(BaseBean<OrderBean> b) {
                        // On code 0 this opens the order detail under the "orderid" key, not "id",
                        // and closes this screen. A non-zero code's message is shown by Http.
                        if (b != null && b.getCode() == 0) {
                            ToastUtil.showShort(mContext, "评价成功");
                            startActivity(new Intent(mContext, PlayerOrderDetailActivity.class).putExtra("orderid", mOrderID));
                            finish();
                        }
                    }
                });
    }

    /**
     * Same request as getOrderInfo, but it drives the header and the per-match list. A failed
     * request is ignored without a message. A response counts only if its code is 0 and its data
     * is non-null.
     */
    private void detail(String orderid) {
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService()
                        .getOrderetail(SP_AppStatus.getKeyToken(), orderid, "2", MacUtils.getMac(mContext), version)
                        .map(json -> GsonUtils.fromJson(json, OrderBean.class))
                , new Subscriber<BaseBean<OrderBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean<OrderBean> b) {
                        if (b.getCode() == 0 && b.getData() != null) {
                            orderBean = b.getData();
                            ImageUtils.loadHeader(mContext, orderBean.getCoacher().getAvatar(), ivHead);
                            tvUserName.setText(orderBean.getCoacher().getNickname());
                            if ("1".equals(orderBean.getCoacher().getSex())) {
                                ivSex.setImageResource(R.mipmap.icon_sex_nan);
                            } else if ("-1".equals(orderBean.getCoacher().getSex())) {
                                ivSex.setImageResource(R.mipmap.icon_sex_nv);
                            }

                            // Clearing before addAll keeps a repeated response from duplicating
                            // rows. A new adapter is set each time.
                            lists.clear();
                            lists.addAll(b.getData().getMatches());
                            listview.setAdapter(new MyAdapter());
                        }
                    }
                });
    }

    /**
     * Shows one row per match plus a final total row. getCount is size + 1: with 3 matches,
     * positions 0 to 2 show "第1局" to "第3局" and position 3 shows the total.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return lists.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Rows are built straight from lists and orderBean, so there is no item object and
            // every id is 0.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is not used.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_jushu, parent, false);
            TextView tv_jushu = inflate.findViewById(R.id.tv_jushu);
            ImageView img_icon = inflate.findViewById(R.id.img_icon);
            TextView tv_order_price = inflate.findViewById(R.id.tv_order_price);

            if (position == lists.size()) {
                // Role "1" labels the total as the amount actually paid; any other role labels it
                // as the amount actually received.
                if ("1".equals(SP_AppStatus.getRole())) {
                    tv_jushu.setText("实付款");
                } else {
                    tv_jushu.setText("实收款");
                }
                img_icon.setVisibility(View.GONE);
                tv_order_price.setText("¥" + orderBean.getAmount_payed());
                tv_order_price.setTextColor(mContext.getResources().getColor(R.color.base_color));
            } else {
                tv_jushu.setText("第" + (position + 1) + "局");
                tv_order_price.setText("¥" + lists.get(position).getEarning());
                // A wined value of "1" shows the success icon, "0" the "no" icon, and any other
                // value, null included, the fail icon.
                if ("1".equals(lists.get(position).getWined())) {
                    img_icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.success));
                } else if ("0".equals(lists.get(position).getWined())) {
                    img_icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.no));
                } else {
                    img_icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.fail));
                }
                tv_order_price.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            return inflate;
        }
    }
}
