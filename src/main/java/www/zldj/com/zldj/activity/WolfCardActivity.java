/*
 * Lists the user's cards in a slide-to-delete list whose footer row opens EditWolfCardActivity.
 * Every onResume calls vcards with an empty id and operation to fetch the list, so cards added on
 * the edit screen show up on return. A CardBean posted to the event bus under tag "delete" calls
 * the same endpoint with that card's id and "delete". In either case a code-0 response refills
 * list and sets a new adapter.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.ThreadMode;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.base.view.HorizontalSlideAdapter;
import www.zldj.com.zldj.base.view.HorizontalSlideDeleteListView;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.CardBean;
import www.zldj.com.zldj.bean.ListCardBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

/*狼卡管理*/
public class WolfCardActivity extends BaseActivity {


    @BindView(R.id.list)
    HorizontalSlideDeleteListView mListView;
    /**
     * Not bound by ButterKnife; it lives in the footer view and is looked up in onInitView.
     */
    RelativeLayout rllAdd;
    HorizontalSlideAdapter adapter;
    /**
     * Backing data handed to each new adapter; refilled in place from every successful response.
     */
    private List<CardBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wolf_card;
    }

    @Override
    protected void onInitView() {
        // Inflated without a parent so it can be added as a list footer; its add row starts the
        // edit screen.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_footer,null,false);
        rllAdd = inflate.findViewById(R.id.rll_add);
        mListView.addFooterView(inflate);
        rllAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext,EditWolfCardActivity.class));
            }
        });
    }

    @Override
    protected void onInitData() {
        this.mListView = findViewById(R.id.list);

    }

    @Override
    protected void onResume() {
        super.onResume();
        vcards("","");
    }

    /**
     * One endpoint serves both fetch and delete: opr "delete" with an id removes that card, empty
     * strings just fetch, and both return the card list.
     */
    private void vcards(String id,String opr) {
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService()
                .vcards(SP_AppStatus.getKeyToken(),id,opr,"2",MacUtils.getMac(mContext), version)
                .map(str -> GsonUtils.fromJson(str, ListCardBean.class)), new Subscriber<BaseBean<ListCardBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The toast depends on opr, so a failed delete and a failed fetch read
                // differently.
                ToastUtil.showShort(mContext, "delete".equals(opr) ? "删除失败" : "获取名片失败");
            }
            @Override
            public void onNext(BaseBean<ListCardBean> b) {
                if (b.getCode()==0){
                    if (b!=null){
                        // Clears and refills the shared list, then builds a fresh adapter each
                        // time instead of notifying the old one.
                        list.clear();
                        list.addAll(b.getData());
                        adapter = new HorizontalSlideAdapter(mContext,list);
                        mListView.setAdapter(adapter);
                    }
                    if ("delete".equals(opr)){
                        ToastUtil.showShort(mContext,"删除成功");
                    }
                }
            }
        });
    }

    /**
     * ThreadMode.POST runs this on the thread that posted the event; it only forwards the card id
     * to vcards.
     */
    @org.simple.eventbus.Subscriber(mode = ThreadMode.POST, tag = "delete")
    private void deleteCard(CardBean bean) {
        vcards(bean.getId()+"","delete");
    }
}
