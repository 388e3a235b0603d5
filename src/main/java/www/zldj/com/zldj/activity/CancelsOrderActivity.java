/*
 * Lets the user cancel an order by picking one reason from a server-supplied list and adding
 * optional text. On start it reads the order id from the launching intent, fetches configuration
 * parameters, fills list with the cancel reasons and shows them through MyAdapter. Tapping a row
 * stores its position in index and its id in kid. The save button then posts the order id, the
 * chosen reason id and the trimmed text, and closes the screen when the server answers with code
 * 0. The shared fields index and kid carry the adapter's row taps over to cancelOrder.
 */
package www.zldj.com.zldj.activity;

import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.StringUtils;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.base.view.MyListView;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.ParamtersBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

public class CancelsOrderActivity extends BaseActivity {

    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cd_content)
    CardView cdContent;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Cancel reasons from the last successful parameter fetch; cleared and refilled there, and
     * read both by the adapter and by cancelOrder's fallback.
     */
    private List<ParamtersBean.CancelsBean> list = new ArrayList<>();
    /**
     * id is the order being cancelled, taken from the intent extra "id"; kid stays null until a
     * row is tapped, then holds that reason's id as text.
     */
    String id, kid;
    /**
     * Position of the row drawn as checked; it starts at 0, so the first reason shows as ticked
     * before any tap, which matches the fallback that sends the first reason's id.
     */
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancels_order;
    }

    @Override
    protected void onInitView() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onInitData() {
        getParamters();
    }


    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        cancelOrder();
    }

    private void cancelOrder() {
        // With no tapped row the first reason's id is sent, so nothing is sent while the list is
        // empty and kid is empty.
        if (StringUtils.isEmpty(kid) && list.isEmpty()) {
            ToastUtil.showShort(mContext, "请选择取消理由");
            return;
        }
        // The fallback reads list.get(0), so it relies on the guard above; for example, with no
        // tap and reasons with ids 5 and 7, "5" is sent as the reason.
        Http(RetrofitSingleton.getInstance().getApiService().cancelOrder(SP_AppStatus.getKeyToken(), id,
                StringUtils.isEmpty(kid) ? "" + list.get(0).getId() : kid, etContent.getText().toString().trim(),
                "2", MacUtils.getMac(mContext), version)
                .map(str -> GsonUtils.fromJson(str, BaseBean.class)), new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext, "取消失败");
            }

            @Override
            public void onNext(BaseBean beans) {
                // A reply with a nonzero code does nothing, so the screen stays open and no
                // message is shown.
                if (beans.getCode() == 0) {
                    ToastUtil.showShort(mContext, "取消成功");
                    finish();
                }
            }
        });
    }


    /**
     * 获取配置参数
     */
    public void getParamters() {
        // Asks for many parameter groups in one comma-joined key string, but only the cancels
        // group is used here.
        Http(RetrofitSingleton.getInstance().getApiService().getParamters("sexes,roles,games,servers,phases," +
                "phases_group,modes,betters,prices,complaints,cancels,kefus", "2", MacUtils.getMac(mContext), version)
                .map(str -> GsonUtils.fromJson(str, ParamtersBean.class)), new Subscriber<BaseBean<ParamtersBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext, "获取信息失败");
            }

            @Override
            public void onNext(BaseBean<ParamtersBean> beans) {
                if (beans != null) {
                    if (beans.getCode() == 0) {
                        // Clearing first keeps a repeated fetch from duplicating reasons; a fresh
                        // adapter is then set so the list redraws from the new contents.
                        list.clear();
                        list.addAll(beans.getData().getCancels());
                        listview.setAdapter(new MyAdapter());

                    }
                }

            }
        });
    }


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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and ignores convertView, so every redraw rebuilds the
            // checkbox state from index instead of reusing an old row.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_cancel, parent, false);
            TextView tvName = inflate.findViewById(R.id.tv_cancel_name);
            LinearLayout ll = inflate.findViewById(R.id.ll);
            CheckBox cb = inflate.findViewById(R.id.cb);
            ParamtersBean.CancelsBean cancelsBean = list.get(position);
            tvName.setText(cancelsBean.getName());
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cb.setChecked(true);
                    // Updating index and kid together keeps the ticked row and the reason id that
                    // cancelOrder sends in step.
                    index = position;
                    kid = cancelsBean.getId() + "";
                    // Redrawing all rows unticks the previously checked row, since each row's
                    // checkbox is set from index below.
                    notifyDataSetChanged();
                }
            });
            if (position == index) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }
            return inflate;
        }
    }
}
