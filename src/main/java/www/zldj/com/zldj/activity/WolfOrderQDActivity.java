/*
 * Shows a pull-to-refresh list of orders and lets the user grab one. The list is fetched by
 * getQDList once in onInitData and again on each refresh, and the result is handed to
 * QDListAdapter. Tapping an item's button calls onCatch with that item's product id. On success,
 * onCatch opens WolfHomeOrderActivity with the returned order. Both requests send the stored
 * token, the literal "2", the device MAC and version, and parse the raw JSON through GsonUtils
 * before the subscriber sees it.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.adapter.QDListAdapter;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.base.view.SpaceItemDecoration;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.OrderBean;
import www.zldj.com.zldj.bean.QDListBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

public class WolfOrderQDActivity extends BaseActivity {
    @BindView(R.id.list)
    XRecyclerView mRecyclerView;
    /**
     * The adapter is built around the same list instance, but fresh results reach it through
     * setData rather than through this field.
     */
    private QDListAdapter qdListAdapter;
    private LinearLayoutManager mLayoutManager;
    private List<QDListBean.ListBean> list;
    @BindView(R.id.right_title)
    TextView tvRight;
    View inflate;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wolf_order_qd;
    }

    @Override
    protected void onInitView() {
        inflate = LayoutInflater.from(mContext).inflate(R.layout.qd_head, null);
        // The right-hand title acts as a close button and simply finishes the activity.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(20));
        // Load-more is switched off, so only pull-to-refresh calls the listener below, which makes
        // the empty onLoadMore body unreachable in practice.
        mRecyclerView.setLoadingMoreEnabled(false);
        list = new ArrayList<>();
        qdListAdapter = new QDListAdapter(mContext, list);
        mRecyclerView.setAdapter(qdListAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats the same request used at start-up; the spinner is stopped in
                // getQDList's callbacks, not here.
                getQDList();
            }

            @Override
            public void onLoadMore() {

            }
        });
        qdListAdapter.setBtnItemListener(new QDListAdapter.BtnItemListener() {
            @Override
            public void ItemListener(int position, QDListBean.ListBean listBean) {
                // Only the product id of the tapped row is used to grab the order; the position is
                // ignored.
                onCatch(listBean.getProductid());
            }
        });
    }

    /**
     * Sends the grab request for one product and, when the server reports code 0, confirms with a
     * toast and moves to the order screen.
     */
    private void onCatch(String productid) {
        Http(RetrofitSingleton.getInstance()
                        .getApiService()
                        .catchOrder(SP_AppStatus.getKeyToken(), productid, "2", MacUtils.getMac(mContext), version)
                        .map(json -> GsonUtils.fromJson(json, OrderBean.class)),
                new Subscriber<BaseBean<OrderBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean<OrderBean> orderBeanBaseBean) {
                        // Any other code, and any error, ends without a message or navigation,
                        // leaving the list as it was.
                        if (orderBeanBaseBean.getCode() == 0) {
                            ToastUtil.showShort(mContext, "您已抢单成功");
                            Intent intent = new Intent(mContext, WolfHomeOrderActivity.class);
                            // Putting the OrderBean in an Intent extra requires it to be
                            // Serializable or Parcelable.
                            intent.putExtra("OrderBean", orderBeanBaseBean.getData());
                            startActivity(intent);
                        }

                    }
                });
    }

    @Override
    protected void onInitData() {
        // First load of the list when the screen opens; later loads come only from
        // pull-to-refresh.
        getQDList();
    }

    /**
     * 订单列表
     */
    private void getQDList() {
        Http(RetrofitSingleton.getInstance()
                        .getApiService()
                        .getQDList(SP_AppStatus.getKeyToken(), "2", MacUtils.getMac(mContext), version)
                        .map(json -> GsonUtils.fromJson(json, QDListBean.class)),
                new Subscriber<BaseBean<QDListBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stopping the refresh on failure too keeps the header from spinning
                        // indefinitely; the null check keeps a late response from touching a view
                        // field that is no longer set.
                        if (mRecyclerView != null) {
                            mRecyclerView.refreshComplete();
                        }
                    }

                    @Override
                    public void onNext(BaseBean<QDListBean> qdListBeanBaseBean) {
                        Log.e("===", "战狼抢单列表");
                        // The list replaces the adapter's data; an empty one leaves only the
                        // head row.
                        if (qdListBeanBaseBean != null && qdListBeanBaseBean.getCode() == 0) {
                            // Only a non-null response with code 0 changes the data; otherwise the
                            // previous rows stay visible.
                            qdListAdapter.setData(qdListBeanBaseBean.getData().getList());
                        }
                        if (mRecyclerView != null) {
                            mRecyclerView.refreshComplete();
                        }
                    }
                });
    }
}
