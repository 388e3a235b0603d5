/*
 * Shows price tiers as a list of groups. A request fetches the server parameters, and its
 * phases_group part, a list of lists, is copied into list before a new MyAdapter is set on
 * listview. MyAdapter renders one row per group, and each row holds a nested MyListView driven by
 * MyAdapter2. MyAdapter2 renders one tier with its icon, a name whose trailing digit 1 to 5 is
 * shown as a Roman numeral, and a per-round price. Until the response arrives, listview has no
 * adapter and shows nothing.
 */
package www.zldj.com.zldj.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ImageUtils;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.base.view.MyListView;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.ParamtersBean;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

public class PriceListActivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView listview;
    /**
     * Holds one entry per row of the outer list, each entry being the tiers of one group.
     * MyAdapter reads this field directly, so it must be refilled before a new adapter is set.
     */
    private List<List<ParamtersBean.PhasesGroupBean>> list = new ArrayList<>();
    private List<ParamtersBean.PhasesGroupBean> listPhasesBean = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price;
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onInitData() {
        // This is the only data load, so the list stays empty until this request succeeds.
        getParamters();
    }

    /**
     * Outer adapter over list. getItem and getItemId return fixed placeholders, so rows are
     * identified by position only.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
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
            // Every call inflates a new row instead of reusing convertView, and gives the nested
            // list a fresh MyAdapter2 over this row's group.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_price, parent, false);
            MyListView listview = inflate.findViewById(R.id.listview);
            List<ParamtersBean.PhasesGroupBean> phasesBeen = list.get(position);
            listview.setAdapter(new MyAdapter2(phasesBeen));
            return inflate;
        }
    }

    /**
     * Inner adapter over one group's tiers, held by reference from an entry of list.
     */
    class MyAdapter2 extends BaseAdapter {

        private List<ParamtersBean.PhasesGroupBean> phasesBeen;

        public MyAdapter2(List<ParamtersBean.PhasesGroupBean> phasesBeen) {
            this.phasesBeen = phasesBeen;
        }

        @Override
        public int getCount() {
            return phasesBeen.size();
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
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_price_s, parent, false);
            TextView dwName = inflate.findViewById(R.id.tv_dw_name);
            TextView tvPrice = inflate.findViewById(R.id.tv_price);
            ImageView ivIcon = inflate.findViewById(R.id.iv_dw_icon);

            ParamtersBean.PhasesGroupBean phasesBean = phasesBeen.get(position);
            ImageUtils.loadImageBanner(mContext,phasesBean.getIcon(),ivIcon);
            // Only a name ending in 1 to 5 is rewritten, and replace swaps every occurrence of
            // that digit, not just the last one. "Gold 3" becomes "Gold Ⅲ", while "Gold 6" is
            // shown unchanged.
            if (phasesBean.getName().endsWith("1")) {
                dwName.setText(phasesBean.getName().replace("1", "Ⅰ"));
            } else if (phasesBean.getName().endsWith("2")) {
                dwName.setText(phasesBean.getName().replace("2", "Ⅱ"));
            } else if (phasesBean.getName().endsWith("3")) {
                dwName.setText(phasesBean.getName().replace("3", "Ⅲ"));
            } else if (phasesBean.getName().endsWith("4")) {
                dwName.setText(phasesBean.getName().replace("4", "Ⅳ"));
            } else if (phasesBean.getName().endsWith("5")) {
                dwName.setText(phasesBean.getName().replace("5", "Ⅴ"));
            } else {
                dwName.setText(phasesBean.getName());
            }
            // The price is joined to the yuan-per-round suffix by string concatenation, so it
            // appears exactly as the bean's value prints.
            tvPrice.setText(phasesBean.getPrice() + "元 / 局");
            return inflate;
        }
    }

    /**
     * Requests the comma-separated parameter groups with the fixed argument "2", the device MAC
     * and version. The JSON reply is parsed with GsonUtils against ParamtersBean, and the stream
     * is handed to Http with the subscriber below.
     */
    public void getParamters() {
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService().getParamters("sexes,roles,games,servers,phases,phases_group,modes,betters,prices,complaints,cancels,kefus", "2", MacUtils.getMac(mContext), version).map(json -> GsonUtils.fromJson(json, ParamtersBean.class)), new Subscriber<BaseBean<ParamtersBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are ignored, leaving whatever list was last shown.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean<ParamtersBean> b) {
                        // Only code 0 updates the list; any other code leaves it untouched.
                        if (b.getCode() == 0) {
                            if (b != null) {
                                // Clearing first stops a repeated load from appending duplicate
                                // groups. Setting a new MyAdapter afterwards rebuilds every row
                                // from the refilled list.
                                list.clear();
                                list.addAll(b.getData().getPhases_group());
                                listview.setAdapter(new MyAdapter());
                            }
                        }
                    }
                });

    }

}
