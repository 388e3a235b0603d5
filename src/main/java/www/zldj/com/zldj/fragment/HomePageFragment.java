/*
 * This is the home tab. It holds three order-status pages in a ViewPager and turns to the page
 * that matches the user's latest order, as reported by the server. The order is fetched on every
 * resume and whenever an EventBus event tagged "order" arrives. The response's jump field picks
 * page 0, 1 or 2. Pages 1 and 2 are also notified through EventBus, with tag "orders" or with the
 * order data under tag "OrderBean". listFragment is filled in onInitView and read by MyAdapter, so
 * the list's order is the page order.
 */
package www.zldj.com.zldj.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseFragment;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.LastOrderBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

public class HomePageFragment extends BaseFragment {
    @BindView(R.id.view_page)
    ViewPager viewPage;
    /**
     * Index in this list equals the pager position: 0 is StatusOne, 1 is StatusTwo and 2 is
     * StatusThree.
     */
    private List<Fragment> listFragment=new ArrayList<>();
    WolfPageStatusOne wolfPageStatusOne ;
    WolfPageStatusTwo wolfPageStatusTwo ;
    WolfPageStatusThree wolfPageStatusThree ;

    @Override
    protected void onInitView(View rootView) {

        // Each status page is constructed with the same ViewPager reference this fragment uses.
        wolfPageStatusOne =new WolfPageStatusOne(viewPage);
        wolfPageStatusTwo =new WolfPageStatusTwo(viewPage);
        wolfPageStatusThree=new WolfPageStatusThree(viewPage);
        listFragment.add(wolfPageStatusOne);
        listFragment.add(wolfPageStatusTwo);
        listFragment.add(wolfPageStatusThree);
        // The list is filled before the adapter is attached, so getCount already reports 3 when
        // the ViewPager first asks.
        viewPage.setAdapter(new MyAdapter(getChildFragmentManager()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume means that returning to this tab lands on the page for the
        // current order state.
        getLastOrder();
    }

    /**
     * ASYNC mode delivers off the main thread; the payload is ignored and only a new request is
     * started.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "order")
    private void updatass(String orderBean) {

        getLastOrder();
    }

    /**
     * POST mode runs on the thread that posted the "toast" event.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "toast")
    private void toast(String toast) {

        ToastUtil.showLong(mContext, toast);
    }

    private void getLastOrder() {
        // Only called for effect; its return value is discarded.
        RetrofitSingleton.getInstance();
        // The raw response string is parsed by GsonUtils into a BaseBean wrapping LastOrderBean
        // before it reaches the subscriber.
        Http(RetrofitSingleton.getApiService().getLastOrder(SP_AppStatus.getKeyToken(),"2", MacUtils.getMac(getActivity()), version).map(str ->{
            return GsonUtils.fromJson(str, LastOrderBean.class);
        }), new rx.Subscriber<BaseBean<LastOrderBean>>() {
            @Override
            public void onCompleted() {

            }

            // Errors are dropped, so the pager stays on whatever page it showed.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<LastOrderBean> lastOrderBeanBaseBean) {
                if(lastOrderBeanBaseBean.getData()!=null) {
                    Log.e("===","jump---"+lastOrderBeanBaseBean.getData().getJump());
                    // For example, jump "1" gives page 1, jump "3" or a null jump falls to the
                    // else branch and gives page 2.
                    if ("0".equals(lastOrderBeanBaseBean.getData().getJump())) {
                        viewPage.setCurrentItem(0);
                    } else if ("1".equals(lastOrderBeanBaseBean.getData().getJump())) {
                        // Status "90" only adds a toast; the page switch still happens.
                        if ("90".equals(lastOrderBeanBaseBean.getData().getStatus()) ) {
                            ToastUtil.showLong(mContext, "订单已被玩家取消");
                        }
                        viewPage.setCurrentItem(1);
                        Log.e("===","viewPage.setCurrentItem(1)");
                        EventBus.getDefault().post("orders", "orders");
                    } else {
                        viewPage.setCurrentItem(2);
                        EventBus.getDefault().post(lastOrderBeanBaseBean.getData(), "OrderBean");
                    }
                }else{
                    // No order data at all also resets to the first page.
                    viewPage.setCurrentItem(0);
                }
            }
        });
    }
 /**
  * Position maps straight into listFragment, so the count is 3 and positions 0 to 2 are valid.
  */
 public  class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }
    }
}
