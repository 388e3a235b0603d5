/*
 * Shows a paged list of recharge records in an XRecyclerView, with the total record count in a
 * text view above it. onInitView sets up the adapter, the row spacing and the refresh and
 * load-more callbacks, and onInitData then asks for the first page. Every load goes through
 * getReChargeList. Its reply replaces the rows for page 1 or appends them for later pages, and
 * both loading indicators end after each reply or error. The page field is shared between the
 * loading callbacks and the reply handlers, which together decide which page the next load-more
 * requests.
 */
package www.zldj.com.zldj.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.BaseAdapter.ViewHolder;
import wss.www.ycode.cn.rxandroidlib.BaseAdapter.recyclerview.CommonAdapter;
import wss.www.ycode.cn.rxandroidlib.BaseAdapter.recyclerview.OnItemClickListener;
import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.Util;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.base.view.SpaceItemDecoration;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.ReChargeBean;
import www.zldj.com.zldj.bean.RechargeBeanP;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

/**
 *
 * 充值记录
 */

public class RechargeListActivity extends BaseActivity {
    @BindView(R.id.tv_has_num)
    TextView tvHasNum;
    @BindView(R.id.list)
    XRecyclerView list;
    private CommonAdapter adapter;
    /**
     * Starts empty and is passed to the adapter as its initial rows.
     */
    private List<ReChargeBean>datas=new ArrayList<>();
    /**
     * Page last requested. It starts at 1, is reset to 1 on refresh, is raised before each
     * load-more request and lowered again when that request fails.
     */
    private int page =1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rechargelist;
    }
    @Override
    protected void onInitView() {
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setHasFixedSize(true);
        adapter=new CommonAdapter<ReChargeBean>(mContext,R.layout.item_recharge_list,datas,1) {
            @Override
            public void convert(ViewHolder holder, ReChargeBean bean) {
                TextView tv_name=holder.getView(R.id.tv_name);
                TextView tv_time=holder.getView(R.id.tv_time);
                TextView tv_money=holder.getView(R.id.tv_money);
                String amount=bean.getAmount();
                double i=Double.parseDouble(amount);
                if (i>=0) {
                    tv_money.setText("+"+i);
                    tv_money.setTextColor(getResources().getColor(R.color.green_list));
                } else {
                    tv_money.setText(i+"");
                    tv_money.setTextColor(getResources().getColor(R.color.red));
                }
                tv_name.setText(bean.getRemark());
                tv_time.setText(bean.getCtime());
            }
        };
        // Item clicks do nothing, and long clicks return false, leaving them unconsumed.
        adapter.setOnItemClickListener(new OnItemClickListener<ReChargeBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ReChargeBean o, int position) {

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ReChargeBean o, int position) {
                return false;
            }
        });
        // The row gap is given as 10 dp and converted to pixels for this device.
        list.addItemDecoration(new SpaceItemDecoration(Util.dip2px(mContext,10)));
        list.setAdapter(adapter);
        list.setRefreshing(false);
        list.setLoadingMoreEnabled(true);
        list.setRefreshing(false);
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting page before the request means the next load-more asks for page 2.
                page = 1;
                getReChargeList(1);
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request so the reply handlers can lower it
                // again if this page is not loaded.
                page++;
                getReChargeList(page);
            }
        });
    }

    @Override
    protected void onInitData() {
        getReChargeList(page);
    }

    /**
     * The parameter page shadows the field: the handlers read the parameter to know which page a
     * reply belongs to, and they write the field through RechargeListActivity.this to roll it
     * back.
     */
    public void getReChargeList(int page){

        // Each raw JSON reply is parsed with GsonUtils before it reaches the subscriber below.
        Http(RetrofitSingleton.getInstance().getApiService().getRechangList(SP_AppStatus.getKeyToken(),page,"2",MacUtils.getMac(mContext),version)
                .map(json -> GsonUtils.fromJson(json, RechargeBeanP.class)), new Subscriber<BaseBean<RechargeBeanP>>() {
            // There is nothing to do on completion, because onNext and onError each end the
            // loading indicators themselves.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed later page is asked again by the next load-more.
                if (page>1) RechargeListActivity.this.page = page - 1;
                // Both indicators are ended, whichever of refresh or load-more started the
                // request.
                list.refreshComplete();
                list.loadMoreComplete();
            }

            @Override
            public void onNext(BaseBean<RechargeBeanP> b) {
                // Only code 0 with data changes the list. Any other reply leaves it as it was, has
                // a later page asked again, and still ends the loading state below.
                if (b.getCode()==0&&b.getData()!=null){
                    // The count comes from the reply's total, not from the rows held. For example,
                    // a total of 35 shows "共35条充值记录" even when only the first page is loaded.
                    tvHasNum.setText("共"+b.getData().getTotal()+"条充值记录");
                    // Page 1 replaces the rows, so a refresh drops any earlier loaded pages, while
                    // later pages are appended.
                    if (page>1){
                        adapter.addData(b.getData().getList());
                    }else {
                        adapter.setData(b.getData().getList());
                    }
                }else if (page>1){
                    RechargeListActivity.this.page = page - 1;
                }
                list.refreshComplete();
                list.loadMoreComplete();
            }
        });
    }
}
