/*
 * Shows one coach's profile page. onInitView reads the "id" and "wolf" extras and prepares the
 * comment list. onInitData then starts two requests through BaseActivity's Http helper:
 * getUserInfo fills the header, rating and stat fields, and comments loads received comments into
 * the shared adapter. Each response writes only to its own views, so neither depends on the other.
 * Clicks on share, back and the order button all arrive at onViewClicked, where back may post a
 * "wolf" event before finishing.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ImageUtils;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.adapter.WolfCenterCommentListAdapter;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.base.view.SpaceItemDecoration;
import www.zldj.com.zldj.base.view.StarBarView;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.CommentBean;
import www.zldj.com.zldj.bean.GetCommentBean;
import www.zldj.com.zldj.bean.UserInfoBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

/**
 * Profile page for one coach, chosen by the "id" extra. It shows their stats and received
 * comments and lets the user place an order with them.
 */
public class WolfHomeActivity extends BaseActivity {

    @BindView(R.id.tv_fight)
    TextView tvFight;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_person_head)
    ImageView ivPersonHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.rating_bar)
    StarBarView ratingBar;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_commint)
    LinearLayout llCommint;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.tv_winning_probability)
    TextView tvWinningProbability;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.list)
    XRecyclerView list;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Coach id from the "id" extra. It is sent to getUserInfoForId and passed on as "userId" when
     * ordering.
     */
    String id;
    /**
     * Handed to the adapter when it is built. The shown code never adds to this list directly;
     * loaded comments reach the adapter through adapter.setData instead.
     */
    private List<CommentBean> datas = new ArrayList<>();
    private WolfCenterCommentListAdapter adapter;
    /**
     * Value of the "wolf" extra, null when the extra is absent. When it is non-empty, leaving by
     * the back icon posts an EventBus event before the activity finishes.
     */
    String tags;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wolf_home;
    }

    @Override
    protected void onInitView() {
        id = getIntent().getStringExtra("id");
        tags = getIntent().getStringExtra("wolf");

        list.setLayoutManager(new LinearLayoutManager(mContext));
        // Fixed size lets the RecyclerView skip measuring itself again when adapter contents
        // change. SpaceItemDecoration(20) then separates the items.
        list.setHasFixedSize(true);
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter = new WolfCenterCommentListAdapter(mContext, datas);
        list.setAdapter(adapter);

        // Refresh is not running at start and load-more is disabled, so the whole comment list
        // comes from the single comments() request.
        list.setRefreshing(false);
        list.setLoadingMoreEnabled(false);
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh only ends the spinner; it reloads neither the comments nor the
                // profile.
                list.refreshComplete();
            }

            // Not reached while load-more stays disabled in onInitView.
            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    protected void onInitData() {
        // The order of these two calls does not matter, because each request updates a separate
        // set of views.
        comments();
        getUserInfo();
    }

    /**
     * Sends the token, this coach's id, type "2", the device MAC from MacUtils and the inherited
     * version. The map step parses the raw string with GsonUtils into a BaseBean wrapping
     * UserInfoBean before onNext sees it.
     */
    public void getUserInfo() {
        Http(RetrofitSingleton.getInstance().getApiService().getUserInfoForId(SP_AppStatus.getKeyToken(), id, "2", MacUtils.getMac(mContext), version)
                        .map(s -> GsonUtils.fromJson(s, UserInfoBean.class)),
                new Subscriber<BaseBean<UserInfoBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    // On failure nothing is shown, and the header keeps its layout defaults.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseBean<UserInfoBean> b) {
                        Log.e("===", "战狼主页获取用户信息成功");
                        // Only code 0 updates the screen; any other code leaves every view
                        // unchanged.
                        if (b.getCode() == 0) {
                            // The profile is cached through MyApp only when the shown coach is
                            // the signed-in user. Viewing someone else never overwrites the cached
                            // profile.
                            String strUserId = SP_AppStatus.getUserId();
                            if (strUserId.equals(b.getData().getUserid())) {
                                MyApp.getInstance().save(b.getData());
                            }
                            UserInfoBean data = b.getData();
                            tvNickname.setText(data.getNickname());
                            ImageUtils.loadHeader(mContext, data.getAvatar(), ivPersonHead);
                            // Only "1" and "-1" choose an icon; any other sex value keeps whatever
                            // ivSex shows from the layout.
                            if ("1".equals(data.getSex())) {
                                // 男
                                ivSex.setImageResource(R.mipmap.icon_sex_nan);
                            } else if ("-1".equals(data.getSex())) {
                                // 女
                                ivSex.setImageResource(R.mipmap.icon_sex_nv);
                            }

                            // Each missing stat falls back to zero. The score is a decimal string,
                            // so "4.5" gives 4.5 stars; wins "62" shows as "62%", and null wins
                            // shows "0%".
                            ratingBar.setStarRating(data.getScore() == null ? 0 : Float.parseFloat(data.getScore()));
                            tvComment.setText(data.getComments() == null ? "0" : data.getComments());
                            tvWinningProbability.setText(data.getWins() == null ? "0%" : data.getWins() + "%");
                            tvOrderNumber.setText(data.getOrders() == null ? "0" : data.getOrders());
                            tvFight.setText(data.getFight() == null ? "0" : data.getFight());
                        }
                    }
                }
        );
    }

    /**
     * 获得订单列表评论
     */
    private void comments() {
        // Unlike getUserInfo, this request sends no coach id, only the token, type "2", the MAC
        // and the version.
        Http(RetrofitSingleton.getInstance().getApiService().getComments(SP_AppStatus.getKeyToken(), "2", MacUtils.getMac(mContext), version)
                .map(s -> GsonUtils.fromJson(s, GetCommentBean.class)), new Subscriber<BaseBean<GetCommentBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseBean<GetCommentBean> b) {
                // The adapter's data is replaced only for code 0 with at least one comment. An
                // empty result keeps whatever the adapter already holds, which on first load is
                // the empty list.
                if (b.getCode() == 0 && b != null && b.getData().getList().size() > 0) {
                    adapter.setData(b.getData().getList());
                }
            }
        });
    }


    @OnClick({R.id.iv_share, R.id.iv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                break;
            case R.id.iv_back:
                // A non-empty "wolf" extra makes back post the string "wolf" under tag "wolf" on
                // the default EventBus. finish runs either way.
                if (!TextUtils.isEmpty(tags)) {
                    EventBus.getDefault().post("wolf","wolf");
                }
                finish();
                break;
            case R.id.btn_save:
                // The order screen receives this coach's id under "userId".
                Intent intent = new Intent(mContext, ZhidingXiadanActivity.class);
                intent.putExtra("userId", id);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
