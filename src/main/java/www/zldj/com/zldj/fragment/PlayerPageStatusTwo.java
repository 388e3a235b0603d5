/*
 * Shows one order and moves it through its states using server data, but only when the stored role
 * is not "2". Event-bus messages tagged "OrderBean" or "id" set the order and call
 * getOrderDetatil. Its response replaces mXuQiuBean, fetches the coach profile again through
 * initData and redraws the screen through setUI. setUI picks the layout from the numeric status (1
 * waiting, 10 ready, 20 after ready, 30 started) and runs a per-second wait-time ticker on
 * mHandler only in state 1. Clicks cancel the order, toggle readiness through confirm, refresh, or
 * open chat and the coach page from the fetched profile.
 */
package www.zldj.com.zldj.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.domain.EaseUser;

import java.text.SimpleDateFormat;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.nodes.PLog;
import wss.www.ycode.cn.rxandroidlib.utils.ImageUtils;
import wss.www.ycode.cn.rxandroidlib.utils.Time;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.activity.CancelOrderForStartActivity;
import www.zldj.com.zldj.activity.CancelsOrderActivity;
import www.zldj.com.zldj.activity.ChatActivity;
import www.zldj.com.zldj.activity.WolfHomeActivity;
import www.zldj.com.zldj.base.BaseFragment;
import www.zldj.com.zldj.base.view.MyListView;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.BuddyHomeBean;
import www.zldj.com.zldj.bean.XuQiuBean;
import www.zldj.com.zldj.chat.DemoHelper;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.DialogUtils;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

/**
 * Lint's ValidFragment check is suppressed here; the public no-argument constructor below is the
 * one the framework calls when it recreates the fragment.
 */
@SuppressLint("ValidFragment")
public class PlayerPageStatusTwo extends BaseFragment{

