/*
 * Shows the wolf home page. On data init it fetches the user's info and saves the returned data
 * through MyApp. Its single button opens the order screen only when the enabled status stored in
 * SP_AppStatus is "2". Any other status offers the verification screen instead. The button's view
 * and click handler are connected through its ButterKnife annotations, so onInitView has nothing
 * to set up.
 */
package www.zldj.com.zldj.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.activity.BecomeWolfActivity;
import www.zldj.com.zldj.activity.WolfOrderQDActivity;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.base.BaseFragment;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.DialogUtils;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

public class WolfHomePageFragment extends BaseFragment {

    @BindView(R.id.btn_start_get_order)
    Button btnStartGetOrder;

    @Override
    protected void onInitView(View rootView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wolf_home_page;
    }

    @Override
    protected void onInitData() {
        getData();
    }

    @OnClick(R.id.btn_start_get_order)
    public void onViewClicked() {

        // Only an enabled status of "2" opens the activity directly. Any other value shows the
        // dialog. Its yes-listener opens the verification screen, and its no-listener does nothing.
        if (!"2".equals(SP_AppStatus.getEnabled())) {
            DialogUtils.showDialog(mContext, "您还没有认证，是否前往认证","是", "否", new DialogUtils.OnClickYesListener() {
                @Override
                public void yesListener() {
                    // Forwards the current enabled status as the "enabled" extra, so the
                    // verification screen receives the value that caused the prompt.
                    startActivity(new Intent(mContext, BecomeWolfActivity.class).putExtra("enabled", SP_AppStatus.getEnabled()));
                }

                @Override
                public void noListener() {

                }
            });
        } else {
            startActivity(new Intent(mContext, WolfOrderQDActivity.class));
        }

    }

    public void getData() {
        // The raw response string is parsed into a BaseBean whose data is a LoginBean. Completion
        // and errors are ignored, so only a successful response changes the saved user.
        Http(RetrofitSingleton.getInstance().getApiService().getUserInfo(SP_AppStatus.getKeyToken(), "0", "2", MacUtils.getMac(getActivity()), version)
                .map(str -> GsonUtils.fromJson(str, LoginBean.class)), new rx.Subscriber<BaseBean<LoginBean>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<LoginBean> loginBeanBaseBean) {
                Log.e("===","战狼主页获取用户信息成功");
                // Stores the response data as it is, with no check that it is present.
                MyApp.getInstance().save(loginBeanBaseBean.getData());
            }
        });
    }
}
