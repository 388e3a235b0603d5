/*
 * Shows the signed-in user's orders as a paged XRecyclerView list and binds each row differently
 * depending on the role stored in SP_AppStatus. onInitData loads page "1". Pull-to-refresh resets
 * page to 1 and reloads it, and load-more first increments page and then requests that number.
 * getOrderList turns the response into an OrderListBean and either replaces or appends the
 * adapter's rows. loadFailed ends whichever animation was waiting and takes the page counter back
 * after a failed load-more. Row taps open one of two order-detail screens, chosen by the same role
 * check used when binding.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Func1;

import wss.www.ycode.cn.rxandroidlib.BaseAdapter.ViewHolder;
import wss.www.ycode.cn.rxandroidlib.BaseAdapter.recyclerview.CommonAdapter;
import wss.www.ycode.cn.rxandroidlib.BaseAdapter.recyclerview.OnItemClickListener;
import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ImageUtils;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.base.view.SpaceItemDecoration;
import www.zldj.com.zldj.base.view.StarBarView;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.OrderBean;
import www.zldj.com.zldj.bean.OrderListBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.list)
    XRecyclerView list;
    private CommonAdapter adapter;
    /**
     * Backing list handed to the adapter when it is built; later loads go through adapter.setData
     * and adapter.addData rather than this field.
     */
    private List<OrderBean> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    protected void onInitView() {
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setHasFixedSize(true);
        // convert runs for each visible row and fills it from one OrderBean, so every view it
        // shows is set again on each bind.
        adapter = new CommonAdapter<OrderBean>(mContext, R.layout.item_my_order, datas, 1) {
            @Override
            public void convert(ViewHolder holder, final OrderBean bean) {

                TextView tvUserName = holder.getView(R.id.tv_user_name),
                        tvTime = holder.getView(R.id.tv_time);
                ImageView iv_head = holder.getView(R.id.iv_head);
                ImageView iv_sex = holder.getView(R.id.iv_sex);
                TextView tv_daqu = holder.getView(R.id.tv_daqu);
                StarBarView rb = holder.getView(R.id.rb_score);
                TextView tv_order_money = holder.getView(R.id.tv_order_money);
                TextView tv_game_number = holder.getView(R.id.tv_game_number);
                TextView tvStatus = holder.getView(R.id.tv_status);
                TextView tvGetOrder = holder.getView(R.id.tv_get_order);
                // A null bean leaves all of the row's views untouched.
                if (bean != null) {
                    tvGetOrder.setVisibility(View.GONE);
                    // Role "2" shows the order's player and hides the button; any other role shows
                    // the coacher and the reorder button.
                    if ("2".equals(SP_AppStatus.getRole())) {
                        tvGetOrder.setVisibility(View.GONE);
                        tvUserName.setText(bean.getPlayer().getNickname());
                        tvTime.setText(bean.getCtime());
                        ImageUtils.loadHeader(mContext, bean.getPlayer().getAvatar(), iv_head);
                        tv_daqu.setText(bean.getProduct().getServer_name() + "|" + bean.getProduct().getPhase_name() + "|" + bean.getProduct().getMode_name());
                        float rateing;

                        // A missing comment or a missing score gives 0 stars, and a score such as
                        // "4.5" gives 4.5. Text that is not a number makes Float.parseFloat throw
                        // NumberFormatException.
                        rateing = bean.getComment() != null && bean.getComment().getScore() != null ? Float.parseFloat(bean.getComment().getScore()) : 0;
                        rb.setStarRating(rateing);
                        // Html.fromHtml renders the price in a red font between the fixed labels,
                        // so a price of 30 shows 30 in red followed by 元.
                        tv_order_money.setText(Html.fromHtml("<html>订单金额：<font  color='#ED2509'>" + bean.getProduct().getPrice() + "</font>元</html>"));
                        tv_game_number.setText(Html.fromHtml("<html>局数：<font  color='#ED2509'>" + bean.getProduct().getInnings() + "</font>局</html>"));
//                        根据订单状态不同确立不同的订单状态
                        tvStatus.setText(bean.getStatus_desc());
                        // Only "1" and "-1" pick an icon. Any other sex value leaves the icon the
                        // view already had.
                        if ("1".equals(bean.getPlayer().getSex())) {
                            iv_sex.setImageResource(R.mipmap.icon_sex_nan);
                        } else if ("-1".equals(bean.getPlayer().getSex())) {
                            iv_sex.setImageResource(R.mipmap.icon_sex_nv);
                        }
                        // A tap on the avatar opens PlayerHomeActivity with the player's userid
                        // under the key "id".
                        iv_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, PlayerHomeActivity.class);
                                intent.putExtra("id", bean.getPlayer().getUserid());
                                startActivity(intent);
                            }
                        });
                    } else {

                        tvGetOrder.setVisibility(View.VISIBLE);
                        tvUserName.setText(bean.getCoacher().getNickname());
                        tvTime.setText(bean.getCtime());
                        ImageUtils.loadHeader(mContext, bean.getCoacher().getAvatar(), iv_head);
                        tv_daqu.setText(bean.getProduct().getServer_name() + "|" + bean.getProduct().getPhase_name() + "|" + bean.getProduct().getMode_name());
                        float rateing;

                        // In this branch the stars come from the coacher's own score, not from the
                        // order's comment. A null score gives 0.
                        rateing = bean.getCoacher().getScore() == null ? 0 : Float.parseFloat(bean.getCoacher().getScore());
                        rb.setStarRating(rateing);
                        tv_order_money.setText(Html.fromHtml("<html>订单金额：<font  color='#ED2509'>" + bean.getProduct().getPrice() + "</font>元</html>"));
                        tv_game_number.setText(Html.fromHtml("<html>局数：<font  color='#ED2509'>" + bean.getProduct().getInnings() + "</font>局</html>"));
//                        根据订单状态不同确立不同的订单状态
                        tvStatus.setText(bean.getStatus_desc());
                        if ("1".equals(bean.getCoacher().getSex())) {
                            iv_sex.setImageResource(R.mipmap.icon_sex_nan);
                        } else if ("-1".equals(bean.getCoacher().getSex())) {
                            iv_sex.setImageResource(R.mipmap.icon_sex_nv);
                        }

                        // Status 99 gets one label, while 100 and 90 share another. Any other
                        // status keeps whatever label the button currently holds.
                        if ("99".equals(bean.getStatus())) {
                            tvGetOrder.setText("重新下单");
                        } else if ("100".equals(bean.getStatus())) {

                            tvGetOrder.setText("再来一单");
                        } else if ("90".equals(bean.getStatus())) {

                            tvGetOrder.setText("再来一单");
                        }
                        // The button opens ZhidingXiadanActivity with the coacher's userid under
                        // "userId", whatever the label says.
                        tvGetOrder.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, ZhidingXiadanActivity.class);
                                intent.putExtra("userId", bean.getCoacher().getUserid());

                                startActivity(intent);
                            }
                        });
                        // A tap on the avatar opens WolfHomeActivity here, not PlayerHomeActivity,
                        // still passing the userid under "id".
                        iv_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, WolfHomeActivity.class);
                                intent.putExtra("id", bean.getCoacher().getUserid());
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
        };
        // The role check runs again at tap time and picks the detail screen; both screens receive
        // the order id under "orderid".
        adapter.setOnItemClickListener(new OnItemClickListener<OrderBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, OrderBean o, int position) {
                if ("2".equals(SP_AppStatus.getRole())) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderid", o.getOrderid());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, PlayerOrderDetailActivity.class);
                    intent.putExtra("orderid", o.getOrderid());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, OrderBean o, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
        list.addItemDecoration(new SpaceItemDecoration(28));
        list.setAdapter(adapter);
        list.setRefreshing(false);
        // Load-more is switched on and no refresh animation is running at start; the first load
        // comes from onInitData instead.
        list.setLoadingMoreEnabled(true);
        list.setRefreshing(false);
        // For example, with page at 1, onLoadMore raises it to 2 and requests "2". If that request
        // fails, loadFailed sets page back to 1, so the next load-more asks for "2" again.
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getOrderList("1");
            }

            @Override
            public void onLoadMore() {
                page++;
                getOrderList(page + "");
            }
        });
    }

    /**
     * The last page number requested. It is shared by the loading listener and loadFailed, which
     * decrements it.
     */
    private int page = 1;

    @Override
    protected void onInitData() {
        // The first load passes "1" directly and leaves page at its starting value of 1.
        getOrderList("1");
    }

    /**
     * Page "1" replaces the list and ends the refresh animation. Any other page appends and ends
     * load-more. A failed request or a non-zero code changes no rows but ends the animation too.
     */
    public void getOrderList(final String page) {
        RetrofitSingleton.getInstance();
        // The request sends the token, the page, the fixed value "2", the device MAC and version.
        // The JSON string is parsed into OrderListBean before the subscriber sees it.
        Http(RetrofitSingleton.getApiService()
                .getOrderList(SP_AppStatus.getKeyToken(), page, "2", MacUtils.getMac(mContext), version)
                .map(new Func1<String, BaseBean>() {
                    @Override
                    public BaseBean call(String s) {
                        return GsonUtils.fromJson(s, OrderListBean.class);
                    }
                }), new Subscriber<BaseBean<OrderListBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext, "获取订单失败");
                loadFailed(page);
            }

            @Override
            public void onNext(BaseBean<OrderListBean> b) {
                // Inside this subscriber, page is the String argument, not the int field, so the
                // check below compares the requested page text.
                if (b.getCode() == 0) {
                    if ("1".equals(page)) {
                        adapter.setData(b.getData().getList());
                        list.refreshComplete();
                    } else {
                        adapter.addData(b.getData().getList());
                        list.loadMoreComplete();

                    }
                } else {
                    loadFailed(page);
                }
            }
        });
    }

    /**
     * Ends the animation that the page waited on. A failed load-more takes page back, so the next
     * one asks for the same page again.
     */
    private void loadFailed(String page) {
        if ("1".equals(page)) {
            list.refreshComplete();
        } else {
            this.page--;
            list.loadMoreComplete();
        }
    }
}
