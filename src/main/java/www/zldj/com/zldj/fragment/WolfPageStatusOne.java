/*
 * Shows the first pager page for a user who is not yet taking orders. On setup it fills a notice
 * list from the server and refreshes the stored user info. The start button reads the enabled
 * value on the app's login bean. Any value other than "2" offers a dialog that leads to
 * BecomeWolfActivity. A value of "2" asks the server to change state and, on success, moves the
 * pager to index 1. Every request sends the token or fixed codes with the device MAC and version,
 * and a network failure ends with no message and no page change.
 */
package www.zldj.com.zldj.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.activity.BecomeWolfActivity;
import www.zldj.com.zldj.adapter.ConticeAdapter;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.base.BaseFragment;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.ConticeBean;
import www.zldj.com.zldj.bean.UserInfoBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.DialogUtils;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

/**
 * 一阶段,未注册
 */
@SuppressLint("ValidFragment")
public class WolfPageStatusOne extends BaseFragment {
    @BindView(R.id.lv_text)
    ListView lv_text;
    /**
     * Set only by the one-argument constructor; received() uses it to change pages.
     */
    ViewPager viewPage;
    /**
     * Handed to the adapter once in onInitData; later updates change its contents but never the
     * reference, so the adapter keeps seeing them.
     */
    private List<String> contices = new ArrayList<>();
    ConticeAdapter adapter;
    @BindView(R.id.btn_start_get_order)
    Button btnStartGetOrder;
    /**
     * Holds the enabled value from the latest successful user-info reply.
     */
    private String enabled;

    /**
     * For the system, which re-creates the page with this constructor after a rotation or a
     * process restore; no pager is handed in then.
     */
    public WolfPageStatusOne() {
    }

    @SuppressLint("ValidFragment")
    public WolfPageStatusOne(ViewPager viewPage) {
        this.viewPage = viewPage;
    }

    @Override
    protected void onInitView(View rootView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wolf_home_page;
    }

    @Override
    protected void onInitData() {
        //粘贴布告
        adapter = new ConticeAdapter(contices, mContext);
        // The adapter has to exist before getContives runs, because that reply calls
        // notifyDataSetChanged on it.
        lv_text.setAdapter(adapter);
        //获取用户信息
        getData();
        //获取公告
        getContives();
    }

    /**
     * Puts the server's notices in the list the adapter already wraps, in place of those shown
     * before, then refreshes it. Any code other than 0 leaves the list unchanged.
     */
    private void getContives() {
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService()
                .cnotice("2", MacUtils.getMac(getActivity()), version)
                .map(json -> GsonUtils.fromJson(json, ConticeBean.class)), new Subscriber<BaseBean<ConticeBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseBean<ConticeBean> bean) {
                // Code 0 is the only success value these handlers check; any other code is ignored
                // in the same way as an error.
                if (bean.getCode() == 0) {
                    contices.clear();
                    contices.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.btn_start_get_order)
    public void onViewClicked() {
        // The constant comes first, so a null enabled value takes the dialog branch instead of
        // throwing.
        if (!"2".equals(MyApp.getInstance().getLoginBean().getEnabled())) {
            DialogUtils.showDialog(mContext,
                    "您还没有认证，是否前往认证",
                    "是",
                    "否",
                    new DialogUtils.OnClickYesListener() {
                        @Override
                        public void yesListener() {
                            // Hands the current enabled value, which may be null, to the
                            // certification screen as the "enabled" extra.
                            startActivity(new Intent(mContext, BecomeWolfActivity.class).putExtra("enabled", MyApp.getInstance().getLoginBean().getEnabled())
                            );
                        }

                        @Override
                        public void noListener() {

                        }
                    });
        } else {
            received();
        }
    }

    //战狼转换成接单中
    public void received() {
        RetrofitSingleton.getInstance();
        // Sends "1" to the same endpoint to which WolfPageStatusTwo's received sends "0".
        Http(RetrofitSingleton.getApiService()
                .received(SP_AppStatus.getKeyToken(), "1", "2", MacUtils.getMac(getActivity()), version)
                .map(str -> GsonUtils.fromJson(str, BaseBean.class)), new Subscriber<BaseBean>() {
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
                    // The pager moves only after the server accepts the change, so a refused
                    // request leaves the user on this page.
                    viewPage.setCurrentItem(1);
                }
            }
        });
    }

    //获取信息
    public void getData() {
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService()
                .getUserInfo(SP_AppStatus.getKeyToken(), "0", "2", MacUtils.getMac(getActivity()), version)
                .map(str -> GsonUtils.fromJson(str, UserInfoBean.class)), new Subscriber<BaseBean<UserInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<UserInfoBean> baseBean) {
                if (baseBean.getCode() == 0) {
                    Log.e("===", "战狼主页获取用户信息成功");
                    // The whole reply is saved through MyApp before only its enabled value is kept
                    // in this fragment.
                    MyApp.getInstance().save(baseBean.getData());
                    enabled = baseBean.getData().getEnabled();
                }
            }
        });
    }

}
