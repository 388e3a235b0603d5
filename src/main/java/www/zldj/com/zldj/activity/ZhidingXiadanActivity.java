/*
 * Lets the user place an order aimed at one player, the one whose id arrives as the "userId"
 * extra. onInitData starts two separate requests. getParamters fills the server, rank and mode
 * lists that the bottom wheel pickers offer, and initData fills the profile header and the bean
 * used to open a chat. Choosing a rank sets phasesBean, and its price drives every total shown.
 * The plus button, the switch and confirm all refuse to act while any of the three labels still
 * shows its placeholder text; this is what ensures serversBean, phasesBean and modesBean have been
 * assigned before they are read.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.domain.EaseUser;
import com.kyleduo.switchbutton.SwitchButton;

import java.text.DecimalFormat;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.manager.ActivityManager;
import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ImageUtils;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.BuddyHomeBean;
import www.zldj.com.zldj.bean.ParamtersBean;
import www.zldj.com.zldj.bean.PublishBean;
import www.zldj.com.zldj.chat.DemoHelper;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;
import www.zldj.com.zldj.utils.Util;

/**
 * The layout comes from getLayoutId, the views are bound through ButterKnife, and BaseActivity
 * calls onInitView and onInitData and supplies mContext, version and Http.
 */
public class ZhidingXiadanActivity extends BaseActivity {

    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.renzheng)
    TextView renzheng;
    @BindView(R.id.shenglu)
    TextView shenglu;
    @BindView(R.id.chat_now)
    TextView chatNow;
    @BindView(R.id.toggle)
    SwitchButton toggle;
    @BindView(R.id.sigle_price)
    TextView siglePrice;
    @BindView(R.id.left_image)
    ImageView leftImage;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.total_number)
    TextView totalNumber;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * The id of the target player, read from the launching Intent; it is used both to fetch the
     * profile and as the target of the published order.
     */
    String userId;
    /**
     * Stays null until the profile request succeeds; chat_now checks it for that reason.
     */
    BuddyHomeBean.ProfileBean bean;
    /**
     * Declared and initialised, but prices are read from phasesBean.getPrice() instead.
     */
    float singlePrice = 0.00f;
    /**
     * The number of rounds ordered. It starts at 1 and the minus button never lowers it below 1.
     */
    private int count = 1;
    /**
     * Holds "0" while the switch is on and "1" while it is off.
     */
    private String buju = "1";
    /**
     * mList, mListPhases and mListModesBean hold the option objects from getParamters. The
     * matching name lists are rebuilt from them each time a picker opens, so a wheel position
     * indexes both lists in the same way.
     */
    private ArrayList<ParamtersBean.ServersBean> mList = new ArrayList<>();
    private ArrayList<ParamtersBean.PhasesBean> mListPhases = new ArrayList<>();
    private ArrayList<String> mListNamePhases = new ArrayList<>();
    private ArrayList<String> mListName = new ArrayList<>();
    private ArrayList<ParamtersBean.ModesBean> mListModesBean = new ArrayList<>();
    private ArrayList<String> mListNameModesBean = new ArrayList<>();
    /**
     * These three are the current selections. They stay null until the user picks from the
     * matching wheel.
     */
    private ParamtersBean.PhasesBean phasesBean;
    private ParamtersBean.ServersBean serversBean;
    private ParamtersBean.ModesBean modesBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhiding_xiadan;
    }

    @Override
    protected void onInitView() {
        // This must be read here, because initData and confirm both use userId later.
        userId = getIntent().getStringExtra("userId");
        // Turning the switch on is rejected until server, rank and mode are all chosen; in that
        // case the switch is forced back off and a toast names the missing choice. Once all three
        // are chosen, the total is recomputed for the new state.
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if ("游戏区服".equals(tvService.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请选择游戏区服");
                    toggle.setChecked(false);
                } else if ("段位选择".equals(tvDw.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请选择段位");
                    toggle.setChecked(false);
                } else if ("比赛模式".equals(tvMode.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请选择比赛模式");
                    toggle.setChecked(false);
                } else {
                    if (isChecked) {
                        // With the switch on, the total is 70% of count × price, formatted to at
                        // most two decimals without trailing zeros. For example, count 3 at price
                        // 20 gives 0.7 × 3 × 20 = 42, shown as "42元"; count 1 at price 15 gives
                        // "10.5元".
                        totalNumber.setText(new DecimalFormat("##.##").format(0.7 * count * phasesBean.getPrice()) + "元");
                        buju = "0";
                    } else {
                        // With the switch off, the plain product is concatenated without
                        // DecimalFormat, so its text follows the default string form of the
                        // price's type.
                        totalNumber.setText(count * phasesBean.getPrice() + "元");
                        buju = "1";
                    }
                }


            }
        });
    }

    @Override
    protected void onInitData() {
        // The two requests are independent and neither waits for the other. Until getParamters
        // succeeds, the pickers open over empty lists.
        getParamters();
        initData();
    }

    /**
     * One handler serves all seven clickable views and dispatches on the view id.
     */
    @OnClick({R.id.tv_service, R.id.tv_dw, R.id.right_image, R.id.tv_mode, R.id.left_image, R.id.btn_confirm, R.id.chat_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service:
                // The name list is cleared before it is refilled, so reopening the picker does not
                // add the entries a second time.
                mListName.clear();
                for (int i = 0; i < mList.size(); i++) {
                    mListName.add(mList.get(i).getName());
                }
                Util.alertBottomWheelOption(mContext, mListName, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // The bean is taken from mList by the same position as the name shown,
                        // which relies on mListName having been built from mList just before.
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
                        phasesBean = mListPhases.get(postion);
                        tvDw.setText(mListNamePhases.get(postion));
                        // Quantity and toggle are kept across rank changes; the unit price and
                        // total are refreshed at the current count and factor.
                        number.setText(count + "");
                        siglePrice.setText(phasesBean.getPrice() + "元");
                        totalNumber.setText(new DecimalFormat("##.##").format((toggle.isChecked() ? count * 0.7 : count) * phasesBean.getPrice()) + "元");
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
                        // modesBean supplies the mode id that confirm sends.
                        modesBean = mListModesBean.get(postion);
                        tvMode.setText(mListNameModesBean.get(postion));
                    }
                });
                break;
            case R.id.right_image:
                if ("游戏区服".equals(tvService.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请选择游戏区服");
                } else if ("段位选择".equals(tvDw.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请选择段位");
                } else if ("比赛模式".equals(tvMode.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请选择比赛模式");
                } else {
                    // The count has no upper limit. Once it rises above 1, the minus icon switches
                    // to its active image.
                    count++;
                    if (count > 1) {
                        leftImage.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.left_black));
                    }
                    number.setText(count + "");
                    // The total shown follows the same two formulas as the switch listener; at
                    // count 2 and price 10 it is 14 with the switch on and 20 with it off.
                    if (toggle.isChecked()) {
                        totalNumber.setText(new DecimalFormat("##.##").format(count * 0.7 * phasesBean.getPrice()) + "元");
                    } else {
                        totalNumber.setText(count * phasesBean.getPrice() + "元");

                    }
                }
                break;
            case R.id.left_image:
                // At count 1 nothing happens. Stepping down to 1 restores the inactive minus icon,
                // which mirrors the icon change made by the plus button.
                if (count > 1) {
                    count--;
                    if (count == 1) {
                        leftImage.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.left_gary));
                    }
                    number.setText(count + "");
                    if (toggle.isChecked()) {
                        totalNumber.setText(new DecimalFormat("##.##").format(count * 0.7 * phasesBean.getPrice()) + "元");
                    } else {
                        totalNumber.setText(count * phasesBean.getPrice() + "元");

                    }
                }
                break;
            case R.id.btn_confirm:
                if ("游戏区服".equals(tvService.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请选择游戏区服");
                } else if ("段位选择".equals(tvDw.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请选择段位");
                } else if ("比赛模式".equals(tvMode.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请选择比赛模式");
                } else {
                    // All three selections have passed the placeholder checks by this point, so
                    // confirm can read their ids.
                    confirm();
                }
                break;
            case R.id.chat_now:
                if (bean == null) {
                    ToastUtil.showShort(mContext, "因为网络的原因您需要重新打开该页面");
                } else {
                    // The player's profile is copied into an EaseUser and saved as a contact
                    // before the chat opens, so the chat screen can show name, avatar and stats.
                    // The chat is opened by IM username, not by userId.
                    EaseUser easeUser = new EaseUser(bean.getIm_username());
                    easeUser.setAvatar(bean.getAvatar());
                    easeUser.setOrders(bean.getOrders());
                    easeUser.setScore(bean.getScore());
                    easeUser.setUserid(bean.getUserid());
                    easeUser.setNickname(bean.getNickname());
                    easeUser.setPhase_desc(bean.getPhase_desc());
                    easeUser.setOs(bean.getOs());
                    easeUser.setRole(bean.getRole());
                    DemoHelper.getInstance().getModel().saveContact(easeUser);
                    startActivity(new Intent(mContext, ChatActivity.class).putExtra("userId", bean.getIm_username()));
                }
                break;
            default:
                break;
        }
    }

    private void confirm() {
        RetrofitSingleton.getInstance();
        // Publishes the order for userId with the chosen server, rank and mode ids, rounds and option.
        Observable<BaseBean<PublishBean>> observable = RetrofitSingleton.getApiService()
                .publish2(SP_AppStatus.getKeyToken(), "1", serversBean.getId(), phasesBean.getId(), modesBean.getId(), count, toggle.isChecked() ? 1 : 0, userId,
                        "2",MacUtils.getMac(mContext),version)
                .map(json -> GsonUtils.fromJson(json, PublishBean.class));
        Http(observable, new Subscriber<BaseBean<PublishBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext, "提交失败");
            }

            @Override
            public void onNext(BaseBean<PublishBean> b) {
                // Only code 0 counts as success. On success, the shared activity manager's
                // finishActivityWithout is called with HomeActivity, and HomeActivity is then
                // started with from_ac set to "system_auto".
                if (b.getCode() == 0) {
                    ActivityManager.getAppManager().finishActivityWithout(HomeActivity.class);
                    startActivity(new Intent(mContext, HomeActivity.class).putExtra("from_ac", "system_auto"));
                }
            }
        });
    }

    public void getParamters() {
        RetrofitSingleton.getInstance();
        // A single call asks for many parameter groups, but only servers, phases and modes are
        // kept from the response.
        Observable<BaseBean<ParamtersBean>> observable = RetrofitSingleton.getApiService()
                .getParamters("sexes,roles,games,servers,phases,phases_group,modes,betters,prices,complaints,cancels,kefus", "2",MacUtils.getMac(mContext),version)
                .map(json -> GsonUtils.fromJson(json, ParamtersBean.class));
        Http(observable, new Subscriber<BaseBean<ParamtersBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext, "获取信息失败");
            }

            @Override
            public void onNext(BaseBean<ParamtersBean> b) {
                if (b.getCode() == 0) {
                    if (b != null) {
                        // Each list is cleared and then refilled, so a repeated response replaces
                        // the options rather than appending to them.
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

    private void initData() {
        RetrofitSingleton.getInstance();
        Observable<BaseBean<BuddyHomeBean>> observable = RetrofitSingleton.getApiService()
                .buddyhome(SP_AppStatus.getKeyToken(), userId, "2",MacUtils.getMac(mContext),version)
                .map(json -> GsonUtils.fromJson(json, BuddyHomeBean.class));
        Http(observable, new Subscriber<BaseBean<BuddyHomeBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<BuddyHomeBean> buddyHomeBeanBaseBean) {
                // A non-zero code leaves bean null and the header empty.
                if (buddyHomeBeanBaseBean.getCode() != 0) {
                    return;
                }
                // Saved for chat_now before the views are filled in.
                bean = buddyHomeBeanBaseBean.getData().getProfile();
                ImageUtils.loadImageHeader(mContext, bean.getAvatar(), ivHead);
                name.setText(bean.getNickname());
                renzheng.setText("认证段位：" + bean.getPhase_desc());
                // The win rate is shown as a percentage and followed by the score and the comment
                // count, separated by vertical bars.
                shenglu.setText("胜率：" + bean.getWins() + "%" + " | 综合评分 " + bean.getScore() + " | 评价 " + bean.getComments());
            }
        });
    }
}
