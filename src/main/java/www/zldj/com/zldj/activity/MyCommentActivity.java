/*
 * Lists comments fetched from the server with the token held by SP_AppStatus. onInitView sets up
 * the XRecyclerView, its adapter and loading listener, and onInitData then fetches once. The reply
 * either replaces the adapter's data or, when the list is empty, adds one blank item.
 */
package www.zldj.com.zldj.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.adapter.CommentListAdapter;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.base.view.SpaceItemDecoration;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.CommentBean;
import www.zldj.com.zldj.bean.GetCommentBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

public class MyCommentActivity extends BaseActivity {
    @BindView(R.id.list)
    XRecyclerView list;
    private CommentListAdapter adapter;
    /**
     * Starts empty and is handed to the adapter in onInitView; later changes go through adapter
     * methods.
     */
    private List<CommentBean> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void onInitView() {
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setHasFixedSize(true);
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter = new CommentListAdapter(mContext, datas);
        list.setAdapter(adapter);
        // Pull-to-refresh stays enabled, but onRefresh only ends the indicator without fetching
        // again. Load-more is turned off, so onLoadMore has nothing to do.
        list.setRefreshing(false);
        list.setLoadingMoreEnabled(false);
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                list.refreshComplete();
            }

            @Override
            public void onLoadMore() {


            }
        });
    }

    @Override
    protected void onInitData() {
        comments();
    }

    private void comments() {
        RetrofitSingleton.getInstance();
        // onError does nothing, so a failed request leaves the list as it was.
        Http(RetrofitSingleton.getApiService().getComments(SP_AppStatus.getKeyToken(), "2", MacUtils.getMac(mContext), version).map(str -> GsonUtils.fromJson(str, GetCommentBean.class)), new Subscriber<BaseBean<GetCommentBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<GetCommentBean> response) {
                if (response != null && response.getCode() == 0) {
                    // Assumes getData() and getList() are non-null once the code is 0. A non-empty
                    // list replaces the adapter's data.
                    if (response.getData().getList().size() > 0) {
                        adapter.setData(response.getData().getList());

                    } else {
                        // An empty result adds one default CommentBean, so the list shows a single
                        // item rather than none.
                        List<CommentBean> comments = new ArrayList<>();
                        comments.add(new CommentBean());
                        adapter.addData(comments);
                    }
                }
            }
        });
    }
}
