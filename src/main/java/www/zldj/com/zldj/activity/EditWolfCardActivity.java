/*
 * Lets the user create or edit a card that holds a game account ID, a server, a phase and one or
 * more strengths chosen from six toggle buttons, then saves it through the API. onInitView fills
 * the form from a CardBean passed in the intent, and onInitData loads the server, strength and
 * phase lists. The click handler turns the selections into a JSON payload for vcards. Toggle
 * position i in listS pairs with entry i of listBettersBean, and the two server buttons pair with
 * entries 0 and 1 of listServersBean, so these lists must load before a save can send ids.
 */
package www.zldj.com.zldj.activity;

import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.ThreadMode;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.CardBean;
import www.zldj.com.zldj.bean.ListCardBean;
import www.zldj.com.zldj.bean.ParamtersBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;
import www.zldj.com.zldj.utils.Util;

public class EditWolfCardActivity extends BaseActivity {

    @BindView(R.id.textview1)
    TextView textview1;
    @BindView(R.id.textview2)
    TextView textview2;
    @BindView(R.id.textview3)
    TextView textview3;
    @BindView(R.id.textview4)
    TextView textview4;
    @BindView(R.id.textview5)
    TextView textview5;
    @BindView(R.id.textview6)
    TextView textview6;

    @BindView(R.id.textview_a)
    TextView textviewA;
    @BindView(R.id.textview_b)
    TextView textviewB;
    @BindView(R.id.et_input_game_id)
    EditText etInputGameId;

    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.cd_content)
    CardView cdContent;
    @BindView(R.id.tv_dw)
    TextView tv_dw;
    @BindView(R.id.rll_dan)
    RelativeLayout rllDan;
    /**
     * The six strength toggles in order. Position i is labelled from listBettersBean entry i, and
     * that entry's id is sent when the toggle is selected.
     */
    private List<TextView> listS = new ArrayList<>();

    /**
     * Stays empty when no card was passed in. Otherwise it holds the card's id, which is passed as
     * the first argument to vcards.
     */
    private String id = "";
    /**
     * Filled by getParamters. Entries 0 and 1 of the server list back textviewA and textviewB.
     */
    private List<ParamtersBean.BettersBean> listBettersBean = new ArrayList<>();
    private List<ParamtersBean.ServersBean> listServersBean = new ArrayList<>();
    CardBean cardBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_wolf_card;
    }

    /**
     * These values are sent on save. serverid and phaseid may be preset from the card being
     * edited; betters is rebuilt from the toggles at save time.
     */
    private String serverid;
    private String phaseid;
    private String betters;

    /**
     * 段位列表
     */
    private List<ParamtersBean.PhasesBean> mListPhases = new ArrayList<>();
    /**
     * Names from mListPhases, kept in the same order so an index picked on the wheel maps back to
     * the same phase.
     */
    private ArrayList<String> mListNamePhases = new ArrayList<>();

    @Override
    protected void onInitView() {
        // This is null when the activity starts without the extra, which leaves the form blank for
        // a new card.
        cardBean = (CardBean) this.getIntent().getSerializableExtra("cardBean");
        listS.add(textview1);
        listS.add(textview2);
        listS.add(textview3);
        listS.add(textview4);
        listS.add(textview5);
        listS.add(textview6);
        for (int i = 0; i < listS.size(); i++) {
            if (i == 7) {
                listS.get(i).setBackgroundResource(R.drawable.bg_btn_save);
                listS.get(i).setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                listS.get(i).setBackgroundResource(R.drawable.bg_btn_unselecct);
                listS.get(i).setTextColor(mContext.getResources().getColor(R.color.text_gray));
            }
        }
        textviewA.setBackgroundResource(R.drawable.bg_btn_unselecct);
        textviewA.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        textviewB.setBackgroundResource(R.drawable.bg_btn_unselecct);
        textviewB.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        if (cardBean != null) {
            setUIs();
            id = cardBean.getId() + "";
            phaseid = cardBean.getPhaseid() + "";
        }
    }

    /**
     * Copies the card into the form. Stored serverid "1" or "2" selects button A or B; any other
     * value leaves both buttons unselected and serverid unset. Stored betters "1" to "6" map to
     * toggle positions 0 to 5, so "2,5" selects positions 1 and 4.
     */
    private void setUIs() {
        etInputGameId.setText(cardBean.getAccount());
        tv_dw.setText(cardBean.getPhase_name());
        // The server and strength choices are restored only when the card has a server name.
        if (cardBean.getServer_name() != null) {
            if ("1".equals(cardBean.getServerid() + "")) {
                textviewB.setBackgroundResource(R.drawable.bg_btn_unselecct);
                textviewB.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                textviewA.setBackgroundResource(R.drawable.bg_btn_save);
                textviewA.setTextColor(mContext.getResources().getColor(R.color.white));
                textviewA.setSelected(true);
                textviewB.setSelected(false);
                serverid = "1";
            } else if ("2".equals(cardBean.getServerid() + "")) {
                serverid = "2";
                textviewA.setSelected(false);
                textviewB.setSelected(true);
                textviewB.setBackgroundResource(R.drawable.bg_btn_save);
                textviewB.setTextColor(mContext.getResources().getColor(R.color.white));
                textviewA.setBackgroundResource(R.drawable.bg_btn_unselecct);
                textviewA.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            }
            // setUI toggles its button, so a value listed twice ends deselected. Values outside
            // "1" to "6" are ignored.
            String[] split = cardBean.getBetters().split(",");
            for (int i = 0; i < split.length; i++) {
                if (split[i].equals("1")) {
                    setUI(0);
                }
                if (split[i].equals("2")) {
                    setUI(1);
                }
                if (split[i].equals("3")) {
                    setUI(2);
                }
                if (split[i].equals("4")) {
                    setUI(3);
                }
                if (split[i].equals("5")) {
                    setUI(4);
                }
                if (split[i].equals("6")) {
                    setUI(5);
                }
            }
        }
    }

    @Override
    protected void onInitData() {
        getParamters();
    }

    @OnClick({R.id.btn_save, R.id.textview_a, R.id.textview_b, R.id.textview1, R.id.textview2, R.id.textview3, R.id.textview4, R.id.textview5, R.id.textview6, R.id.rll_dan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rll_dan:
                // The list is cleared before rebuilding so that opening the picker again does not
                // duplicate the names.
                mListNamePhases.clear();
                for (int i = 0; i < mListPhases.size(); i++) {
                    mListNamePhases.add(mListPhases.get(i).getName());
                }
                Util.alertBottomWheelOption(mContext, mListNamePhases, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // postion indexes both lists because mListNamePhases was built from
                        // mListPhases in the same order.
                        phaseid = mListPhases.get(postion).getId() + "";
                        tv_dw.setText(mListPhases.get(postion).getName());
                    }
                });
                break;
            case R.id.btn_save:
                // Until the parameters have loaded there are no ids to send.
                if (listBettersBean.isEmpty() || listServersBean.size() < 2) return;
                // Collects the ids of the selected toggles by position. If positions 0 and 2 carry
                // ids 1 and 3, the builder holds "1,3,", which is trimmed to "1,3".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < listS.size(); i++) {
                    if (listS.get(i).isSelected()) {
                        sb.append(listBettersBean.get(i).getId() + ",");
                    }
                }
                // If no toggle is selected, betters keeps whatever value it already had.
                if (sb != null && sb.length() > 1) {
                    betters = sb.substring(0, sb.length() - 1);
                }
                // The selected server button sets serverid from the loaded list ids, replacing any
                // value preset from the card.
                if (textviewA.isSelected()) {
                    serverid = listServersBean.get(0).getId() + "";
                }
                if (textviewB.isSelected()) {
                    serverid = listServersBean.get(1).getId() + "";
                }

                // The checks run in this order and stop at the first gap with a toast. The phase
                // is checked through the label text, not through phaseid.
                if (TextUtils.isEmpty(etInputGameId.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请输入游戏ID");
                    return;
                }
                if (TextUtils.isEmpty(tv_dw.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请选择段位");
                    return;
                }
                if (TextUtils.isEmpty(serverid)) {
                    ToastUtil.showShort(mContext, "请选择游戏区服");
                    return;
                }
                if (TextUtils.isEmpty(betters)) {
                    ToastUtil.showShort(mContext, "请选择擅长定位");
                    return;
                }
                try {
                    JSONObject jb = new JSONObject();
                    jb.put("serverid", serverid);
                    jb.put("phaseid", phaseid);
                    jb.put("betters", betters);
                    jb.put("account", etInputGameId.getText().toString().trim());
                    // id is "" for a new card, or the edited card's id.
                    vcards(id, jb.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.textview_a:
                if (listServersBean.isEmpty()) return;
                textviewB.setBackgroundResource(R.drawable.bg_btn_unselecct);
                textviewB.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                textviewA.setBackgroundResource(R.drawable.bg_btn_save);
                textviewA.setTextColor(mContext.getResources().getColor(R.color.white));
                textviewA.setSelected(true);
                textviewB.setSelected(false);
                serverid = listServersBean.get(0).getId() + "";
                break;
            case R.id.textview_b:
                // Button B needs a second server entry, so it does nothing until at least two
                // servers have loaded.
                if (listServersBean.size() < 2) return;
                serverid = listServersBean.get(1).getId() + "";
                textviewA.setSelected(false);
                textviewB.setSelected(true);
                textviewB.setBackgroundResource(R.drawable.bg_btn_save);
                textviewB.setTextColor(mContext.getResources().getColor(R.color.white));
                textviewA.setBackgroundResource(R.drawable.bg_btn_unselecct);
                textviewA.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                break;
            // Each strength button toggles on its own, so several strengths can be selected at
            // once.
            case R.id.textview1:
                setUI(0);
                break;
            case R.id.textview2:
                setUI(1);
                break;
            case R.id.textview3:
                setUI(2);
                break;
            case R.id.textview4:
                setUI(3);
                break;
            case R.id.textview5:
                setUI(4);
                break;
            case R.id.textview6:
                setUI(5);
                break;
        }
    }

    /**
     * 保存
     */
    private void vcards(String id, String vcards) {
        RetrofitSingleton.getInstance();
        // Sends the token, card id, JSON payload, "2", the device MAC and the version. The raw
        // response string goes through GsonUtils before it reaches the subscriber.
        Http(RetrofitSingleton.getApiService().vcards(SP_AppStatus.getKeyToken(), id, vcards, "2", MacUtils.getMac(mContext), version)
                .map(str -> GsonUtils.fromJson(str, ListCardBean.class)), new Subscriber<BaseBean<ListCardBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network or parse failure shows a toast and leaves the form open, so the user
                // can save again.
                ToastUtil.showShort(mContext, "保存失败");
            }

            @Override
            public void onNext(BaseBean<ListCardBean> listCardBeanBaseBean) {
                // Only code 0 closes the screen. Any other code shows nothing and keeps the form
                // open.
                if (listCardBeanBaseBean.getCode() == 0) {
                    ToastUtil.showShort(mContext, "添加名片成功");
                    finish();
                }
            }
        });
    }

    /**
     * Flips the selected state of the button at position and switches its background and text
     * colour to match. Other positions are untouched, and a position outside 0 to 5 changes
     * nothing.
     */
    public void setUI(int position) {
        for (int i = 0; i < listS.size(); i++) {
            if (i == position) {
                if (listS.get(i).isSelected()) {
                    listS.get(i).setSelected(false);
                    listS.get(i).setBackgroundResource(R.drawable.bg_btn_unselecct);
                    listS.get(i).setTextColor(mContext.getResources().getColor(R.color.text_gray));
                } else {
                    listS.get(i).setSelected(true);
                    listS.get(i).setBackgroundResource(R.drawable.bg_btn_save);
                    listS.get(i).setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }
        }
    }

    public void getParamters() {
        RetrofitSingleton.getInstance();
        // Requests the named parameter groups, but only betters, servers and phases are used here.
        // Each list is cleared before it is refilled, so a repeat call does not duplicate entries.
        Http(RetrofitSingleton.getApiService().getParamters("sexes,roles,games,servers,phases,phases_group,modes,betters,prices,complaints,cancels,kefus", "2", MacUtils.getMac(mContext), version)
                .map(str -> GsonUtils.fromJson(str, ParamtersBean.class)), new Subscriber<BaseBean<ParamtersBean>>() {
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
                        listBettersBean.clear();
                        listBettersBean.addAll(b.getData().getBetters());
                        listServersBean.clear();
                        listServersBean.addAll(b.getData().getServers());
                        mListPhases.clear();
                        mListPhases.addAll(b.getData().getPhases());
                        // Labels the toggles by index. This needs at least six betters entries; a
                        // shorter list would throw here.
                        for (int i = 0; i < listS.size(); i++) {
                            listS.get(i).setText(listBettersBean.get(i).getName());
                        }
                        // Server names are shown only when at least two servers were returned.
                        if (listServersBean.size() > 1) {
                            textviewA.setText(listServersBean.get(0).getName());
                            textviewB.setText(listServersBean.get(1).getName());
                        }
                    }
                }
            }
        });
    }

    @org.simple.eventbus.Subscriber(mode = ThreadMode.POST, tag = "updata")
    private void updata(CardBean cardBean) {

    }
}
