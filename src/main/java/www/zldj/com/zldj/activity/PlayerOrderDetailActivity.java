/*
 * Shows the detail of one order: each time the screen resumes it reads the order id from the
 * launching intent, fetches the order, and fills the status, the coach header, the per-game list
 * and the comment area from the reply. The accepted order is kept in orderBean, which the click
 * handlers and the list adapter read, so taps on the order buttons do nothing until a good reply
 * has arrived. onInitData builds one share action that both header share controls reuse. The
 * activity receives the share callbacks itself and reports the result, error and cancel outcomes
 * in a toast.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import www.zldj.com.zldj.base.view.StarBarView;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.JuShuBean;
import www.zldj.com.zldj.bean.OrderBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

/**
 * Implements UMShareListener so that mShareAction reports the start, result, error and cancel of a
 * share back to this activity.
 */
public class PlayerOrderDetailActivity extends BaseActivity implements UMShareListener {

    @BindView(R.id.img_shang)
    ImageView img_shang;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.tv_has_order)
    TextView tvOrderNumber;
    @BindView(R.id.tv_score1)
    TextView tvScore1;
    @BindView(R.id.tv_score2)
    TextView tvScore2;
    @BindView(R.id.tv_show_service)
    TextView tvShowService;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.rll_comment)
    RelativeLayout rllComment;
    @BindView(R.id.cv_go_comment)
    CardView cvGoComment;
    @BindView(R.id.btn_opt_order)
    TextView btnOptOrder;
    @BindView(R.id.rb)
    StarBarView rb;
    @BindView(R.id.cv_comment_content)
    CardView cvCommentContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.cv_listview)
    CardView cv_listview;
    @BindView(R.id.right_title)
    TextView right_title;
    @BindView(R.id.right_text)
    ImageView right_text;

    /**
     * Games of the current order, cleared and refilled only when a status "100" reply carries
     * matches. MyAdapter reads it and adds one total row after the games.
     */
    private List<JuShuBean> lists = new ArrayList<>();
    /**
     * Last order accepted by detail. It is null until the first reply with code 0 and non-null
     * data, and this class only ever assigns it a non-null value.
     */
    private OrderBean orderBean;
    /**
     * Built once in onInitData with WeChat, QQ and WeChat Moments as targets and this activity as
     * the callback. Each share tap attaches its media and then opens the board.
     */
    private ShareAction mShareAction;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_order_detail;
    }

    @Override
    protected void onInitView() {
    }

    @OnClick(R.id.img_shang)
    public void shang() {
        // The tip screen needs the loaded order, so a tap before it has loaded does nothing.
        if (orderBean == null) {
            return;
        }
        Intent intent = new Intent(mContext, RewardActivity.class);
        Bundle bundle = new Bundle();
        // RewardActivity receives the whole order as a Serializable extra under "bean", so
        // OrderBean has to stay Serializable for this call to compile.
        bundle.putSerializable("bean", orderBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Refetches on every resume, not only on create, so the detail is reloaded when the user
        // comes back from a screen started here.
        super.onResume();
        // If the "orderid" extra is missing, getStringExtra gives null, and that null is passed on
        // to the request unchanged.
        String orderid = getIntent().getStringExtra("orderid");
        detail(orderid);
    }

    /**
     * Fetches the order and updates the screen. Only a response with code 0 and non-null data
     * changes anything, so on a failure or empty reply the last loaded order stays. A failed
     * request is told in a toast.
     */
    private void detail(String orderid) {
        // Sends the stored token, the order id, the fixed value "2", the device MAC and version.
        // GsonUtils.fromJson then turns the raw string reply into the BaseBean<OrderBean> that the
        // subscriber receives.
        Http(RetrofitSingleton.getInstance()
                        .getApiService().getOrderetail(SP_AppStatus.getKeyToken(), orderid, "2", MacUtils.getMac(mContext), version)
                        .map(baseBeanString -> GsonUtils.fromJson(baseBeanString, OrderBean.class))
                , new Subscriber<BaseBean<OrderBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(mContext, "获取订单详情失败");
                    }

                    @Override
                    public void onNext(BaseBean<OrderBean> baseBean) {
                        if (baseBean.getCode() == 0 && baseBean.getData() != null) {
                            orderBean = baseBean.getData();
                            tvOrderStatus.setText(baseBean.getData().getStatus_desc());
                            // The per-game card is filled only for status "100" with at least one
                            // match. A new MyAdapter is set each time, so the list reflects the
                            // refilled lists; for example, 3 matches give 4 rows.
                            if ("100".equals(baseBean.getData().getStatus()) && baseBean.getData().getMatches() != null && baseBean.getData().getMatches().size() > 0) {
                                lists.clear();
                                lists.addAll(baseBean.getData().getMatches());
                                listview.setAdapter(new MyAdapter());
                                cv_listview.setVisibility(View.VISIBLE);
//                              拼接 lists 加上 订单总计
                            }else if ("99".equals(baseBean.getData().getStatus())){
                                // Status "99" hides the go-comment card and leaves the per-game
                                // card as it was.
                                cvGoComment.setVisibility(View.GONE);
                            }
                            else {
                                // Reached for every status other than "100" and "99", and also for
                                // status "100" with null or empty matches.
                                cv_listview.setVisibility(View.GONE);
                            }
                            // Runs only after orderBean has been assigned, because setUI reads the
                            // coach from it.
                            setUI();
                            // A comment counts as written only when it has a non-null id. A null
                            // comment or a null id shows the go-comment card instead, except for
                            // status "99", which keeps it hidden.
                            if (orderBean.getComment() != null) {
                                if (orderBean.getComment().getId() != null) {
                                    cvGoComment.setVisibility(View.GONE);
                                    cvCommentContent.setVisibility(View.VISIBLE);
                                    tvScore2.setText("综合评价：" + orderBean.getComment().getScore());
                                    // A null score gives zero stars. Otherwise the score string is
                                    // parsed as a float, so "4.5" shows 4.5 stars.
                                    rb.setStarRating(orderBean.getComment().getScore() == null ? 0 : Float.parseFloat(orderBean.getComment().getScore()));
                                    tvContent.setText(orderBean.getComment().getContent());
                                } else {
                                    cvGoComment.setVisibility("99".equals(orderBean.getStatus()) ? View.GONE : View.VISIBLE);
                                    cvCommentContent.setVisibility(View.GONE);
                                }
                            } else {
                                cvGoComment.setVisibility("99".equals(orderBean.getStatus()) ? View.GONE : View.VISIBLE);
                                cvCommentContent.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Fills the coach header from orderBean's coacher. It needs orderBean to be set, and detail
     * calls it after each accepted reply.
     */
    private void setUI() {
        ImageUtils.loadHeader(mContext, orderBean.getCoacher().getAvatar(), ivHead);
        tvUserName.setText(orderBean.getCoacher().getNickname());
        // Sex "1" and "-1" each pick one icon. Any other value leaves ivSex showing whatever image
        // it already had.
        if ("1".equals(orderBean.getCoacher().getSex()))
            ivSex.setImageResource(R.mipmap.icon_sex_nan);
        else if ("-1".equals(orderBean.getCoacher().getSex()))
            ivSex.setImageResource(R.mipmap.icon_sex_nv);
        tvDw.setText("认证段位：" + orderBean.getCoacher().getPhase_desc());
        tvOrderNumber.setText("已接" + orderBean.getCoacher().getOrders() + "单");
        tvScore1.setText("综合评价" + orderBean.getCoacher().getScore() + "分");
    }

    @Override
    protected void onInitData() {
        // Only the targets and the callback are fixed here. The web media is attached later, on
        // each share tap.
        mShareAction = new ShareAction(mContext)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(this);
    }

    /**
     * rb and cv_comment_content are routed here but have no case, so their clicks are ignored.
     * The three order buttons do nothing until the order has loaded.
     */
    @OnClick({R.id.btn_opt_order, R.id.btn_start, R.id.rll_comment, R.id.rb, R.id.cv_comment_content, R.id.right_title, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_opt_order:
                if (orderBean == null) {
                    break;
                }
                Intent intent = new Intent(mContext, TsOrderActivity.class);
                // TsOrderActivity receives the coach's user id under the key "id".
                intent.putExtra("id", orderBean.getCoacher().getUserid());
                startActivity(intent);
                break;
            case R.id.btn_start:
                if (orderBean == null) {
                    break;
                }
                Intent intent1 = new Intent(mContext, ZhidingXiadanActivity.class);
                // The same coach user id goes to ZhidingXiadanActivity, but under the key
                // "userId".
                intent1.putExtra("userId", orderBean.getCoacher().getUserid());
                startActivity(intent1);
                break;
            case R.id.rll_comment:
                if (orderBean == null) {
                    break;
                }
                Intent intent2 = new Intent(mContext, ReleaseCommentActivity.class);
                // The comment screen receives the order's product id, not the order id, together
                // with "isEnable" set to "finish".
                intent2.putExtra("id", orderBean.getProductid());
                intent2.putExtra("isEnable", "finish");
                startActivity(intent2);
                break;
            // Builds a web link with a title, the app icon as thumbnail and a description,
            // attaches it to mShareAction, then opens the board with round menu items.
            case R.id.right_title:
                ShareBoardConfig config = new ShareBoardConfig();
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                UMWeb web = new UMWeb("http://www.share-site.example/share");
                web.setTitle("战狼");//标题
                UMImage image = new UMImage(mContext, R.mipmap.app_icon);//资源文件
                web.setThumb(image);  //缩略图
                web.setDescription("欢迎你加入");//描述
                mShareAction.withMedia(web);
                mShareAction.open(config);
                break;
            // Builds the same share content as right_title, so either header control opens an
            // identical board.
            case R.id.right_text:
                ShareBoardConfig config1 = new ShareBoardConfig();
                config1.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                UMWeb web1 = new UMWeb("http://www.share-site.example/share");
                web1.setTitle("战狼");//标题
                UMImage image1 = new UMImage(mContext, R.mipmap.app_icon);//资源文件
                web1.setThumb(image1);  //缩略图
                web1.setDescription("欢迎你加入");//描述
                mShareAction.withMedia(web1);
                mShareAction.open(config1);
                break;
        }
    }

    /**
     * Nothing is shown when a share begins. Only the result, error and cancel callbacks show a
     * toast.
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
     * Builds one row per game plus a final total row. getItem returns null and getItemId returns 0
     * for every row, so rows are identified only by position.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One more than the game count. With 3 games, positions 0 to 2 are games and position
            // 3 is the total.
            return lists.size() + 1;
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
            // A new row view is inflated on every call, and convertView is not read.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_jushu, parent, false);
            TextView tv_jushu = inflate.findViewById(R.id.tv_jushu);
            TextView tv_order_price = inflate.findViewById(R.id.tv_order_price);
            ImageView img_icon = inflate.findViewById(R.id.img_icon);
            // The last position is the total row. Role "1" gets one label and any other role gets
            // the other; the icon is hidden and the paid amount is shown in the base colour.
            if (position == lists.size()){
                if ("1".equals(SP_AppStatus.getRole()))
                    tv_jushu.setText("实付款");
                else
                    tv_jushu.setText("实收款");
                img_icon.setVisibility(View.GONE);
                tv_order_price.setText("¥" + orderBean.getAmount_payed());
                tv_order_price.setTextColor(mContext.getResources().getColor(R.color.base_color));
            }else {
                // Game rows are numbered from 1, so position 0 shows game 1.
                tv_jushu.setText("第" + (position + 1) + "局");
                tv_order_price.setText("¥" + lists.get(position).getEarning());
                // wined "1" and "0" each pick one icon. Any other value, including null, gets the
                // third icon.
                if ("1".equals(lists.get(position).getWined()))
                    img_icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.success));
                else if ("0".equals(lists.get(position).getWined()))
                    img_icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.no));
                else
                    img_icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.fail));
                tv_order_price.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            return inflate;
        }
    }
}
