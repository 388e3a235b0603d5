/*
 * Lists orders that can be grabbed and lets the user switch back out of order taking. onInitView
 * builds the recycler view and its adapter. It also wires pull-to-refresh to getQDList, each row's
 * button to onCatch, and the right title to received. onInitData loads nothing, so the list fills
 * on a pull or when an "orders" event arrives for any role except "1". A successful grab moves the
 * pager to index 2 and posts the order under the "OrderBean" tag. A successful switch back sends
 * "0" and moves the pager to index 0.
 */
package www.zldj.com.zldj.fragment;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.adapter.QDListAdapter;
import www.zldj.com.zldj.base.BaseFragment;
import www.zldj.com.zldj.base.view.SpaceItemDecoration;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.LastOrderBean;
import www.zldj.com.zldj.bean.QDListBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

/**
 * 接单中
 */
@SuppressLint("ValidFragment")
public class WolfPageStatusTwo extends BaseFragment {
    @BindView(R.id.list)
    XRecyclerView mRecyclerView;
    /**
     * Set only by the one-argument constructor; the success handlers of received and onCatch use
     * it to change pages.
     */
    ViewPager viewPage;

    @BindView(R.id.right_title)
    TextView right_title;

    /**
     * Given to the adapter when it is created; replies pass their own lists to setData or addData
     * instead of filling this one.
     */
    private List<QDListBean.ListBean> list;
    private LinearLayoutManager mLayoutManager;
    private QDListAdapter qdListAdapter;

    @Override
    protected void onInitView(View rootView) {
        //recyclerview
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(20));
        // With loading more turned off, onLoadMore below is not triggered, which is why it stays
        // empty.
        mRecyclerView.setLoadingMoreEnabled(false);//设置能不能加载更多

        list = new ArrayList<>();

        qdListAdapter = new QDListAdapter(mContext, list);
        mRecyclerView.setAdapter(qdListAdapter);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getQDList();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // 枪单订单抢单
        qdListAdapter.setBtnItemListener(new QDListAdapter.BtnItemListener() {
            @Override
            public void ItemListener(int position, QDListBean.ListBean listBean) {
                // 正常抢单
                onCatch(listBean.getProductid());
            }
        });
        //战狼切换回未接单状态
        right_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                received();
            }
        });
    }

    /**
     * For the system, which re-creates the page with this constructor after a rotation or a
     * process restore; no pager is handed in then.
     */
    public WolfPageStatusTwo() {
    }

    @SuppressLint("ValidFragment")
    public WolfPageStatusTwo(ViewPager viewPage) {
        this.viewPage = viewPage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wolf_order_qd;
    }

    @Override
    protected void onInitData() {
    }

    //刷新订单
    @Subscriber(mode = ThreadMode.ASYNC, tag = "orders")
    private void updatass(String orderBean) {
        // Runs on a background thread under ThreadMode.ASYNC; the constant comes first, so a null
        // role also refreshes.
        if (!"1".equals(SP_AppStatus.getRole())) {
            getQDList();
        }
    }

    //页面显示时
    @Override
    public void onResume() {
        super.onResume();
    }

    //战狼切换回未接单状态
    public void received() {
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService()
                .received(SP_AppStatus.getKeyToken(), "0", "2", MacUtils.getMac(getActivity()), version)
                .map(str -> GsonUtils.fromJson(str, BaseBean.class)), new rx.Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    ToastUtil.showShort(mContext, baseBean.getMsg());
                    viewPage.setCurrentItem(0);
                }
            }
        });
    }

    /**
     * 战狼抢单
     */
    private void onCatch(String productid) {
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService()
                .catchOrder(SP_AppStatus.getKeyToken(), productid, "2", MacUtils.getMac(getActivity()), version)
                .map(str -> GsonUtils.fromJson(str, LastOrderBean.class)), new rx.Subscriber<BaseBean<LastOrderBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<LastOrderBean> baseBean) {
                if (baseBean.getCode() == 0) {
                    // Shown only on code 0, and uses a fixed text where the other handlers show
                    // the server's message.
                    ToastUtil.showShort(mContext,"您已抢单成功");
                    viewPage.setCurrentItem(2);
                    // The event carries the LastOrderBean payload, so subscribers on "OrderBean"
                    // get the grabbed order without another request.
                    EventBus.getDefault().post(baseBean.getData(), "OrderBean");
                }
            }
        });
    }

    /**
     * 等待接单列表
     */
    private void getQDList() {
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService()
                .getQDList(SP_AppStatus.getKeyToken(),"2", MacUtils.getMac(getActivity()), version)
                .map(str -> GsonUtils.fromJson(str, QDListBean.class)), new rx.Subscriber<BaseBean<QDListBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The null check covers a reply that arrives after the views were unbound;
                // refreshComplete stops the pull-to-refresh indicator even when the request fails.
                if (mRecyclerView != null) {
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onNext(BaseBean<QDListBean> baseBean) {
                // A non-empty result replaces the adapter's data. An empty one instead passes an
                // empty list to addData, which leaves only the head row.
                if (baseBean != null) {
                    // Unlike the other handlers, this one does not check the code, so any non-null
                    // reply updates the list.
                    if (baseBean.getData().getList().size() > 0) {
                        qdListAdapter.setData(baseBean.getData().getList());
                    }else{
                        List<QDListBean.ListBean> list = new ArrayList<>();
                        qdListAdapter.addData(list);
                    }
                }
                // Runs for every reply, so the indicator stops whether or not the list changed.
                if (mRecyclerView != null) {
                    mRecyclerView.refreshComplete();
                }
            }
        });
    }

}
