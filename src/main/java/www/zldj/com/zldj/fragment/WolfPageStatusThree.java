/*
 * Shows one accepted order to the wolf and drives it through its states until the game results are
 * submitted. An order arrives through the event bus in updata or is re-fetched by detail; either
 * way it is stored in mOrderBean, the player's profile is loaded by initData into bean, and setUI
 * sets labels, colours and visibility from the numeric status 10, 20, 30 or 40. The start button's
 * action is chosen from the label setUI gave it: start calls startOrder, end confirms and then
 * calls stop (both re-fetch through detail when they succeed), and submit calls completed. In
 * status 40, setUI fills mList with one empty ResultsBean per inning, MyAdapter's rows write each
 * chosen result into it, and completed sends it as JSON.
 */
package www.zldj.com.zldj.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.ThreadMode;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ImageUtils;
import wss.www.ycode.cn.rxandroidlib.utils.StringUtils;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.activity.CancelsOrderActivity;
import www.zldj.com.zldj.activity.ChatActivity;
import www.zldj.com.zldj.activity.OrderDetailActivity;
import www.zldj.com.zldj.base.BaseFragment;
import www.zldj.com.zldj.base.view.MyListView;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.BuddyHomeBean;
import www.zldj.com.zldj.bean.JuShuBean;
import www.zldj.com.zldj.bean.LastOrderBean;
import www.zldj.com.zldj.bean.OrderBean;
import www.zldj.com.zldj.bean.ResultsBean;
import www.zldj.com.zldj.chat.DemoHelper;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.DialogUtils;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

/**
 * 狼队
 * 接单后
 */
