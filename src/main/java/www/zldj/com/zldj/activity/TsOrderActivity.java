/*
 * Lets the user file a complaint about the order whose id arrives in the intent. It first fetches
 * parameter lists from the server and shows the complaint reasons as a single-choice list. On save
 * it posts the chosen reason id together with the typed text. The list, index and kid fields are
 * shared between the adapter, which writes the selection, and complain, which reads it. complain
 * only sends once at least one reason has loaded.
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
import rx.functions.Func1;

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

public class TsOrderActivity extends BaseActivity {


    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cd_content)
    CardView cdContent;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Filled only by getParamters. It is read both by the adapter's rows and by complain.
     */
    private List<ParamtersBean.ComplaintsBean> list = new ArrayList<>();
    /**
     * getStringExtra returns null when the intent has no "id" extra.
     */
    String id;
    /**
     * The id of the tapped reason, as text. It stays null until a row is tapped, which is why
     * complain falls back to the first reason.
     */
    String kid;
    /**
     * Position of the checked row. It starts at 0, so the first row shows as checked before any
     * tap.
     */
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ts_order;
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
        complain();
    }

    private void complain() {
        // With no tap, the first reason's id is sent, which matches the row shown as checked by
        // default. Until a reason has loaded there is none to send, and a tap only says so.
        if (list.isEmpty()) {
            ToastUtil.showShort(mContext, "请选择投诉原因");
            return;
        }
        // The token, order id, reason id and trimmed text are sent together with the fixed "2",
        // the device MAC and the version string.
        Http(RetrofitSingleton.getInstance().getApiService().complain(SP_AppStatus.getKeyToken(),
                id,
                StringUtils.isEmpty(kid)?""+list.get(0).getId():kid,
                etContent.getText().toString().trim(),
                "2",
                MacUtils.getMac(mContext), version)
                .map(new Func1<String, BaseBean>() {
                @Override
                public BaseBean call(String s) {
                    // The raw response string is parsed into a BaseBean, and only its code is
                    // checked.
                    return GsonUtils.fromJson(s, BaseBean.class);
                }
            }), new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext, "投诉失败");
            }

            @Override
            public void onNext(BaseBean b) {
                // A reply with a non-zero code shows nothing and leaves the screen open.
                if (b.getCode() == 0) {
                    ToastUtil.showShort(mContext, "投诉成功");
                    finish();
                }
            }
        });

    }

    public void getParamters() {
        // All parameter groups are requested in one comma-separated string, but only the complaint
        // list is used here.
        Http(RetrofitSingleton.getInstance().getApiService().getParamters("sexes,roles,games,servers,phases,phases_group,modes,betters,prices,complaints,cancels,kefus", "2", MacUtils.getMac(mContext), version)
                .map(new Func1<String, BaseBean>() {
                    @Override
                    public BaseBean call(String s) {
                        // The body is parsed with ParamtersBean as its class. onNext then reads
                        // the complaint list through getData().
                        return GsonUtils.fromJson(s, ParamtersBean.class);
                    }
                }), new Subscriber<BaseBean<ParamtersBean>>() {
            @Override
            public void onCompleted() {

            }

            // Errors are ignored, so the list stays empty and a save tap only shows the prompt.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<ParamtersBean> b) {
                if (b != null && b.getCode() == 0) {

                    // The list is cleared first so that another load replaces the reasons instead
                    // of appending duplicates.
                    list.clear();
                    list.addAll(b.getData().getComplaints());

                    listview.setAdapter(new MyAdapter());
                }
            }
        });
    }

    /**
     * Turns list into rows that each have a name and a checkbox. A row's checked state comes only
     * from index, which keeps exactly one box checked.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so every call inflates a fresh row.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_cancel, parent, false);
            TextView tvName = inflate.findViewById(R.id.tv_cancel_name);
            LinearLayout ll = inflate.findViewById(R.id.ll);
            final CheckBox cb = inflate.findViewById(R.id.cb);

            final ParamtersBean.ComplaintsBean complaintsBean = list.get(position);
            tvName.setText(complaintsBean.getName());
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The box is checked at once for immediate feedback. The redraw below then
                    // brings every row in line with the new index.
                    cb.setChecked(true);
                    index = position;
                    // For example, tapping row 2 sets index to 2 and kid to that reason's id. In
                    // the redraw, row 2 is checked and rows 0 and 1 are cleared.
                    kid = complaintsBean.getId() + "";

                    MyAdapter.this.notifyDataSetChanged();

                }
            });
            // Setting both states on every draw keeps a row from showing a stale check after the
            // list redraws.
            if (position == index) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }

            return inflate;
        }
    }
}