    private static String DEFAULT_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    @BindView(R.id.tv_ddxx)
    TextView tvDdxx;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_wait_time)
    TextView tvWaitTime;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_coacher_name)
    TextView tvCoacherName;
    @BindView(R.id.im_coacher_sex)
    ImageView imCoacherSex;
    @BindView(R.id.tv_coacher_dw)
    TextView tvCoacherDw;
    @BindView(R.id.iv_title_tag)
    ImageView ivTitleTag;
    @BindView(R.id.ll_commint)
    LinearLayout llCommint;
    @BindView(R.id.btn_opt_order)
    TextView btnOptOrder;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.cv_start)
    CardView cvStart;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_daqu)
    TextView tvDaqu;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.tv_paiwei)
    TextView tvPaiwei;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_inn)
    TextView tvOrderInn;
    @BindView(R.id.vd_order_info)
    CardView vdOrderInfo;
    @BindView(R.id.listview)
    MyListView listview;

    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_winning_probability)
    TextView tvWinningProbability;
    @BindView(R.id.tv_buji)
    LinearLayout tvBuji;
    @BindView(R.id.cv_time)
    CardView cv_time;
    @BindView(R.id.rll_coacher_info)
    RelativeLayout rll_coacher_info;
    @BindView(R.id.tv_flash2)
    TextView tvFlash2;
    @BindView(R.id.line_view)
     View lineView;
    @BindView(R.id.tv_flash)
    TextView tvFlash;
    /**
     * Current order. updata sets it, each successful getOrderDetatil replaces it, and setUI,
     * initData and the click handlers read it.
     */
    private XuQiuBean mXuQiuBean;
    /**
     * Schedules the wait-time ticker; removing r from this handler is how every path stops the
     * ticker.
     */
    private Handler mHandler = new Handler();
    /**
     * Wait-time ticker. It is assigned in updata and posted by setUI only while the status is 1;
     * setUI, drop and onDestroyView remove it.
     */
    private Runnable r;
    /**
     * Coach profile. It is null until the buddyhome response in initData arrives, and the avatar
     * and chat clicks read it (and do nothing while it is null).
     */
    BuddyHomeBean.ProfileBean bean;
    /**
     * Product id of the current order, which the refresh clicks fetch again. updata sets it from
     * the order's productid and yesWithMode sets it from the event payload.
     */
    private String id;


    @SuppressLint("ValidFragment")
    public PlayerPageStatusTwo() {

    }

    @Override
    protected void onInitView(View rootView) {

        // An avatar tap opens the coach's home page, passing the coach user id and the marker
        // "wolf".
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile arrives asynchronously from initData, so taps before the first
                // successful response are ignored.
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(mContext, WolfHomeActivity.class);
                intent.putExtra("id", bean.getUserid());
                intent.putExtra("wolf", "wolf");
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_home_order;
    }

    @Override
    protected void onInitData() {


    }


    /**
     * Receives the order posted with tag "OrderBean"; ThreadMode.POST runs it on the thread that
     * posted the event.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "OrderBean")
    private void updata(XuQiuBean orderBean) {
        PLog.e("李明", "updata");
        if (!"2".equals(SP_AppStatus.getRole())) {
            // A null event keeps the previous order and id, but the screen is still redrawn and
            // the old id is fetched again.
            if (orderBean != null) {

                mXuQiuBean = orderBean;
                id = mXuQiuBean.getProductid();
                initData();
            }
            // setUI here uses whatever ticker r held before this event. The ticker built below is
            // posted by the next setUI, such as the one that follows getOrderDetatil's response.
            setUI();
            Log.e("===", "玩家刷新");
            // The fetched detail replaces mXuQiuBean, then triggers initData and setUI once more.
            getOrderDetatil(id);

            r = new Runnable() {
                @Override
                public void run() {


                    // Elapsed milliseconds since the order's ctime. Created 125 s ago gives
                    // 125000, shown as "02:05". Only minutes and seconds are formatted, so 3725000
                    // ms (1 h 2 min 5 s) also reads "02:05".
                    long l = System.currentTimeMillis() - Time.getYMDHMSTime(mXuQiuBean.getCtime()).getTime();

                    SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                    String hms = formatter.format(l);
                    tvWaitTime.setText("等待时间： " + hms);
                    // Dropping any pending copy before reposting keeps at most one tick queued,
                    // even when setUI has also posted r.
                    mHandler.removeCallbacks(this);
                    // Reposts the field r rather than this, so the loop continues with whichever
                    // ticker the field holds.
                    mHandler.postDelayed(r, 1000);
                }
            };

        }
    }

    @OnClick({R.id.btn_opt_order, R.id.btn_start, R.id.imageView, R.id.tv_flash, R.id.tv_chat, R.id.tv_flash2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Saves the coach as an EaseUser contact in DemoHelper's model, then opens
            // ChatActivity keyed by the coach's IM user name. Nothing happens until the profile
            // has loaded.
            case R.id.tv_chat:
                if (bean == null) {
                    return;
                }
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

                break;
            case R.id.tv_flash:

                // Both refresh views fetch the current id again; the response redraws the screen
                // through setUI.
                getOrderDetatil(id);

                break;
            case R.id.tv_flash2:
              getOrderDetatil(id);
                break;

            case R.id.btn_opt_order:


                // The cancel path depends on status. Status 1 cancels in place after a
                // confirmation dialog, status 30 opens CancelOrderForStartActivity, and every
                // other status opens CancelsOrderActivity with the product id.
                if ("1".equals(mXuQiuBean.getStatus())) {
                    DialogUtils.showDialog(mContext, "确定取消订单？取消后不可恢复", "确定", "取消",
                            new DialogUtils.OnClickYesListener() {
                                @Override
                                public void yesListener() {
                                    drop(mXuQiuBean.getProductid());
                                }

                                @Override
                                public void noListener() {

                                }
                            });
                } else if ("30".equals(mXuQiuBean.getStatus())) {
                    Intent intent = new Intent(mContext, CancelOrderForStartActivity.class);
                    intent.putExtra("id", mXuQiuBean.getProductid());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, CancelsOrderActivity.class);
                    intent.putExtra("id", mXuQiuBean.getProductid());
                    startActivity(intent);
                }
                break;
            case R.id.btn_start:
                // The button's current text chooses the request: "准备" sends "1" and "取消准备" sends
                // "-1". Any other text, such as "等待中" in status 1, does nothing.
                if ("准备".equals(btnStart.getText().toString().trim())) {

                    confirm(mXuQiuBean.getProductid(), "1");
                } else if ("取消准备".equals(btnStart.getText().toString().trim())) {
                    confirm(mXuQiuBean.getProductid(), "-1");
                }
                break;
        }
    }


    /**
     * 取消订单接口
     */
    private void drop(String productid) {

        // Cancels the order. Only code 0 stops the wait-time ticker, shows the server message and
        // posts "drop" with tag "drop". Errors show "取消失败".
        Http(RetrofitSingleton.getInstance().getApiService().drop(
                SP_AppStatus.getKeyToken(), productid, "2",
                MacUtils.getMac(this.getActivity()), version).map(json -> GsonUtils.fromJson(json, BaseBean.class))
                , new rx.Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(mContext, "取消失败");
                    }

                    @Override
                    public void onNext(BaseBean b) {
                        if (b != null && b.getCode() == 0) {
                            mHandler.removeCallbacks(r);
                            ToastUtil.showShort(mContext, b.getMsg());
                            EventBus.getDefault().post("drop", "drop");

                        }

                    }
                });
    }

    /**
     * Fetches the profile of the order's coach. On code 0 it stores the profile in bean for the
     * chat and avatar clicks. Errors are silent and leave bean as it was.
     */
    private void initData() {
        Http(RetrofitSingleton.getInstance().getApiService().buddyhome(
                SP_AppStatus.getKeyToken(), mXuQiuBean.getCoacher().getUserid(), "2",
                MacUtils.getMac(this.getActivity()), version).map(json -> GsonUtils.fromJson(json, BuddyHomeBean.class))
                , new rx.Subscriber<BaseBean<BuddyHomeBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean<BuddyHomeBean> buddyHomeBeanBaseBean) {

                        if (buddyHomeBeanBaseBean.getCode() == 0) {
                            bean = buddyHomeBeanBaseBean.getData().getProfile();
                        }

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Stops the ticker so it no longer posts updates to views that are being destroyed.
        mHandler.removeCallbacks(r);
        super.onDestroyView();
    }

    /**
     * 准备请求
     *
     * @param s 准备进度
     */
    private void confirm(String productid, final String s) {

        // Sends the readiness change: s is "1" to ready and "-1" to cancel ready.
        Http(RetrofitSingleton.getInstance().getApiService().confirmOrder(
                SP_AppStatus.getKeyToken(), productid, s, "2",
                MacUtils.getMac(this.getActivity()), version).map(json -> GsonUtils.fromJson(json, BaseBean.class))
                , new rx.Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the exception's text as a toast.
                        ToastUtil.showShort(mContext, e.toString());
                    }

                    @Override
                    public void onNext(BaseBean b) {
                        // On success the layout is updated here without a new fetch. The button
                        // text flips so that the next tap sends the opposite value: after "-1" it
                        // reads "准备", after "1" it reads "取消准备". Other codes and null bodies
                        // change nothing.
                        if (b != null && b.getCode() == 0) {

                            if ("-1".equals(s)) {
                                ToastUtil.showShort(mContext, "取消成功");
                                cvStart.setCardBackgroundColor(mContext.getResources()
                                        .getColor(R.color.red));
                                btnStart.setBackgroundColor(mContext.getResources()
                                        .getColor(R.color.red));
                                btnStart.setText("准备");
                                tvState.setVisibility(View.GONE);
                                tvDdxx.setVisibility(View.GONE);
                                cv_time.setVisibility(View.GONE);
                                ivTitleTag.setBackgroundResource(R.mipmap.player3);
                                rll_coacher_info.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtil.showShort(mContext, "准备成功");
                                cvStart.setCardBackgroundColor(mContext.getResources()
                                        .getColor(R.color.red));
                                btnStart.setBackgroundColor(mContext.getResources()
                                        .getColor(R.color.red));
                                btnStart.setText("取消准备");
                                tvState.setVisibility(View.GONE);
                                tvDdxx.setVisibility(View.GONE);
                                cv_time.setVisibility(View.GONE);
                                ivTitleTag.setBackgroundResource(R.mipmap.player3);
                                rll_coacher_info.setVisibility(View.VISIBLE);
                            }


                        }

                    }
                });
    }

    /**
     * Receives a bare product id with tag "id". Unlike updata, it does not check the role; it
     * stores the id and fetches that order.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "id")
    private void yesWithMode(String id) {
        PLog.e("李明", "yesWithMode");
        this.id = id;
        getOrderDetatil(id);

    }

    private int m = 0;
    private int s = 0;

    /**
     * 根据id获取订单信息
     */
    public void getOrderDetatil(String id) {

        // Fetches the order detail for id. On code 0 it replaces mXuQiuBean, fetches the coach
        // profile again and redraws. Errors and other codes are silent, so the previous order
        // stays on screen.
        Http(RetrofitSingleton.getInstance().getApiService().getDetail(
                SP_AppStatus.getKeyToken(), id, "2",
                MacUtils.getMac(this.getActivity()), version).map(json -> GsonUtils.fromJson(json, XuQiuBean.class))
                , new rx.Subscriber<BaseBean<XuQiuBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseBean<XuQiuBean> b) {
                        if (b != null && b.getCode() == 0) {
                            mXuQiuBean = b.getData();
                            initData();
                            Log.e("===", "获取需求成功");
                            setUI();
                        }
                    }
                });
    }

    /**
     * Does nothing while no order is loaded. Otherwise it fills the player and coach panels, then
     * lays out the screen for the current status.
     */
    private void setUI() {
        if (mXuQiuBean != null) {
            ImageUtils.loadHeader(mContext, mXuQiuBean.getPlayer().getAvatar(), ivHead);
            ImageUtils.loadHeader(mContext, mXuQiuBean.getCoacher().getAvatar(), imageView);
            tvCoacherName.setText(mXuQiuBean.getCoacher().getNickname());
            tvUserName.setText(mXuQiuBean.getPlayer().getNickname());
            tvDaqu.setText(mXuQiuBean.getServer_name());


            tvDw.setText(mXuQiuBean.getPhase_name());
            tvPaiwei.setText(mXuQiuBean.getMode_name());
            tvOrderNumber.setText(mXuQiuBean.getCoacher().getScore());
            tvComment.setText(mXuQiuBean.getCoacher().getComments());
            // wins is shown with a percent sign appended, e.g. 65 becomes "65%".
            tvWinningProbability.setText(mXuQiuBean.getCoacher().getWins()+"%");
            tvCoacherDw.setText("认证段位:" + mXuQiuBean.getCoacher().getPhase_desc());
            // The amount and the innings count are rendered as HTML so the number alone appears in
            // red (#ED2509) between its label and its unit.
            tvOrderPrice.setText(Html.fromHtml("<html>订单金额：<font  color='#ED2509'>" + mXuQiuBean.getAmount() + "</font>元</html>"));
            tvOrderInn.setText(Html.fromHtml("<html>局数：<font  color='#ED2509'>" + mXuQiuBean.getInnings() + "</font>局</html>"));
            // Sex "1" picks the male icon and "-1" the female icon. Any other value leaves the
            // icon that was already set.
            if ("1".equals(mXuQiuBean.getPlayer().getSex())) {
                ivSex.setImageResource(R.mipmap.icon_sex_nan);
            } else if ("-1".equals(mXuQiuBean.getPlayer().getSex())) {
                ivSex.setImageResource(R.mipmap.icon_sex_nv);
            }

            if ("1".equals(mXuQiuBean.getCoacher().getSex())) {
                imCoacherSex.setImageResource(R.mipmap.icon_sex_nan);
            } else if ("-1".equals(mXuQiuBean.getCoacher().getSex())) {
                imCoacherSex.setImageResource(R.mipmap.icon_sex_nv);
            }
            //1为补给
            if ("1".equals(mXuQiuBean.getNocare())) {
                tvBuji.setVisibility(View.VISIBLE);
            } else {
                tvBuji.setVisibility(View.GONE);
            }

            String status = mXuQiuBean.getStatus();

            // Status must be a decimal integer string for parseInt. An empty or null status skips
            // the whole block and leaves the previous layout in place.
            if (!TextUtils.isEmpty(status)) {
                int i = Integer.parseInt(status);

                listview.setVisibility(View.GONE);
                // The wait-time ticker runs only while the status is 1: case 1 posts it again.
                mHandler.removeCallbacks(r);
                // A status other than 1, 10, 20 or 30 only hides the list and stops the ticker.
                switch (i) {

                    case 1://等待订单

                        cvStart.setCardBackgroundColor(mContext.getResources()
                                .getColor(R.color.bg_9b9b9b));
                        btnStart.setBackgroundColor(mContext.getResources()
                                .getColor(R.color.bg_9b9b9b));
                        btnStart.setText("等待中");
                        tvState.setVisibility(View.VISIBLE);

                        tvState.setText("请耐心等待，战狼即将到达战场");
                        tvDdxx.setText("订单信息");
                        ivTitleTag.setBackgroundResource(R.mipmap.player2);
                        cv_time.setVisibility(View.VISIBLE);
                        // Starts the ticker after 1 ms; from then on it reposts itself every
                        // second until removed.
                        mHandler.postDelayed(r, 1);
                        rll_coacher_info.setVisibility(View.GONE);
                        break;

                    case 10://准备

                        // Only this case makes the start card visible again after status 30 has
                        // hidden it.
                        cvStart.setVisibility(View.VISIBLE);
                        cvStart.setCardBackgroundColor(mContext.getResources()
                                .getColor(R.color.theme_color));
                        btnStart.setBackgroundColor(mContext.getResources()
                                .getColor(R.color.theme_color));
                        btnStart.setText("准备");
                        tvState.setVisibility(View.GONE);
                        tvDdxx.setVisibility(View.GONE);
                        cv_time.setVisibility(View.GONE);
                        ivTitleTag.setBackgroundResource(R.mipmap.player3);
                        rll_coacher_info.setVisibility(View.VISIBLE);
                        break;
                    case 20://准备后
                        cvStart.setCardBackgroundColor(mContext.getResources()
                                .getColor(R.color.red));
                        btnStart.setBackgroundColor(mContext.getResources()
                                .getColor(R.color.red));
                        btnStart.setText("取消准备");
                        tvState.setVisibility(View.GONE);
                        tvDdxx.setVisibility(View.GONE);
                        cv_time.setVisibility(View.GONE);
                        ivTitleTag.setBackgroundResource(R.mipmap.player3);
                        rll_coacher_info.setVisibility(View.VISIBLE);
                        break;
                    case 30://开始
                        //开始游戏
                        cvStart.setVisibility(View.GONE);
                        tvDdxx.setVisibility(View.GONE);
                        // In the started state the ready button is hidden, so only the cancel
                        // button and the status text remain for this order.
                        tvState.setText("游戏进行中...");
                        tvState.setVisibility(View.VISIBLE);
                        cv_time.setVisibility(View.GONE);
                        ivTitleTag.setBackgroundResource(R.mipmap.player3);
                        listview.setVisibility(View.GONE);


                        break;

                }

            }

        }
    }

}
