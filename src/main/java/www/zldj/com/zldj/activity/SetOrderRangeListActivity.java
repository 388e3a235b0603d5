/*
 * Lets the user pick which phases from a server-fetched list apply to one section of an order
 * config, plus two on/off options, and hands the edited ConfigBean back as the activity result.
 * onInitView reads the "service" and "config" extras, sets tag to choose the _$1 or _$2 section,
 * and queues its phase ids in listSelect. It also sets both radio buttons from that section's
 * modeid and nocare. getParamters fills mListPhases and attaches MyAdapter, whose first getView
 * marks the queued ids as selected. Pressing back or the back view runs setBack, which writes the
 * selections into the chosen section and finishes with RESULT_OK.
 */
package www.zldj.com.zldj.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.base.view.MyListView;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.ConfigBean;
import www.zldj.com.zldj.bean.ParamtersBean;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

/**
 * 设置游戏大区段位等列表
 */

public class SetOrderRangeListActivity extends BaseActivity {

    @BindView(R.id.list)
    MyListView listView;
    /**
     * Created only when a successful parameters response arrives, so the list stays empty until
     * then.
     */
    private MyAdapter adapter;
    /**
     * Phases returned by the server; each bean's select flag is the single source of the user's
     * choice, read by setBack and the row click handler.
     */
    private List<ParamtersBean.PhasesBean> mListPhases=new ArrayList<>();
    /**
     * Chooses which config section all writes go to; it stays 0 when service is neither "weixin"
     * nor "qq".
     */
    private int tag=0;
    //0:微信 1：qq
    @BindView(R.id.rb_other)
    RadioButton rbOther;
    @BindView(R.id.rll_other)
    RelativeLayout rllOther;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rll_no)
    RelativeLayout rllNo;
    @BindView(R.id.back)
    LinearLayout back;
    private String service;
    /**
     * Edited in place by onViewClicked and setBack and returned under the same "config" key it
     * arrived with.
     */
    private ConfigBean configBean;
    /**
     * Phase ids preselected from the incoming config, read by the first getView to tick the
     * matching phases, then cleared so a redrawn row keeps the user's choice.
     */
    private List<Integer> listSelect=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_order_rangelist;
    }

    @Override
    protected void onInitView() {
        service=getIntent().getStringExtra("service");
        configBean= (ConfigBean) getIntent().getSerializableExtra("config");
        // Comparing against the literal means a missing service extra matches neither branch
        // instead of throwing.
        if ("weixin".equals(service)){
             tag=0;
            // The incoming section must carry phaseids, modeid and nocare; modeid "2" checks
            // rbOther and nocare "1" checks rbNo, any other value leaves them unchecked.
            String phaseids = configBean.get_$1().getPhaseids();
             setDwUI(phaseids);
             if (configBean.get_$1().getModeid().equals("2")){
                 rbOther.setChecked(true);
              }else {
                 rbOther.setChecked(false);
             }
            if (configBean.get_$1().getNocare().equals("1")){
                rbNo.setChecked(true);
            }else {
                rbNo.setChecked(false);
            }
        }else if ("qq".equals(service)){
            String phaseids = configBean.get_$2().getPhaseids();
             setDwUI(phaseids);
            tag=1;
            if (configBean.get_$2().getModeid().equals("2")){
                rbOther.setChecked(true);
            }else {
                rbOther.setChecked(false);
            }
            if (configBean.get_$2().getNocare().equals("1")){
                rbNo.setChecked(true);
            }else {
                rbNo.setChecked(false);
            }
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBack();
            }
        });
    }

    @Override
    public void onBackPressed() {
        setBack();
    }

    /**
     * Joins the ids of selected phases, e.g. ids 3 and 5 give "3,5," trimmed to "3,5"; with
     * nothing selected, or the list never loaded, the builder is empty and phaseids keeps its
     * incoming value. A single id such as "7," has length 2, so it passes the length check.
     */
    private void setBack() {
        //设置意向单
        StringBuilder sb=new StringBuilder();
        for (int i = 0; i < mListPhases.size(); i++) {
            if (mListPhases.get(i).isSelect()){
                sb.append(mListPhases.get(i).getId()+",");
            }
        }
        if (sb!=null&&sb.length()>1){
            if (tag==0){
                configBean.get_$1().setPhaseids(sb.substring(0,sb.length()-1));
            }
            if (tag==1){
                configBean.get_$2().setPhaseids(sb.substring(0,sb.length()-1));
            }
        }
        // Both options are re-derived from the radio buttons, so these writes match whatever
        // onViewClicked already stored.
        if (rbOther.isChecked()){
            if (tag==0){
                configBean.get_$1().setModeid("2");
            }
            if (tag==1){
                configBean.get_$2().setModeid("2");
            }
        }else {
            if (tag==0){
                configBean.get_$1().setModeid("1");
            }
            if (tag==1){
                configBean.get_$2().setModeid("1");
            }
        }
        if (rbNo.isChecked()){
            if (tag==0){
                configBean.get_$1().setNocare("1");
            }
            if (tag==1){
                configBean.get_$2().setNocare("1");
            }
        }else {
            if (tag==0){
                configBean.get_$1().setNocare("0");
            }
            if (tag==1){
                configBean.get_$2().setNocare("0");
            }
        }
        // The whole config goes back, including the section that was not edited.
        Intent data=new Intent();
        data.putExtra("config",configBean);
        setResult(Activity.RESULT_OK,data);
        finish();
    }

    //自动勾选段位
    private void setDwUI(String phaseids) {
        // phaseids must be a comma-separated list of integers, e.g. "3,5" queues 3 and 5; any
        // other part makes parseInt throw NumberFormatException.
        String[] split = phaseids.split(",");
        for (int i = 0; i < split.length; i++) {
            listSelect.add(Integer.parseInt(split[i]));
        }
    }

    @Override
    protected void onInitData() {
        getParamters();
    }

    /**
     * Each row flips its own radio button and writes the matching value into the tag section right
     * away, so the config is current even before setBack.
     */
    @OnClick({R.id.rll_other, R.id.rll_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rll_other:
                if (rbOther.isChecked()) {
                    rbOther.setChecked(false);
                    if (tag==0){
                        configBean.get_$1().setModeid("1");
                    }
                    if (tag==1){
                        configBean.get_$2().setModeid("1");
                    }
                } else {
                    rbOther.setChecked(true);
                    if (tag==0){
                        configBean.get_$1().setModeid("2");
                    }
                    if (tag==1){
                        configBean.get_$2().setModeid("2");
                    }
                }
                break;
            case R.id.rll_no:
                if (rbNo.isChecked()) {
                    rbNo.setChecked(false);
                    if (tag==0){
                        configBean.get_$1().setNocare("0");
                    }
                    if (tag==1){
                        configBean.get_$2().setNocare("0");
                    }
                } else {
                    rbNo.setChecked(true);
                    if (tag==0){
                        configBean.get_$1().setNocare("1");
                    }
                    if (tag==1){
                        configBean.get_$2().setNocare("1");
                    }
                }
                break;
        }
    }

    public void getParamters() {
        // Asks for several parameter groups at once and maps the string response through GsonUtils
        // before it reaches the subscriber; only the phases are used here.
        Http(RetrofitSingleton.getInstance().getApiService().getParamters("sexes,roles,games,servers,phases,phases_group,modes,betters,prices,complaints,cancels,kefus","2", MacUtils.getMac(mContext),version)
                .map(s -> GsonUtils.fromJson(s, ParamtersBean.class)), new Subscriber<BaseBean<ParamtersBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the list stays empty, so setBack leaves phaseids unchanged.
                ToastUtil.showShort(mContext, "获取段位失败");
            }

            @Override
            public void onNext(BaseBean<ParamtersBean> bean) {
                //获取段位
                if (bean != null
                        && bean.getCode() == 0) {
                    mListPhases.addAll(bean.getData().getPhases());
                    adapter=new MyAdapter();
                    listView.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Rows are built fresh on every getView and hold no state of their own; selection lives in the
     * beans of mListPhases.
     */
    class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return mListPhases.size();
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
            // convertView is ignored, so a redrawn row never carries an old listener or check
            // state.
            View inflate=LayoutInflater.from(mContext).inflate(R.layout.item_dan,parent,false);
            TextView tvName=inflate.findViewById(R.id.name);
            RadioButton rb= inflate.findViewById(R.id.rb);
            RelativeLayout rll=inflate.findViewById(R.id.rll);
            rll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts selected phases before unchecking: with one selected the toast is
                    // shown and nothing changes; with two or more this phase is deselected, so at
                    // least one always stays.
                    if (rb.isChecked()){
                        int count=0;
                        for (int i = 0; i < mListPhases.size(); i++) {
                            if (mListPhases.get(i).isSelect()){
                                count=count+1;
                            }
                        }
                        if (count<2){
                            ToastUtil.showShort(mContext,"至少选择一个段位");
                        }else {
                            rb.setChecked(false);
                            mListPhases.get(position).setSelect(false);
                        }

                    }else {
                        rb.setChecked(true);
                        mListPhases.get(position).setSelect(true);
                    }
                }
            });
            tvName.setText(mListPhases.get(position).getName());
            //判断勾选UI
            for (int i = 0; i < listSelect.size(); i++) {
                for (int j = 0; j < mListPhases.size(); j++) {
                    if (listSelect.get(i)==mListPhases.get(j).getId()){
                        mListPhases.get(j).setSelect(true);
                    }
                }
            }
            // Clearing means only the first getView applies the preselection; later redraws read
            // just the beans, so a user's deselection is not undone.
            listSelect.clear();
            if (mListPhases.get(position).isSelect()){
                rb.setChecked(true);
            }
            return inflate;
        }
    }
}
