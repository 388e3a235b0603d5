/*
 * Lets the user set which order ranges to accept for two areas, passed to the picker as "weixin"
 * (config part _$1, server id "1") and "qq" (part _$2, server id "2"). On start it fetches the
 * parameter lists and keeps the phases for name lookup. It then calls config with an empty string,
 * which loads the current settings into mConfigBean. The option toggles and the picker activity
 * edit mConfigBean in place, and setBackUI redraws the toggles from it. Save sends mConfigBean
 * back as underscore-named JSON through the same config call, and a successful save closes the
 * screen.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Func1;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.ConfigBean;
import www.zldj.com.zldj.bean.ParamtersBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

public class SetOrderRangeActivity extends BaseActivity {

    @BindView(R.id.rll_w)
    RelativeLayout rllW;
    @BindView(R.id.textview_w1)
    TextView textviewW1;
    @BindView(R.id.textview_w2)
    TextView textviewW2;
    @BindView(R.id.textview_w3)
    TextView textviewW3;
    @BindView(R.id.textview_w4)
    TextView textviewW4;
    @BindView(R.id.rll_q)
    RelativeLayout rllQ;
    @BindView(R.id.textview_q1)
    TextView textviewQ1;
    @BindView(R.id.textview_q2)
    TextView textviewQ2;
    @BindView(R.id.textview_q3)
    TextView textviewQ3;
    @BindView(R.id.textview_q4)
    TextView textviewQ4;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Current settings, null until the load done by config("") succeeds, which is why
     * onViewClicked ignores every click before then. Part _$1 holds the weixin area and part _$2
     * the qq area.
     */
    private ConfigBean mConfigBean;
    /**
     * 微信区选项控件
     */
    private List<TextView> listW = new ArrayList<>();
    /**
     * QQ区选项控件
     */
    private List<TextView> listQ = new ArrayList<>();
    /**
     * 游戏订单区数据
     */
    private List<ParamtersBean.PhasesBean> mListPhases = new ArrayList<>();
    private ConfigBean mConfigBeanFinish = mConfigBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_order_range;
    }

    @Override
    protected void onInitView() {
        // Groups the four option views of each area so the loops below can style them together;
        // these lists are used only here.
        listW.add(textviewW1);
        listW.add(textviewW2);
        listW.add(textviewW3);
        listW.add(textviewW4);
        listQ.add(textviewQ1);
        listQ.add(textviewQ2);
        listQ.add(textviewQ3);
        listQ.add(textviewQ4);
        // Options 1 and 2 of each area start selected and so are drawn highlighted. Options 3 and
        // 4 start unselected until setBackUI applies the loaded config.
        textviewW2.setSelected(true);
        textviewQ2.setSelected(true);
        textviewW1.setSelected(true);
        textviewQ1.setSelected(true);

        // Each option is first reset to the unselected style, and only the selected ones are then
        // switched to the highlighted style.
        for (int i = 0; i < listW.size(); i++) {
            listW.get(i).setBackgroundResource(R.drawable.bg_btn_unselecct);
            listW.get(i).setTextColor(mContext.getResources().getColor(R.color.text_gray));

            if (listW.get(i).isSelected()) {
                listW.get(i).setBackgroundResource(R.drawable.bg_btn_save);
                listW.get(i).setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }
        for (int i = 0; i < listQ.size(); i++) {
            listQ.get(i).setBackgroundResource(R.drawable.bg_btn_unselecct);
            listQ.get(i).setTextColor(mContext.getResources().getColor(R.color.text_gray));
            if (listQ.get(i).isSelected()) {
                listQ.get(i).setBackgroundResource(R.drawable.bg_btn_save);
                listQ.get(i).setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    protected void onInitData() {
           // Parameters must load before the config because config's success path turns phase ids
           // into names through mListPhases. getParamters chains to config("") itself, so nothing
           // else is needed here.
           getParamters();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request code 1 is the weixin picker and 2 the qq picker. Each copies nocare, modeid and
        // phaseids from the returned config into its own part only, and it forces the server id to
        // match the area.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    ConfigBean configW = (ConfigBean) data.getSerializableExtra("config");
                    mConfigBean.get_$1().setNocare(configW.get_$1().getNocare());
                    mConfigBean.get_$1().setModeid(configW.get_$1().getModeid());
                    mConfigBean.get_$1().setServerid("1");
                    mConfigBean.get_$1().setPhaseids(configW.get_$1().getPhaseids());

                    // Only the first of the comma-separated phase ids is shown. For example, with
                    // phaseids "5,7" the split gives ["5","7"], and the label shows the name of
                    // the phase whose id is 5.
                    String mArray[] = configW.get_$1().getPhaseids().split(",");
                    textviewW2.setText(getPhasesName(mArray[0]));
                    break;
                case 2:
                    ConfigBean configQ = (ConfigBean) data.getSerializableExtra("config");
                    mConfigBean.get_$2().setNocare(configQ.get_$2().getNocare());
                    mConfigBean.get_$2().setModeid(configQ.get_$2().getModeid());
                    mConfigBean.get_$2().setServerid("2");
                    mConfigBean.get_$2().setPhaseids(configQ.get_$2().getPhaseids());

                    String mArrayQQ[] = configQ.get_$2().getPhaseids().split(",");
                    textviewQ2.setText(getPhasesName(mArrayQQ[0]));
                    break;
            }
        }
        // This runs for every result, including a cancel, so the toggles match mConfigBean
        // whenever the user comes back from the picker.
        setBackUI();
    }

    @OnClick({R.id.textview_w1, R.id.textview_w2, R.id.textview_w3, R.id.textview_w4, R.id.rll_w, R.id.textview_q1,
            R.id.textview_q2, R.id.textview_q3, R.id.textview_q4, R.id.rll_q, R.id.btn_save})
    public void onViewClicked(View view) {
        // Until the config has loaded there is nothing to edit, pass on or save.
        if (mConfigBean == null) return;
        switch (view.getId()) {
            case R.id.rll_w:
                // The picker gets the whole current config plus the area it edits. It hands an
                // edited config back in the "config" extra, which onActivityResult reads under
                // request code 1.
                Intent weixinIntent = new Intent(mContext, SetOrderRangeListActivity.class);
                weixinIntent.putExtra("config", mConfigBean);
                weixinIntent.putExtra("service", "weixin");
                startActivityForResult(weixinIntent, 1);
                break;
            case R.id.textview_w3:
                // Toggling option 3 flips both its look and the area's modeid. Selected writes "2"
                // and unselected writes "1", which matches the check in setBackUI.
                if (textviewW3.isSelected()) {
                    textviewW3.setSelected(false);
                    textviewW3.setBackgroundResource(R.drawable.bg_btn_unselecct);
                    textviewW3.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    mConfigBean.get_$1().setModeid("1");
                } else {
                    textviewW3.setSelected(true);
                    textviewW3.setBackgroundResource(R.drawable.bg_btn_save);
                    textviewW3.setTextColor(mContext.getResources().getColor(R.color.white));
                    mConfigBean.get_$1().setModeid("2");
                }
                break;
            case R.id.textview_w4:
                // Option 4 maps to nocare. Selected writes "1" and unselected writes "0", the
                // values setBackUI tests for.
                if (textviewW4.isSelected()) {
                    textviewW4.setSelected(false);
                    textviewW4.setBackgroundResource(R.drawable.bg_btn_unselecct);
                    textviewW4.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    mConfigBean.get_$1().setNocare("0");
                } else {
                    textviewW4.setSelected(true);
                    textviewW4.setBackgroundResource(R.drawable.bg_btn_save);
                    textviewW4.setTextColor(mContext.getResources().getColor(R.color.white));
                    mConfigBean.get_$1().setNocare("1");
                }
                break;
            case R.id.rll_q:
                // Same picker as the weixin area, but it is tagged "qq" and uses request code 2,
                // so the result updates part _$2.
                Intent qqIntent = new Intent(mContext, SetOrderRangeListActivity.class);
                qqIntent.putExtra("service", "qq");
                qqIntent.putExtra("config", mConfigBean);
                startActivityForResult(qqIntent, 2);
                break;
            case R.id.textview_q3:
                // This is the same modeid toggle as weixin option 3, applied to part _$2.
                if (textviewQ3.isSelected()) {
                    textviewQ3.setSelected(false);
                    textviewQ3.setBackgroundResource(R.drawable.bg_btn_unselecct);
                    textviewQ3.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    mConfigBean.get_$2().setModeid("1");

                } else {
                    textviewQ3.setSelected(true);
                    textviewQ3.setBackgroundResource(R.drawable.bg_btn_save);
                    textviewQ3.setTextColor(mContext.getResources().getColor(R.color.white));
                    mConfigBean.get_$2().setModeid("2");
                }
                break;
            case R.id.textview_q4:
                // This is the same nocare toggle as weixin option 4, applied to part _$2.
                if (textviewQ4.isSelected()) {
                    textviewQ4.setSelected(false);
                    textviewQ4.setBackgroundResource(R.drawable.bg_btn_unselecct);
                    textviewQ4.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    mConfigBean.get_$2().setNocare("0");
                } else {
                    textviewQ4.setSelected(true);
                    textviewQ4.setBackgroundResource(R.drawable.bg_btn_save);
                    textviewQ4.setTextColor(mContext.getResources().getColor(R.color.white));
                    mConfigBean.get_$2().setNocare("1");
                }
                break;
            case R.id.btn_save:
                /**
                 * 转换驼峰参数
                 */
                Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
                String tag = gson.toJson(mConfigBean);
                Log.e("===", "tag---" + tag);
                // A non-empty string makes config a save rather than a load, so on success the
                // screen closes.
                config(tag);
                break;
        }
    }

    /**
     * Posts the given config JSON with the token, the device MAC and the version, and maps the
     * reply into a ConfigBean. The same call with an empty string only loads the stored settings.
     * On a code-0 reply it replaces mConfigBean with the returned data, shows each area's first
     * phase name and redraws the toggles. After a save it also closes the screen.
     */
    public void config(final String config) {
        Http(RetrofitSingleton.getInstance().getApiService().config(SP_AppStatus.getKeyToken(), config, "2", MacUtils.getMac(mContext), version)
                        .map(new Func1<String, BaseBean>() {
                            @Override
                            public BaseBean call(String jsonObject) {
                                return GsonUtils.fromJson(jsonObject, ConfigBean.class);
                            }
                        })
                ,
                new Subscriber<BaseBean<ConfigBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The empty-string check tells a failed load apart from a failed save, so
                        // the user sees the matching message.
                        ToastUtil.showShort(mContext, "".equals(config) ? "获取接单设置失败" : "保存失败");
                    }

                    @Override
                    public void onNext(BaseBean<ConfigBean> configBeanBaseBean) {
                        if (configBeanBaseBean != null && configBeanBaseBean.getCode() == 0) {
                            // The returned data replaces the local copy, so after a save the
                            // toggles and labels show what the reply holds rather than the edits
                            // that were sent.
                            mConfigBean = configBeanBaseBean.getData();
                            String idsWeixin = configBeanBaseBean.getData().get_$1().getPhaseids();
                            String mArrayW[] = idsWeixin.split(",");

                            String idsQQ = configBeanBaseBean.getData().get_$2().getPhaseids();
                            String mArrayQQ[] = idsQQ.split(",");

                            textviewW2.setText(getPhasesName(mArrayW[0]));
                            textviewQ2.setText(getPhasesName(mArrayQQ[0]));
                            setBackUI();
                            // 空配置只是加载，非空才是保存
                            if (!"".equals(config)) {
                                ToastUtil.showShort(mContext, "保存成功");
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * 根据配置数据刷新界面选中状态
     */
    private void setBackUI() {
        // Reads the modeid and nocare strings of both parts. Any modeid other than "2" and any
        // nocare other than "1" is drawn as unselected. Options 1 and 2 are never touched here, so
        // they keep the selected look set in onInitView.
        if (mConfigBean.get_$1().getModeid().equals("2")) {
            textviewW3.setSelected(true);
            textviewW3.setBackgroundResource(R.drawable.bg_btn_save);
            textviewW3.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            textviewW3.setSelected(false);
            textviewW3.setBackgroundResource(R.drawable.bg_btn_unselecct);
            textviewW3.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        }
        if(mConfigBean.get_$2().getModeid().equals("2")){
            textviewQ3.setSelected(true);
            textviewQ3.setBackgroundResource(R.drawable.bg_btn_save);
            textviewQ3.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        else {
            textviewQ3.setSelected(false);
            textviewQ3.setBackgroundResource(R.drawable.bg_btn_unselecct);
            textviewQ3.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        }
        if (mConfigBean.get_$1().getNocare().equals("1")) {
            textviewW4.setSelected(true);
            textviewW4.setBackgroundResource(R.drawable.bg_btn_save);
            textviewW4.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            textviewW4.setSelected(false);
            textviewW4.setBackgroundResource(R.drawable.bg_btn_unselecct);
            textviewW4.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        }
        if(mConfigBean.get_$2().getNocare().equals("1")){
            textviewQ4.setSelected(true);
            textviewQ4.setBackgroundResource(R.drawable.bg_btn_save);
            textviewQ4.setTextColor(mContext.getResources().getColor(R.color.white));

        }else {
            textviewQ4.setSelected(false);
            textviewQ4.setBackgroundResource(R.drawable.bg_btn_unselecct);
            textviewQ4.setTextColor(mContext.getResources().getColor(R.color.text_gray));

        }
    }






    /**
     * 获取订单区等参数信息，成功后加载当前配置
     */
    public void getParamters() {
        // Asks for all the listed parameter groups in one call, but only the phases list is kept.
        Http(RetrofitSingleton.getInstance().getApiService().getParamters("sexes,roles,games,servers,phases,phases_group,modes,betters,prices,complaints,cancels,kefus", "2", MacUtils.getMac(mContext), version)
                        .map(new Func1<String, BaseBean>() {
                            @Override
                            public BaseBean call(String jsonObject) {
                                return GsonUtils.fromJson(jsonObject, ParamtersBean.class);
                            }
                        })
                ,
                new Subscriber<BaseBean<ParamtersBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(mContext, "获取段位失败");
                    }

                    @Override
                    public void onNext(BaseBean<ParamtersBean> paramtersBeanBaseBean) {
                        if (paramtersBeanBaseBean != null && paramtersBeanBaseBean.getCode() == 0) {
                            // The config is loaded only after the phases are stored, so
                            // getPhasesName can resolve the ids in the config reply. addAll
                            // appends, so each successful call adds to the existing list.
                            mListPhases.addAll(paramtersBeanBaseBean.getData().getPhases());
                            config("");
                        }
                    }
                });
    }

    /**
     * 根据传过来的订单区id返回该区名称
     */
    private String getPhasesName(String id) {
        // Searches the list in order, comparing the id text with each phase's id turned into a
        // string. The first match wins, and an id with no match yields an empty name.
        String phasesName = "";
        for (int i = 0; i < mListPhases.size(); i++) {
            if (id.equals("" + mListPhases.get(i).getId())) {
                phasesName = mListPhases.get(i).getName();
                break;
            }
        }
        return phasesName;
    }
}
