/*
 * This is the personal-center tab. On every resume it reloads the user profile into the header
 * views and fetches parameters whose kefus entries form a pool of customer-service accounts. One
 * click handler routes rows to activities. It also opens a Umeng share board, or opens a chat with
 * a randomly chosen service account after seeding a local greeting. The fragment is its own share
 * listener and reports share outcomes with toasts.
 */
package www.zldj.com.zldj.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ImageUtils;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.activity.BecomeWolfActivity;
import www.zldj.com.zldj.activity.ChatActivity;
import www.zldj.com.zldj.activity.EditPersonaDataActivity;
import www.zldj.com.zldj.activity.IdentitySelectActivity;
import www.zldj.com.zldj.activity.MyOrderActivity;
import www.zldj.com.zldj.activity.MyWalletActivity;
import www.zldj.com.zldj.activity.SystemSettingActivity;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.base.BaseFragment;
import www.zldj.com.zldj.base.view.StarBarView;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.ParamtersBean;
import www.zldj.com.zldj.bean.UserInfoBean;
import www.zldj.com.zldj.chat.DemoHelper;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

public class PersonCenterFragment extends BaseFragment implements UMShareListener {


    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.iv_person_info)
    ImageView ivPersonInfo;

    @BindView(R.id.iv_person_head)
    ImageView ivPersonHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.rll_my_wallet)
    RelativeLayout rllMyWallet;
    @BindView(R.id.rll_the_wolf_house)
    RelativeLayout rllTheWolfHouse;
    @BindView(R.id.rll_share)
    RelativeLayout rllShare;
    @BindView(R.id.rll_system_settings)
    RelativeLayout rllSystemSettings;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.rll_contact_us)
    RelativeLayout rll_contact_us;
    @BindView(R.id.rating_bar)
    StarBarView ratingBar;
    @BindView(R.id.tv_fight)
    TextView tvFight;
    @BindView(R.id.rll_my_order)
    RelativeLayout rllMyOrder;
    @BindView(R.id.lin_sl)
    LinearLayout lin_sl;
    @BindView(R.id.ll_commint)
    LinearLayout llCommint;
    @BindView(R.id.line_view)
    View lineView;
    /**
     * 分享使用变量
     */
    private ShareAction mShareAction;
    /**
     * Customer-service pool filled by getParamters and read by the contact-us click; it stays
     * empty until a response with code 0 arrives.
     */
    private List<ParamtersBean.KefusBean> beans = new ArrayList<>();

    @Override
    protected void onInitView(View rootView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_center;
    }

    @Override
    protected void onInitData() {
        // Built once with this fragment as callback and limited to WeChat, QQ and WeChat Moments.
        // It is reused by each share click and closed in onDestroy.
        mShareAction = new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(this);
    }

    @Override
    public void onResume() {
        // Both requests are asynchronous, so starting them before super.onResume only queues them;
        // views are filled when responses arrive.
        getUserInfo();
        getParamters();
        super.onResume();
    }

    public void getParamters() {
        RetrofitSingleton.getInstance();
        // The comma list names the parameter groups to fetch; only kefus is read here.
        Http(RetrofitSingleton.getApiService().getParamters("sexes,roles,games,servers,phases,phases_group,modes,betters,prices,complaints,cancels,kefus", "2", MacUtils.getMac(getActivity()), version).map(str -> {
            return GsonUtils.fromJson(str, ParamtersBean.class);
        }), new Subscriber<BaseBean<ParamtersBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<ParamtersBean> b) {
                // Only code 0 is accepted, and its kefus entries are appended to beans.
                if (b != null && b.getCode() == 0) {
                    beans.addAll(b.getData().getKefus());
                }
            }
        });
    }

    public void getUserInfo() {
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService().getUserInfo(SP_AppStatus.getKeyToken(), "0", "2", MacUtils.getMac(getActivity()), version).map(str -> {
            return GsonUtils.fromJson(str, UserInfoBean.class);
        }), new Subscriber<BaseBean<UserInfoBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseBean<UserInfoBean> b) {
                Log.e("===", "战狼主页获取用户信息成功");
                // Any non-zero code leaves every view as it was.
                if (b.getCode() == 0) {
                    MyApp.getInstance().save(b.getData());
                    tvNickname.setText(b.getData().getNickname());
                    ImageUtils.loadHeader(mContext, b.getData().getAvatar(), ivPersonHead);
                    // Missing counts display as "0". Wins get a percent sign, for example "65"
                    // becomes "65%" and null becomes "0%".
                    tvComment.setText(b.getData().getComments() == null ? "0" : b.getData().getComments());
                    tvWinningProbability.setText(b.getData().getWins() == null ? "0%" : b.getData().getWins() + "%");
                    // This branch tests the stored role from SP_AppStatus, not the role in this
                    // response. Role "1" shows products and hides tvFight; any other role shows
                    // orders and tvFight.
                    if ("1".equals(SP_AppStatus.getRole())) {
                        tvOrderNumber.setText(b.getData().getProducts() == null ? "0" : b.getData().getProducts());
                        tvFight.setVisibility(View.GONE);
                    } else {
                        tvOrderNumber.setText(b.getData().getOrders() == null ? "0" : b.getData().getOrders());
                        tvFight.setVisibility(View.VISIBLE);
                    }
                    // The score string is parsed as a float star value, for example "4.5" gives
                    // 4.5; null gives 0.
                    ratingBar.setStarRating(b.getData().getScore() == null ? 0 : Float.parseFloat(b.getData().getScore()));
                    tvFight.setText(b.getData().getFight());
                    // Sex "1" and "-1" pick the two icons; any other value keeps the current
                    // image.
                    if ("1".equals(b.getData().getSex())) {
                        ivSex.setImageResource(R.mipmap.icon_sex_nan);
                    } else if ("-1".equals(b.getData().getSex())) {
                        ivSex.setImageResource(R.mipmap.icon_sex_nv);
                    }
                    // Response role "1" hides the rating bar, comment block and divider; every
                    // other role shows them.
                    if (b.getData().getRole().equals("1")) {
                        ratingBar.setVisibility(View.GONE);
                        llCommint.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                    } else {
                        ratingBar.setVisibility(View.VISIBLE);
                        llCommint.setVisibility(View.VISIBLE);
                        lineView.setVisibility(View.VISIBLE);
                    }
                    // The first test wins, so role "1" with enabled "2" still shows 战狼管家. A role
                    // other than "1" or "2", with enabled not "2", leaves the label unchanged.
                    if (b.getData().getRole().equals("2")||"2".equals(b.getData().getEnabled())) {
                        tv_role.setText("战狼管家");
                    } else if (b.getData().getRole().equals("1")) {
                        tv_role.setText("成为战狼");
                    }
                }
            }
        });
    }

    /**
     * Bound like the fields above even though it is declared here; getUserInfo writes the win rate
     * into it.
     */
    @BindView(R.id.tv_winning_probability)
    TextView tvWinningProbability;

    /**
     * A single handler serves seven click targets and dispatches on the view id.
     */
    @OnClick({R.id.iv_person_info, R.id.rll_my_order, R.id.rll_my_wallet, R.id.rll_the_wolf_house, R.id.rll_share, R.id.rll_system_settings, R.id.rll_contact_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_person_info:
                startActivity(new Intent(mContext, EditPersonaDataActivity.class));
                break;
            case R.id.rll_my_order:
                startActivity(new Intent(mContext, MyOrderActivity.class));
                break;
            case R.id.rll_my_wallet:
                startActivity(new Intent(mContext, MyWalletActivity.class));
                break;
            //进入战狼小屋
            case R.id.rll_the_wolf_house:
                // This uses the same precedence as the role label but reads stored values. Role or
                // enabled "2" opens identity selection, and role "1" opens BecomeWolfActivity with
                // the login bean's enabled flag. Other roles do nothing.
                if ("2".equals(SP_AppStatus.getRole())||"2".equals(SP_AppStatus.getEnabled())) {
                    startActivity(new Intent(mContext, IdentitySelectActivity.class));
                }else if ("1".equals(SP_AppStatus.getRole())){
                    startActivity(new Intent(mContext, BecomeWolfActivity.class).putExtra("enabled",MyApp.getInstance().getLoginBean().getEnabled()));
                }
                break;
            case R.id.rll_share:

                // Each click attaches a fresh web card (title, app-icon thumbnail, description) to
                // the shared mShareAction, then opens the board with circular item backgrounds.
                ShareBoardConfig config = new ShareBoardConfig();
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                UMWeb web = new UMWeb("http://www.app-host.example/share");
                web.setTitle("战狼");//标题
                UMImage image = new UMImage(mContext, R.mipmap.app_icon);//缩略图
                web.setThumb(image); //缩略图
                web.setDescription("欢迎你加入");//描述
                mShareAction.withMedia(web);
                mShareAction.open(config);

                break;
            //设置
            case R.id.rll_system_settings:
                startActivity(new Intent(mContext, SystemSettingActivity.class));
                break;
            //联系我们
            case R.id.rll_contact_us:
                // If the parameter request has not succeeded yet, the click is ignored.
                if (beans.isEmpty()) {
                    break;
                }
                Random random = new Random();
                // nextInt(size) yields 0 to size-1, so with 3 entries any of indexes 0, 1 or 2 can
                // be picked.
                String name = beans.get(random.nextInt(beans.size())).getName();
                // An incoming text message from the chosen account to the logged-in IM user is
                // built with a random UUID id and SUCCESS status. Saving it locally makes the chat
                // open with the greeting already shown.
                EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                message.setChatType(EMMessage.ChatType.Chat);
                message.setFrom(name); // 设置消息发送方;
                message.setTo(MyApp.getInstance().getLoginBean().getIm_username()); // 设置消息接收方;
                message.setMsgId(UUID.randomUUID().toString());
                EMTextMessageBody body = new EMTextMessageBody("请输入您的问题，等待人工客服接入");
                message.addBody(body);
                message.setStatus(EMMessage.Status.SUCCESS);
                // Saving this contact lets the chat screen show an avatar and nickname; stripping
                // "kefu" turns, for example, "kefu3" into "客服3".
                EaseUser easeUser = new EaseUser(name);
                easeUser.setAvatar("http://www.app-host.example/assets/static/kefu.png");
                easeUser.setNickname("客服" + name.replace("kefu", ""));
                easeUser.setUserid("");
                easeUser.setRole("");
                easeUser.setScore("0");
                easeUser.setOrders("0");
                easeUser.setPhase_desc("");
                DemoHelper.getInstance().saveContact(easeUser);
                EMClient.getInstance().chatManager().saveMessage(message);
                // The chat is keyed by the same account name used as the message sender.
                startActivity(new Intent(mContext, ChatActivity.class).putExtra("userId", name));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share action created in onInitData.
        mShareAction.close();
    }

    /**
     * Nothing is shown when a share starts; the three callbacks below each toast an outcome.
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
     * Any post with tag "updateUserInfo" reloads the profile; the string payload is unused.
     */
    @org.simple.eventbus.Subscriber(tag = "updateUserInfo")
    public void updateUserInfo(String str) {
        getUserInfo();
    }
}
