/*
 * Shows one order's player and product details and moves the order through its stages according to
 * the status the server reports. A post tagged "OrderBean" on the event bus, or a successful
 * server reply, replaces mOrderBean and calls setUI. setUI sets labels, colors and visibility for
 * the numeric status 10, 20, 30 or 40. When the main button is clicked, its current text picks the
 * action: a start request, a confirmation dialog followed by an end request, or sending the
 * results for each inning. At status 40, setUI fills mList with one ResultsBean per inning,
 * MyAdapter's rows write each pick into mList, and completed serializes mList and sends it.
 */
package www.zldj.com.zldj.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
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
import www.zldj.com.zldj.activity.OrderDetailActivity;
import www.zldj.com.zldj.base.BaseFragment;
import www.zldj.com.zldj.base.view.MyListView;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.JuShuBean;
import www.zldj.com.zldj.bean.OrderBean;
import www.zldj.com.zldj.bean.ResultsBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.DialogUtils;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

@SuppressLint("ValidFragment")
public class PlayerPageStatusThree extends BaseFragment {


    @BindView(R.id.cv_start)
    CardView cvStart;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_daqu)
    TextView tvDaqu;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.tv_paiwei)
    TextView tvPaiwei;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_inn)
    TextView tvOrderInn;
    @BindView(R.id.btn_opt_order)
    TextView btnOptOrder;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_title_tag)
    ImageView ivTitleTag;
    @BindView(R.id.tv_ddxx)
    TextView tvDdxx;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.vd_order_info)
    CardView vd_order_info;
    @BindView(R.id.tv_buji)
    LinearLayout tv_buji;
    /**
     * The order currently shown. Each event post and each successful start or stop reply replaces
     * it, and every click action reads its ids.
     */
    private OrderBean mOrderBean;
    /**
     * Holds one ResultsBean per inning and is rebuilt by setUI at status 40. Adapter rows index
     * into it by position, so its size has to match innings.
     */
    private List<ResultsBean>mList=new ArrayList<>();
    /**
     * MyAdapter uses this as its row count. It is parsed from the product's innings at status 40
     * and keeps its previous value when that string is null.
     */
    private int innings;
    List<JuShuBean> matches= new ArrayList<>();
    /**
     * A pick code shared by all rows. Each choice click sets it and then copies it into that row's
     * entry, so the stored entry is what counts.
     */
    String win="";


    public PlayerPageStatusThree() {
    }

    @Override
    protected void onInitView(View view) {
       // Clears the results so a newly created view starts without earlier picks.
       mList.clear();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wolf_home_order;
    }

    /**
     * For btn_start, the action depends on the text setUI put on the button, so that text acts as
     * the order state. At status 10 the label matches none of the branches, and a click does
     * nothing.
     */
    @OnClick({R.id.btn_opt_order, R.id.btn_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_opt_order:
                // Sends the product id, not the order id, under the key "id".
                Intent intent = new Intent(mContext, CancelsOrderActivity.class);
                intent.putExtra("id", mOrderBean.getProductid());
                startActivity(intent);

                break;
            case R.id.btn_start:
                if ("开始".equals(btnStart.getText().toString().trim())) {
                    startOrder(mOrderBean.getOrderid());
                } else if ("结束".equals(btnStart.getText().toString().trim())) {
                    stopOrder();

                } else if ("确认提交".equals(btnStart.getText().toString().trim())) {
                    completed(mOrderBean.getOrderid());
                }

                break;
        }
    }

    /**
     * Refuses to submit while any inning has an empty wined value. For example, with three innings
     * picked "1", "" and "0", the method shows a toast and sends nothing. With zero innings the
     * check passes and an empty JSON array is sent.
     */
    private void completed(final String id) {
        // This naming policy turns camelCase field names into lower-case names joined by
        // underscores in the JSON that is sent.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        for (int i = 0; i < mList.size(); i++) {
            if (StringUtils.isEmpty(mList.get(i).getWined())) {
                ToastUtil.showLong(mContext, "请选择游戏结果");
                return;
            }
        }
        String results = gson.toJson(mList);
        // Sends the token, the results JSON, the order id, the literal "2", the device MAC and the
        // version. The reply text goes through GsonUtils.fromJson before it reaches the
        // subscriber.
        Http(RetrofitSingleton.getInstance().getApiService()
                        .completed(SP_AppStatus.getKeyToken(), results, id, "2",  MacUtils.getMac(getActivity()), version)
                        .map(str -> GsonUtils.fromJson(str, OrderBean.class)
                        ), new Subscriber<BaseBean<OrderBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(mContext, "提交失败");
                    }

                    @Override
                    public void onNext(BaseBean<OrderBean> b) {
                        // Only code 0 counts as success. Any other code is ignored without a
                        // message.
                        if (b.getCode() == 0) {
                            ToastUtil.showShort(mContext, "提交成功");
                            if (b.getData() != null) {
                                    mOrderBean=b.getData();
                                // After a successful submission the app leaves this page for the
                                // order detail screen and passes the returned order id.
                                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                                intent.putExtra("orderid", mOrderBean.getOrderid());
                                startActivity(intent);

                            }

                        }
                    }
                });
    }
    /**
     * Asks for confirmation first. Only the yes button sends the end request; no does nothing.
     */
    private void stopOrder() {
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
     * On success with data, the order is redrawn, so the button changes to the label for the new
     * status.
     */
    private void stop(String orderID) {
        Http(RetrofitSingleton.getInstance().getApiService()
                        .done(SP_AppStatus.getKeyToken(), orderID,"2", MacUtils.getMac(getActivity()), version)
                        .map(str -> GsonUtils.fromJson(str, OrderBean.class)
                        ), new Subscriber<BaseBean<OrderBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(mContext, "结束失败");
                    }

                    @Override
                    public void onNext(BaseBean<OrderBean> b) {
                        if (b.getCode() == 0) {
                            ToastUtil.showShort(mContext, "已结束");
                            if (b.getData() != null) {
                                mOrderBean = b.getData();
                                    setUI();
                            }
                        }
                    }
                });
    }
    @Override
    protected void onInitData() {

    }

    /**
     * Receives "OrderBean" posts on the thread that posted them. A null payload keeps the current
     * order but still redraws the page.
     */
    @org.simple.eventbus.Subscriber(mode = ThreadMode.POST, tag = "OrderBean")
    private void updata(OrderBean orderBean) {
        if (orderBean != null) {
            mOrderBean = orderBean;
        }
        setUI();
    }

    /**
     * Does nothing while mOrderBean is null. If status is empty, the status views keep their
     * previous state, while the detail fields are still refreshed.
     */
    private void setUI() {
        if (mOrderBean != null) {
            ImageUtils.loadHeader(mContext, mOrderBean.getPlayer().getAvatar(), ivHead);
            tvUserName.setText(mOrderBean.getPlayer().getNickname());
            tvDaqu.setText(mOrderBean.getProduct().getServer_name());
            tvDw.setText(mOrderBean.getProduct().getPhase_name());
            tvPaiwei.setText(mOrderBean.getProduct().getMode_name());
            // Html.fromHtml renders the price in red through a font tag; the label text around it
            // stays in the default color.
            tvOrderPrice.setText(Html.fromHtml("<html>" + "订单金额：" + "<font  color='#ED2509'>" + mOrderBean.getProduct().getPrice() + "</font>" + "元</html>"));
            tvOrderInn.setText(Html.fromHtml("<html>" + "局数：" + "<font  color='#ED2509'>" + mOrderBean.getProduct().getInnings() + "</font>" + "局</html>"));
            // Only "1" and "-1" change the sex icon. Any other value leaves whatever image was
            // there before.
            if ("1".equals(mOrderBean.getPlayer().getSex())) {
                ivSex.setImageResource(R.mipmap.icon_sex_nan);
            } else if ("-1".equals(mOrderBean.getPlayer().getSex())) {
                ivSex.setImageResource(R.mipmap.icon_sex_nv);
            }
            // The tv_buji row is shown only when nocare is exactly "1".
            if("1".equals(mOrderBean.getProduct().getNocare())){
                tv_buji.setVisibility(View.VISIBLE);
            }else {
                tv_buji.setVisibility(View.GONE);

            }


            String status = mOrderBean.getStatus();
            if (!TextUtils.isEmpty(status)) {
                // A status that is not numeric throws NumberFormatException here.
                int i = Integer.parseInt(status);
                // This default layout applies to every status: the result list is hidden and the
                // order card is shown. Only case 40 swaps the two. Any status other than the four
                // handled cases gets just this default.
                listview.setVisibility(View.GONE);
                vd_order_info.setVisibility(View.VISIBLE);
                switch (i) {
                    // Status 10 shows a grey button with a waiting label and no hint text.
                    case 10:
                        cvStart.setCardBackgroundColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                        btnStart.setBackgroundColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                        btnStart.setText("等待玩家准备");
                        tvState.setVisibility(View.GONE);
                        tvDdxx.setText("订单信息");
                        ivTitleTag.setBackgroundResource(R.mipmap.wolf_home_1);
                        break;

                    // Status 20 shows the label that makes a click send the start request.
                    case 20:
                        cvStart.setCardBackgroundColor(mContext.getResources().getColor(R.color.theme_color));
                        btnStart.setBackgroundColor(mContext.getResources().getColor(R.color.theme_color));
                        btnStart.setText("开始");
                        tvState.setText("玩家已准备好，请开始游戏");
                        tvState.setVisibility(View.VISIBLE);
                        tvDdxx.setText("订单信息");
                        ivTitleTag.setBackgroundResource(R.mipmap.wolf_home_1);
                        break;
                    // Status 30 shows a red button whose label makes a click open the end
                    // confirmation.
                    case 30:
                        cvStart.setCardBackgroundColor(mContext.getResources().getColor(R.color.red));
                        btnStart.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                        btnStart.setText("结束");
                        tvState.setText("游戏进行中");
                        tvState.setVisibility(View.VISIBLE);
                        tvDdxx.setText("订单信息");
                        ivTitleTag.setBackgroundResource(R.mipmap.wolf_home_2);
                        break;
                    // Status 40 switches to choosing results. The button label makes a click call
                    // completed, and the list takes the place of the order card.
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
                            if (s != null) {
                                innings = Integer.parseInt(s);
                            }
                            // The adapter reads innings for its count right away, but it only
                            // touches mList when a choice is clicked. That is after the loop below
                            // has filled the list.
                            listview.setAdapter(new MyAdapter());
                          vd_order_info.setVisibility(View.GONE);
                            // one result entry per inning
                            mList.clear();
                            // New entries have no wined value, so completed stays blocked until
                            // every row has a pick. For example, innings 3 gives three empty
                            // entries.
                            for (int j = 0; j < innings; j++) {
                                ResultsBean r = new ResultsBean();
                                mList.add(r);
                            }

                        break;

                }

            }
        }
    }

    /**
     * On success with data, the order is redrawn. Failures are not reported to the user.
     */
    private void startOrder(String orderId) {
        Http(RetrofitSingleton.getInstance().getApiService()
                        .startOrder(SP_AppStatus.getKeyToken(), orderId, "2",   MacUtils.getMac(getActivity()), version)
                        .map(str -> GsonUtils.fromJson(str, OrderBean.class)
                        ), new Subscriber<BaseBean<OrderBean>>() {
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
                                mOrderBean = b.getData();
                                setUI();
                            }
                        }
                    }
                });
    }

    /**
     * Shows innings rows. Each row has three choices, and at most one of them is selected at a
     * time. Picks are written straight into mList at the row's position.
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

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call. The selected look is kept on these row views,
            // while the stored pick is kept in mList.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_result, parent, false);
            final TextView tv_s = inflate.findViewById(R.id.tv_s);
            final TextView tv_b = inflate.findViewById(R.id.tv_b);
            final TextView tv_p = inflate.findViewById(R.id.tv_p);
            TextView tv_num = inflate.findViewById(R.id.tv_num);

            // The first choice stores "1" and clears the other two choices. Tapping it again while
            // it is selected sets the entry back to "".
            tv_s.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (tv_s.isSelected()) {
                        mList.get(position).setWined("");
                        tv_s.setSelected(false);
                        tv_s.setTextColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                    } else {
                        win = "1";
                        tv_s.setSelected(true);
                        tv_b.setSelected(false);
                        tv_p.setSelected(false);
                        tv_s.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_b.setTextColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                        tv_p.setTextColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                        mList.get(position).setWined(win);

                    }

                }
            });
            // The second choice stores "-1" and clears the other two choices. Tapping it again
            // clears the stored pick.
            tv_b.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onClick(View v) {
                    if (tv_b.isSelected()) {
                        mList.get(position).setWined("");
                        tv_b.setSelected(false);
                        tv_b.setTextColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                    } else {
                        win = "-1";
                        tv_b.setSelected(true);
                        tv_s.setSelected(false);
                        tv_p.setSelected(false);
                        tv_b.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_s.setTextColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                        tv_p.setTextColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                        mList.get(position).setWined(win);

                    }

                }
            });
            // The third choice stores "0" and clears the other two choices. Tapping it again
            // clears the stored pick.
            tv_p.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tv_p.isSelected()) {
                        mList.get(position).setWined("");
                        tv_p.setSelected(false);
                        tv_p.setTextColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                    } else {
                        win = "0";
                        tv_p.setSelected(true);
                        tv_s.setSelected(false);
                        tv_b.setSelected(false);
                        tv_p.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_s.setTextColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                        tv_b.setTextColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                        mList.get(position).setWined(win);

                    }

                }
            });
            // Inning numbers start at 1, so position 0 is labelled as the first inning.
            tv_num.setText("第" + (position + 1) + "局");

            return inflate;
        }
    }
}
