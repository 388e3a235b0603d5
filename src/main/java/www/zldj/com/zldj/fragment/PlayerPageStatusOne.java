/*
 * Lets a player choose a game server, a rank and a match mode from lists fetched from the server,
 * then opens PlayerFindOrderActivity with those three choices. onInitData starts getParamters, and
 * its response refills the server, phase and mode bean lists. Tapping a text view rebuilds a name
 * list from its bean list and shows a bottom wheel; the pick stores the bean and shows its name.
 * btn_save launches the search with request code 1 only after every text view has left its
 * placeholder text, and onActivityResult posts the returned id on EventBus.
 */
package www.zldj.com.zldj.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.activity.PlayerFindOrderActivity;
import www.zldj.com.zldj.base.BaseFragment;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.ParamtersBean;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;
import www.zldj.com.zldj.utils.Util;

/**
 * 玩家
 */
@SuppressLint("ValidFragment")
public class PlayerPageStatusOne extends BaseFragment {

    /**
     * Servers from the last successful response. A wheel position indexes this list directly, so
     * mListName has to be built from it in the same order.
     */
    private ArrayList<ParamtersBean.ServersBean> mList = new ArrayList<>();
    //获取段位
    private ArrayList<ParamtersBean.PhasesBean> mListPhases = new ArrayList<>();
    /**
     * Phase names in the same order as mListPhases, rebuilt on every tap of tv_dw.
     */
    private ArrayList<String> mListNamePhases = new ArrayList<>();

    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    private ArrayList<String> mListName = new ArrayList<>();
    @BindView(R.id.tv_mode)
    TextView tvMode;
    private ArrayList<ParamtersBean.ModesBean> mListModesBean = new ArrayList<>();
    private ArrayList<String> mListNameModesBean = new ArrayList<>();
    /**
     * The chosen server, phase and mode. Each stays null until its wheel is used, and the three
     * are sent as intent extras.
     */
    private ParamtersBean.ServersBean serversBean;
    private ParamtersBean.PhasesBean phasesBean;
    private ParamtersBean.ModesBean modesBean;

    @Override
    protected void onInitView( View rootView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_home_page;
    }

    @Override
    protected void onInitData() {

        // Before the response arrives, or after it fails, the wheels show empty lists.
        getParamters();
    }

    @OnClick({R.id.btn_save, R.id.tv_service, R.id.tv_dw, R.id.tv_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // A choice counts as made once the displayed text differs from its placeholder.
                // The checks run in the order server, rank, mode, and only the first one still
                // missing shows a toast.
                if ("游戏区服".equals(tvService.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请选择游戏区服");
                } else if ("段位选择".equals(tvDw.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请选择段位");
                } else if ("比赛模式".equals(tvMode.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请选择比赛模式");
                } else {
                    Intent intent = new Intent(mContext, PlayerFindOrderActivity.class);
                    intent.putExtra("serverid", serversBean);
                    intent.putExtra("phaseid", phasesBean);
                    intent.putExtra("modeid", modesBean);
                    // Request code 1 is the one value onActivityResult acts on.
                    startActivityForResult(intent, 1);
                }



                break;
            case R.id.tv_service:
                // The list is cleared before it is rebuilt, so repeated taps do not append
                // duplicate names. For example, with two servers, name index 1 still matches mList
                // index 1.
                mListName.clear();
                for (int i = 0; i < mList.size(); i++) {
                    mListName.add(mList.get(i).getName());
                }

                Util.alertBottomWheelOption(mContext, mListName, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // postion indexes mList because mListName was built from it in the same
                        // order.
                        serversBean = mList.get(postion);
                        tvService.setText(mList.get(postion).getName());
                    }
                });

                break;
            case R.id.tv_dw:
                mListNamePhases.clear();
                for (int i = 0; i < mListPhases.size(); i++) {
                    mListNamePhases.add(mListPhases.get(i).getName());
                }

                Util.alertBottomWheelOption(mContext, mListNamePhases, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // The bean and the displayed name come from parallel lists at the same
                        // index.
                        phasesBean = mListPhases.get(postion);
                        tvDw.setText(mListNamePhases.get(postion));
                    }
                });


                break;
            case R.id.tv_mode:

                mListNameModesBean.clear();
                for (int i = 0; i < mListModesBean.size(); i++) {
                    mListNameModesBean.add(mListModesBean.get(i).getName());
                }

                Util.alertBottomWheelOption(mContext, mListNameModesBean, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        modesBean = mListModesBean.get(postion);
                        tvMode.setText(mListNameModesBean.get(postion));
                    }
                });

                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // No answer or an id of "-1" posts nothing. Any other id is posted under tag "id", then 1
        // is posted under tag "viewPage", in that order.
        if (requestCode == 1 && data != null) {
            // If the extra is missing, getStringExtra returns null. Null does not equal "-1", so
            // it is posted as the id.
            String id = data.getStringExtra("id");
            if (!"-1".equals(id)) {
                EventBus.getDefault().post(id, "id");
                EventBus.getDefault().post(1, "viewPage");
            }
        }

    }

    /**
     * Asks the API for the named parameter groups, passing "2", the device MAC and the version.
     * The response string is parsed with GsonUtils and handed to the subscriber below.
     */
    public void getParamters() {
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService()
                        .getParamters("sexes,roles,games,servers,phases,phases_group,modes,betters,prices,complaints,cancels,kefus", "2",
                                MacUtils.getMac(getActivity()), version)
                        .map(s -> GsonUtils.fromJson(s, ParamtersBean.class)),
                new Subscriber<BaseBean<ParamtersBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure only a toast appears, and the lists keep their earlier
                        // contents, which are empty on the first load.
                        ToastUtil.showShort(mContext, "获取信息失败");
                    }

                    @Override
                    public void onNext(BaseBean<ParamtersBean> b) {

                        // Only code 0 updates the lists. Any other code leaves them unchanged with
                        // no message.
                        if (b.getCode() == 0) {
                            if (b != null) {
                                // Each list is cleared before addAll, so a repeat load replaces
                                // the entries instead of appending them. Only servers, phases and
                                // modes are stored out of the groups requested.
                                mList.clear();
                                mListPhases.clear();
                                mListPhases.addAll(b.getData().getPhases());
                                mList.addAll(b.getData().getServers());


                                mListModesBean.clear();
                                mListModesBean.addAll(b.getData().getModes());

                            }
                        }
                    }
                });

    }

}
