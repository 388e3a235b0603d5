/*
 * Hosts three order-status pages in a ViewPager and picks the page from the player's latest order.
 * The pages are created in onInitView and served by MyAdapter from listFragment by position.
 * getLastOrder requests the last order on data init, on every resume, and on the "order" and
 * "drop" events. If the result has a non-empty id, it shows page 1 and reposts the order under
 * "OrderBean"; otherwise it shows page 0. A "viewPage" event moves the pager to the position it
 * carries.
 */
package www.zldj.com.zldj.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseFragment;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.XuQiuBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

public class PlaylerHomeFragment extends BaseFragment {


    @BindView(R.id.view_page)
    ViewPager viewPage;
    /**
     * Insertion order fixes the page indexes: 0 is status one, 1 is status two, 2 is status three.
     * getLastOrder depends on indexes 0 and 1.
     */
    private List<Fragment> listFragment = new ArrayList<Fragment>();

    MyAdapter adapter;

    @Override
    protected void onInitView(View rootView) {


        playerPageStatusOne = new PlayerPageStatusOne();
        playerPageStatusTwo = new PlayerPageStatusTwo();
        playerPageStatusThree = new PlayerPageStatusThree();
        listFragment.add(playerPageStatusOne);
        listFragment.add(playerPageStatusTwo);
        listFragment.add(playerPageStatusThree);

        // Uses the child fragment manager because the pages are nested inside this fragment.
        adapter = new MyAdapter(getChildFragmentManager());
        viewPage.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
        getLastOrder();
    }

    /**
     * The event payload is ignored. The event only triggers another last-order request.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "order")
    private void updatass(String orderBean) {
        getLastOrder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_home;
    }

    @Subscriber(mode = ThreadMode.POST, tag = "drop")
    private void updata(String drop) {
        getLastOrder();
    }

    /**
     * The position must lie within the adapter's three pages, 0 to 2.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "viewPage")
    private void viewPage(Integer position) {
        viewPage.setCurrentItem(position);
    }

    @Override
    protected void onInitData() {
        getLastOrder();
    }

    private void getLastOrder() {
        // GsonUtils.fromJson turns the raw response string into the BaseBean wrapper whose data is
        // a XuQiuBean, which is then delivered to the subscriber below.
        Http(RetrofitSingleton.getInstance().getApiService().playerLast(SP_AppStatus.getKeyToken(), "2", MacUtils.getMac(getActivity()), version)
                .map(str -> GsonUtils.fromJson(str, XuQiuBean.class)), new rx.Subscriber<BaseBean<XuQiuBean>>() {

            @Override
            public void onCompleted() {

            }

            // Failures are dropped, and the pager stays on whatever page it last showed.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<XuQiuBean> xuQiuBeanBaseBean) {
                // For example, data with id "15" selects page 1 and posts the data. Data with an
                // empty id, or no data at all, selects page 0.
                if (xuQiuBeanBaseBean.getData() != null) {
                    if(!TextUtils.isEmpty(xuQiuBeanBaseBean.getData().getId())){
                        viewPage.setCurrentItem(1);
                        EventBus.getDefault().post(xuQiuBeanBaseBean.getData(),"OrderBean");
                    }else{
                        viewPage.setCurrentItem(0);
                    }
                }else {
                    viewPage.setCurrentItem(0);
                }
            }
        });
    }

    PlayerPageStatusOne playerPageStatusOne;
    PlayerPageStatusTwo playerPageStatusTwo;
    PlayerPageStatusThree playerPageStatusThree;

    /**
     * Pages come straight from listFragment, so getCount is 3 once onInitView has filled the list.
     */
    public class MyAdapter extends FragmentPagerAdapter {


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
