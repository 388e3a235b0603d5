/*
 * Shows one order's detail screen. It reads the order id from the launching intent, fetches the
 * order, fills the header views and a per-round list from the reply, then fetches the player's
 * profile so the chat view can open a conversation. The two fetches are chained: the profile
 * request starts only from the order reply's onNext, because it needs the player's user id. The
 * screen also opens a share board from two title views. For orders in status "100" it shows a
 * button that sends a free-order request and closes the screen on success.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.domain.EaseUser;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ImageUtils;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.base.view.MyListView;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.BuddyHomeBean;
import www.zldj.com.zldj.bean.CoachOrderBean;
import www.zldj.com.zldj.chat.DemoHelper;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.DialogUtils;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

/**
 * 查看订单详情
 */
public class OrderDetailActivity extends BaseActivity implements UMShareListener {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.right_title)
    TextView right_title;
    @BindView(R.id.right_text)
    ImageView right_text;
    @BindView(R.id.btn_free)
    Button btn_free;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    /**
     * Player profile whose fields are copied into the chat contact when tv_chat is tapped.
     */
    BuddyHomeBean.ProfileBean bean;
    /**
     * Order id from the launching intent's "orderid" extra, or null if the extra is absent. Both
     * the detail request and the free-order request send it.
     */
    private String orderid;
    /**
     * Backing list for MyAdapter. It is cleared and refilled on each order reply rather than
     * replaced, so the adapter keeps reading this same list object.
     */
    private List<CoachOrderBean.MatchesBean> lists = new ArrayList<>();
    /**
     * Data from the last successful order reply. initData reads the player's user id from it, so
     * it must be set before initData runs.
     */
    private CoachOrderBean orderBean;
    /**
     * Share panel built in onInitData with three targets and this activity as callback. Both share
     * clicks reuse it.
     */
    private ShareAction mShareAction;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onInitView() {
        orderid = getIntent().getStringExtra("orderid");
        Log.e("===", "战狼提交成功-" + orderid);
        detail(orderid);


    }

    /**
     * Requests the order detail and renders it only on a code 0 reply that carries data. A reply
     * with any other code or with null data changes nothing on screen, and so does an error.
     */
    private void detail(String orderid) {
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService().getOrderetail(SP_AppStatus.getKeyToken(), orderid, "2", MacUtils.getMac(mContext), version)
                .map(json -> GsonUtils.fromJson(json, CoachOrderBean.class)), new Subscriber<BaseBean<CoachOrderBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<CoachOrderBean> b) {
                if (b.getCode() == 0) {
                    if (b.getData() != null) {
                        orderBean = b.getData();
                        tvOrderStatus.setText(b.getData().getStatus_desc());
                        ImageUtils.loadHeader(mContext, orderBean.getPlayer().getAvatar(), ivHead);
                        // Only status "100" shows the free-order button. Any other status,
                        // including null, hides it.
                        if ("100".equals(orderBean.getStatus())) {
                            btn_free.setVisibility(View.VISIBLE);
                        } else {
                            btn_free.setVisibility(View.GONE);
                        }
                        tvUserName.setText(orderBean.getPlayer().getNickname());
                        // Sex "1" picks one icon and "-1" the other. Any other value leaves ivSex
                        // unchanged.
                        if ("1".equals(orderBean.getPlayer().getSex())) {
                            ivSex.setImageResource(R.mipmap.icon_sex_nan);
                        } else if ("-1".equals(orderBean.getPlayer().getSex())) {
                            ivSex.setImageResource(R.mipmap.icon_sex_nv);
                        }
                        // Prefixes the paid amount with the currency sign, so an amount of 30
                        // shows as ¥30.
                        mTvOrderPrice.setText("¥" + orderBean.getAmount_payed());
                        // Appends 单 to the player's product count, so 12 becomes 12单.
                        tvOrderNumber.setText(orderBean.getPlayer().getProducts() + "单");
                        // Clearing first keeps a repeated reply from appending its rounds twice. A
                        // null or empty match list leaves the list empty.
                        lists.clear();
                        if (b.getData().getMatches() != null) {
                            if (b.getData().getMatches().size() > 0) {
                                lists.addAll(b.getData().getMatches());
                            }
                        }

                        // A new adapter is set on every successful reply, and it reads lists live.
                        listview.setAdapter(new MyAdapter());
                        // Chained here because initData needs the player id from orderBean, which
                        // is set only from this point on.
                        initData();
                    }
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        // Builds the reused share panel once and registers this activity as its listener, so the
        // onStart, onResult, onError and onCancel methods below receive the outcome.
        mShareAction = new ShareAction(mContext)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(this);
    }

    /**
     * Receives taps from the four click-bound views wired by the binding class and dispatches on
     * the view id.
     */
    @OnClick({R.id.tv_chat, R.id.right_title, R.id.right_text, R.id.btn_free})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chat:

                // bean is assigned only in initData's onNext, which runs after the order detail
                // and then the profile have both loaded. Until then a tap does nothing.
                if (bean == null) {
                    break;
                }
                // Builds a chat contact from the profile, keyed by its IM username, and saves it
                // through the chat helper's model. ChatActivity is then started with the same
                // username as "userId".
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
            case R.id.btn_free:
                // Asks for confirmation first. freeOrder runs from the dialog's noListener
                // callback, while yesListener does nothing.
                DialogUtils.showDialog(mContext, "是否确定免单", "取消", "确定", new DialogUtils.OnClickYesListener() {
                    @Override
                    public void yesListener() {

                    }

                    @Override
                    public void noListener() {
                        freeOrder();

                    }
                });

                break;
            case R.id.right_title:
                // Builds a web link card with a title, an app-icon thumbnail and a description. It
                // attaches the card to the reused ShareAction and opens the board with circular
                // item backgrounds.
                ShareBoardConfig config = new ShareBoardConfig();
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);//设置分享选项背景形状
                UMWeb web = new UMWeb("http://www.app.example/share");
                web.setTitle("战狼");
                UMImage image = new UMImage(mContext, R.mipmap.app_icon);
                web.setThumb(image);  //缩略图
                web.setDescription("欢迎你加入");
                mShareAction.withMedia(web);
                mShareAction.open(config);
                break;
            case R.id.right_text:
                // Builds the same card and board as right_title, so both views share identically.
                ShareBoardConfig config1 = new ShareBoardConfig();
                config1.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);//设置分享选项背景形状
                UMWeb web1 = new UMWeb("http://www.app.example/share");
                web1.setTitle("战狼");
                UMImage image1 = new UMImage(mContext, R.mipmap.app_icon);
                web1.setThumb(image1);  //缩略图
                web1.setDescription("欢迎你加入");
                mShareAction.withMedia(web1);
                mShareAction.open(config1);
                break;
        }

    }

    /**
     * Sends the free-order request for this orderid. Code 0 shows the server's message and closes
     * the screen, a failed call shows a failure toast, and any other code does nothing.
     */
    private void freeOrder() {
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService().freeOrder(SP_AppStatus.getKeyToken(), orderid, "2", MacUtils.getMac(mContext), version)
                .map(json -> GsonUtils.fromJson(json, BaseBean.class)), new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext, "免单失败");
            }

            @Override
            public void onNext(BaseBean b) {
                if (b.getCode() == 0) {
                    ToastUtil.showLong(mContext, b.getMsg());
                    finish();
                }
            }
        });
    }

    /**
     * Fetches the player's home data using the user id from orderBean. Its only caller, the order
     * reply handler in detail, sets orderBean first.
     */
    private void initData() {
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService().buddyhome(SP_AppStatus.getKeyToken(), orderBean.getPlayer().getUserid(), "2", MacUtils.getMac(mContext), version)
                .map(json -> GsonUtils.fromJson(json, BuddyHomeBean.class)), new Subscriber<BaseBean<BuddyHomeBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<BuddyHomeBean> buddyHomeBeanBaseBean) {
                // Only the profile is kept, and only from a code 0 reply.
                if (buddyHomeBeanBaseBean.getCode() == 0) {
                    bean = buddyHomeBeanBaseBean.getData().getProfile();
                }
            }
        });

    }

    /**
     * Share outcome callbacks: success, failure and cancel each show a short toast, and start does
     * nothing.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Toast.makeText(mContext, "分享取消了", Toast.LENGTH_SHORT).show();

    }


    /**
     * Adapter over lists with one row per match. The item id is simply the position.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public Object getItem(int position) {
            return lists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call and fills it. The label numbers rounds from 1, so
            // position 0 shows 第1局. The price shows ¥ plus the match earning, and the icon follows
            // the wined code.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_jushu, parent, false);
            TextView tv_jushu = inflate.findViewById(R.id.tv_jushu);
            ImageView img_icon = inflate.findViewById(R.id.img_icon);
            TextView tv_order_price = inflate.findViewById(R.id.tv_order_price);
            tv_jushu.setText("第" + (position + 1) + "局");
            tv_order_price.setText("¥" + lists.get(position).getEarning());
            //1胜利，0平，其他失败
            if ("1".equals(lists.get(position).getWined())) {
                img_icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.success));

            } else if ("0".equals(lists.get(position).getWined())) {
                img_icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.no));

            } else {
                img_icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.fail));
            }
            // The price text is set to black on every row.
            tv_order_price.setTextColor(mContext.getResources().getColor(R.color.black));
            return inflate;
        }
    }
}