@SuppressLint("ValidFragment")
public class WolfPageStatusThree extends BaseFragment {
    /**
     * Butter Knife binds these to views in activity_wolf_home_order, and each field is null until
     * that binding has run.
     */
    @BindView(R.id.tv_daqu)
    TextView tvDaqu;
    @BindView(R.id.tv_flash)
    TextView tvFlash;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.tv_paiwei)
    TextView tvPaiwei;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_inn)
    TextView tvOrderInn;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.cv_start)
    CardView cvStart;
    /**
     * A TextView used as the cancel button; setUI sets its text and whether it is enabled for each
     * status.
     */
    @BindView(R.id.btn_opt_order)
    TextView btnOptOrder;
    @BindView(R.id.vd_order_info)
    CardView vd_order_info;
    /**
     * Visible only in status 40, where it lists one row per inning.
     */
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_lyx)
    TextView tv_lyx;
    /**
     * Shown only when the product's nocare value is "1".
     */
    @BindView(R.id.tv_buji)
    LinearLayout tv_buji;

    /**
     * The current order, null until updata or detail supplies one; the click handler checks it
     * first, and setUI draws nothing without it.
     */
    private LastOrderBean mOrderBean;
    /**
     * One ResultsBean per inning, rebuilt by setUI in status 40 and filled by the adapter rows
     * through their position, so its size must match innings; completed serializes it.
     */
    private List<ResultsBean> mList = new ArrayList<>();
    List<JuShuBean> matches = new ArrayList<>();
    /**
     * The result picked most recently in any row ("1", "-1" or "0"); each pick sets it and then
     * copies it into that row's bean.
     */
    String win = "";

    @BindView(R.id.tv_ddxx)
    TextView tvDdxx;
    @BindView(R.id.iv_title_tag)
    ImageView ivTitleTag;

    /**
     * Parsed from the product's innings in status 40 and used as the adapter's row count; it keeps
     * its old value if the innings string is null.
     */
    private int innings;

    ViewPager viewPage;

    /**
     * For the system, which re-creates the page with this constructor after a rotation or a
     * process restore.
     */
    public WolfPageStatusThree() {
    }

    /**
     * Keeps the pager in viewPage; when the system re-creates the page it uses the no-argument
     * constructor, so viewPage is null after a restore.
     */
    @SuppressLint("ValidFragment")
    public WolfPageStatusThree(ViewPager viewPage) {
        this.viewPage = viewPage;
    }

    @Override
    protected void onInitView(View rootView) {
        // Empties the results whenever the view is built, so a re-created view starts with no
        // picks.
        mList.clear();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wolf_home_order;
    }


    @OnClick({R.id.tv_flash, R.id.btn_opt_order, R.id.btn_start, R.id.tv_lyx})
    public void onViewClicked(View view) {
        // Every button needs the order, which is still null until one has been received.
        if (mOrderBean == null) return;
        switch (view.getId()) {
            case R.id.tv_flash:
                detail(mOrderBean.getOrderid());
                break;
            case R.id.btn_opt_order:
                Intent intent = new Intent(mContext, CancelsOrderActivity.class);
                intent.putExtra("id", mOrderBean.getOrderid());
                intent.putExtra("tag", "1");
                startActivity(intent);
                break;
            case R.id.btn_start:
                // The label set by setUI decides the action, so the text must match these strings
                // exactly; in status 10 the label is "等待玩家准备", which matches no branch, so a tap
                // does nothing.
                if ("开始".equals(btnStart.getText().toString().trim())) {
                    startOrder(mOrderBean.getOrderid());
                } else if ("结束".equals(btnStart.getText().toString().trim())) {
                    stopOrder();
                } else if ("确认提交".equals(btnStart.getText().toString().trim())) {
                    completed(mOrderBean.getOrderid());
                }
                break;
            case R.id.tv_lyx:
                // bean is the profile filled by initData from the player's buddyhome response, and
                // stays null until that has answered.
                if (bean == null) break;
                // Copies the player's profile into an EaseUser and saves it as a contact through
                // DemoHelper's model, then opens ChatActivity keyed by the IM username.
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
        }
    }


    private void completed(String id) {
        // LOWER_CASE_WITH_UNDERSCORES turns camelCase field names into underscored JSON keys, so a
        // field named fooBar is sent as foo_bar.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        // Every inning needs a result; the first empty one stops the submit with a toast, and no
        // request is sent. With zero innings the loop passes and "[]" is sent.
        for (int i = 0; i < mList.size(); i++) {
            if (StringUtils.isEmpty(mList.get(i).getWined())) {
                ToastUtil.showLong(mContext, "请选择游戏结果");
                return;
            }
        }
        String results = gson.toJson(mList);
        RetrofitSingleton.getInstance();
        // Sends the results JSON with the order id; the map step parses the raw response string
        // into a BaseBean holding a LastOrderBean.
        Http(RetrofitSingleton.getApiService().completed(SP_AppStatus.getKeyToken(), results, id, "2", MacUtils.getMac(getActivity()), version).map(str -> GsonUtils.fromJson(str, LastOrderBean.class)), new Subscriber<BaseBean<LastOrderBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<LastOrderBean> b) {
                // Code 0 is success; if the response also carries the order, it replaces
                // mOrderBean and OrderDetailActivity opens for that order id.
                if (b.getCode() == 0) {
                    ToastUtil.showShort(mContext, "提交成功");
                    if (b.getData() != null) {
                        mOrderBean = b.getData();
                        Intent intent = new Intent(mContext, OrderDetailActivity.class);
                        intent.putExtra("orderid", mOrderBean.getOrderid());
                        startActivity(intent);
                    }
                }
            }
        });

    }

    //更新
    private void detail(String orderid) {
        RetrofitSingleton.getInstance();
        // Re-fetches the order by id, then redraws it and reloads the player profile; both
        // startOrder and stop end here, and so does the tv_flash tap.
        Http(RetrofitSingleton.getApiService().getOrderetail(SP_AppStatus.getKeyToken(), orderid, "2", MacUtils.getMac(getActivity()), version).map(str -> GsonUtils.fromJson(str, LastOrderBean.class)), new Subscriber<BaseBean<LastOrderBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<LastOrderBean> b) {
                if (b.getCode() == 0) {
                    // The refresh needs data as well as code 0; otherwise the screen keeps the old
                    // order.
                    if (b.getData() != null) {
                        mOrderBean = b.getData();
                        setUI();
                        initData();
                    }
                }
            }
        });
    }

    //结束游戏
    private void stopOrder() {
        // Only the confirming choice calls stop, so cancelling the dialog leaves the game running.
        DialogUtils.showDialog(mContext, "是否确定结束游戏", "确定", "取消", new DialogUtils.OnClickYesListener() {
            @Override
            public void yesListener() {
                stop(mOrderBean.getOrderid());
            }

            @Override
            public void noListener() {

            }
        });
    }

    /**
     * The player's profile from buddyhome, which the tv_lyx chat action reads.
     */
    BuddyHomeBean.ProfileBean bean;

    /**
     * Reads mOrderBean's player, so it must be called only after mOrderBean is set; detail and
     * updata both set it first.
     */
    private void initData() {
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService().buddyhome(SP_AppStatus.getKeyToken(),
                mOrderBean.getPlayer().getUserid(), "2", MacUtils.getMac(getActivity()), version).map(json -> {
            return GsonUtils.fromJson(json, BuddyHomeBean.class);
        }), new Subscriber<BaseBean<BuddyHomeBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other requests here, a failure in this one shows a toast.
                ToastUtil.showShort(mContext, "获取信息失败");
            }

            @Override
            public void onNext(BaseBean<BuddyHomeBean> buddyHomeBeanBaseBean) {
                if (buddyHomeBeanBaseBean.getCode() == 0) {
                    // Stored only on code 0, so after a failed response bean keeps its earlier
                    // value or stays null.
                    bean = buddyHomeBeanBaseBean.getData().getProfile();
                }

            }
        });
    }

    private void stop(String orderID) {
        RetrofitSingleton.getInstance();
        // Calls the done endpoint to end the game, and on success re-fetches the order so setUI
        // redraws for the status the server now reports.
        Http(RetrofitSingleton.getApiService().done(SP_AppStatus.getKeyToken(), orderID, "2", MacUtils.getMac(getActivity()), version).map(str -> GsonUtils.fromJson(str, OrderBean.class)), new Subscriber<BaseBean<OrderBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<OrderBean> b) {
                if (b.getCode() == 0) {
                    ToastUtil.showShort(mContext, "已结束");
                    // The refresh waits for a non-null OrderBean in the reply, but it re-fetches
                    // using the id already held in mOrderBean.
                    if (b.getData() != null) {
                        detail(mOrderBean.getOrderid());
                    }
                }
            }
        });
    }

    @Override
    protected void onInitData() {
    }

    /**
     * Receives orders posted with tag "OrderBean"; ThreadMode.POST runs this on the posting
     * thread, so the post must come from the main thread because setUI changes views.
     */
    @org.simple.eventbus.Subscriber(mode = ThreadMode.POST, tag = "OrderBean")
    private void updata(LastOrderBean orderBean) {
        if (orderBean != null) {
            mOrderBean = orderBean;
            initData();
        }
        // Runs even for a null post, and then redraws whatever order was already stored.
        setUI();
    }

    private void setUI() {
        if (mOrderBean != null) {
            // Assumes the order carries both a player and a product, since neither is checked for
            // null here.
            ImageUtils.loadHeader(mContext, mOrderBean.getPlayer().getAvatar(), ivHead);
            tvUserName.setText(mOrderBean.getPlayer().getNickname());
            tvDaqu.setText(mOrderBean.getProduct().getServer_name());
            tvDw.setText(mOrderBean.getProduct().getPhase_name());
            tvPaiwei.setText(mOrderBean.getProduct().getMode_name());
            tvOrderPrice.setText(Html.fromHtml("<html>订单金额：<font  color='#ED2509'>" + mOrderBean.getProduct().getAmount() + "</font>元</html>"));
            tvOrderInn.setText(Html.fromHtml("<html>局数：<font  color='#ED2509'>" + mOrderBean.getProduct().getInnings() + "</font>局</html>"));
            // "1" shows the male icon and "-1" the female one; any other value leaves the icon as
            // it was.
            if ("1".equals(mOrderBean.getPlayer().getSex())) {
                ivSex.setImageResource(R.mipmap.icon_sex_nan);
            } else if ("-1".equals(mOrderBean.getPlayer().getSex())) {
                ivSex.setImageResource(R.mipmap.icon_sex_nv);
            }
            if ("1".equals(mOrderBean.getProduct().getNocare())) {
                tv_buji.setVisibility(View.VISIBLE);
            } else {
                tv_buji.setVisibility(View.GONE);
            }

            String status = mOrderBean.getStatus();
            if (!TextUtils.isEmpty(status)) {
                // The status must be numeric, or parseInt throws. The list is hidden and the order
                // card shown first, so every status but 40 shows the card; an unlisted status
                // leaves the buttons as they were.
                int i = Integer.parseInt(status);
                listview.setVisibility(View.GONE);
                vd_order_info.setVisibility(View.VISIBLE);
                switch (i) {
                    // Waiting for the player: grey button, cancel allowed, and a label that
                    // matches no click branch.
                    case 10:
                        cvStart.setCardBackgroundColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                        btnStart.setBackgroundColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                        btnStart.setText("等待玩家准备");
                        btnOptOrder.setText("取消订单");
                        btnOptOrder.setEnabled(true);
                        tvState.setVisibility(View.GONE);
                        tvDdxx.setText("订单信息");
                        ivTitleTag.setBackgroundResource(R.mipmap.wolf_home_1);
                        break;
                    // The player is ready, and the "开始" label makes a tap call startOrder.
                    case 20:
                        cvStart.setCardBackgroundColor(mContext.getResources().getColor(R.color.theme_color));
                        btnStart.setBackgroundColor(mContext.getResources().getColor(R.color.theme_color));
                        btnStart.setText("开始");
                        btnOptOrder.setText("取消订单");
                        btnOptOrder.setEnabled(true);
                        tvState.setText("玩家已准备好，请开始游戏");
                        tvState.setVisibility(View.VISIBLE);
                        tvDdxx.setText("订单信息");
                        ivTitleTag.setBackgroundResource(R.mipmap.wolf_home_1);
                        break;
                    // Game running: the "结束" label leads to stopOrder, and cancel is switched off.
                    case 30:
                        cvStart.setCardBackgroundColor(mContext.getResources().getColor(R.color.red));
                        btnStart.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                        btnStart.setText("结束");
                        tvState.setText("游戏进行中");
                        btnOptOrder.setText("不可取消");
                        btnOptOrder.setEnabled(false);
                        tvState.setVisibility(View.VISIBLE);
                        tvDdxx.setText("订单信息");
                        ivTitleTag.setBackgroundResource(R.mipmap.wolf_home_2);

                        break;
                    // Choosing results: the order card gives way to the list, and the "确认提交" label
                    // makes a tap call completed.
                    case 40:
                        cvStart.setCardBackgroundColor(mContext.getResources().getColor(R.color.theme_color));
                        btnStart.setBackgroundColor(mContext.getResources().getColor(R.color.theme_color));
                        btnStart.setText("确认提交");
                        tvState.setText("注意：一经发现不按实际情况选择，立即取消战狼身份");
                        tvState.setVisibility(View.VISIBLE);
                        tvDdxx.setText("选择你的游戏结果");
                        ivTitleTag.setBackgroundResource(R.mipmap.wolf_home_3);
                        listview.setVisibility(View.VISIBLE);
                        String s = mOrderBean.getProduct().getInnings();
                        // For example, "3" gives three rows and three empty ResultsBean entries; a
                        // non-numeric value throws.
                        if (s != null) innings = Integer.parseInt(s);

                        // The adapter is set before mList is refilled, but rows read mList only
                        // when tapped, and by then it is full.
                        listview.setAdapter(new MyAdapter());
                        vd_order_info.setVisibility(View.GONE);

                        // Clearing first means a second redraw in status 40 with 3 innings gives 3
                        // fresh entries, not 6, and drops any earlier picks.
                        mList.clear();
                        Log.e("===","几句呢---"+innings);
                         for (int j = 0; j < innings; j++) {
                             ResultsBean r = new ResultsBean();
                             mList.add(r);
                             Log.e("===","===");

                         }
                        break;
                }
            }
        }
    }

    //开始游戏
    private void startOrder(String orderId) {
        RetrofitSingleton.getInstance();
        // Asks the server to start the game; on success it toasts and re-fetches, and the new
        // status then changes the button to end.
        Http(RetrofitSingleton.getApiService().startOrder(SP_AppStatus.getKeyToken(), orderId, "2", MacUtils.getMac(getActivity()), version).map(str -> GsonUtils.fromJson(str, OrderBean.class)), new Subscriber<BaseBean<OrderBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<OrderBean> b) {
                if (b.getCode() == 0) {
                    ToastUtil.showShort(mContext, "已开始");
                    if (b.getData() != null) {
                        detail(mOrderBean.getOrderid());
                    }
                }
            }
        });

    }


    /**
     * Row count is innings, and rows use their position as the index into mList; each getView
     * inflates a new row instead of reusing convertView, so a row's highlight starts unselected
     * while its pick stays in mList.
     */
    public class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return innings;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_result, parent, false);
            final TextView tvResult1 = inflate.findViewById(R.id.tv_s);
            final TextView tvResult2 = inflate.findViewById(R.id.tv_b);
            final TextView tvResult3 = inflate.findViewById(R.id.tv_p);
            TextView tvNum = inflate.findViewById(R.id.tv_num);
            // tv_s records "1", tv_b records "-1" and tv_p records "0"; picking one unselects and
            // greys the other two, and tapping the selected one again clears the pick to "", which
            // completed treats as missing.
            tvResult1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (tvResult1.isSelected()) {
                        // Clearing leaves the row with nothing selected, so the submit check will
                        // block until a result is picked again.
                        mList.get(position).setWined("");
                        tvResult1.setSelected(false);
                        tvResult1.setTextColor(mContext.getResources().getColor(R.color.bg_9b9b9b));

                    } else {
                        win = "1";
                        tvResult1.setSelected(true);
                        tvResult2.setSelected(false);
                        tvResult3.setSelected(false);
                        tvResult1.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvResult2.setTextColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                        tvResult3.setTextColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                        mList.get(position).setWined(win);
                    }

                }
            });
            // Same toggle as the first option, recording "-1".
            tvResult2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tvResult2.isSelected()) {

                        mList.get(position).setWined("");
                        tvResult2.setSelected(false);
                        tvResult2.setTextColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                    } else {
                        win = "-1";
                        tvResult2.setSelected(true);
                        tvResult1.setSelected(false);
                        tvResult3.setSelected(false);
                        tvResult2.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvResult1.setTextColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                        tvResult3.setTextColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                        mList.get(position).setWined(win);
                    }
                }
            });
            // Same toggle again, recording "0".
            tvResult3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tvResult3.isSelected()) {

                        mList.get(position).setWined("");
                        tvResult3.setSelected(false);
                        tvResult3.setTextColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                    } else {
                        win = "0";
                        tvResult3.setSelected(true);
                        tvResult1.setSelected(false);
                        tvResult2.setSelected(false);
                        tvResult3.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvResult1.setTextColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                        tvResult2.setTextColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                        mList.get(position).setWined(win);
                    }
                }
            });
            // Positions start at 0, so row 0 is labelled 第1局.
            tvNum.setText("第" + (position + 1) + "局");
            return inflate;
        }
    }
}
