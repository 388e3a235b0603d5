/*
 * Looks up the views of a PlayerPageStatusThree target by resource id, stores them in the target's
 * fields, and routes clicks on the order button and the start button to the target's
 * onViewClicked. The constructor does all of the binding at once. unbind then clears the same
 * fields and detaches both click listeners. It may run only once, because a second call finds
 * target null and throws.
 */
package www.zldj.com.zldj.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.view.MyListView;

public class PlayerPageStatusThree_ViewBinding<T extends PlayerPageStatusThree> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the bindings as already
     * released.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener; the target's btnOptOrder field refers to
     * this same view.
     */
    private View btnOptOrderView;
    private View btnStartView;

    public PlayerPageStatusThree_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Each findRequiredViewAsType call throws, naming the quoted field, if source lacks that
        // id or the view is of another type, so binding fails at once instead of leaving a null
        // field.
        target.ivTitleTag = finder.findRequiredViewAsType(source, R.id.iv_title_tag, "field 'ivTitleTag'", ImageView.class);
        target.tvDdxx = finder.findRequiredViewAsType(source, R.id.tv_ddxx, "field 'tvDdxx'", TextView.class);
        target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.ivSex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvDaqu = finder.findRequiredViewAsType(source, R.id.tv_daqu, "field 'tvDaqu'", TextView.class);
        target.tvDw = finder.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
        target.tvPaiwei = finder.findRequiredViewAsType(source, R.id.tv_paiwei, "field 'tvPaiwei'", TextView.class);
        target.tvOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvOrderInn = finder.findRequiredViewAsType(source, R.id.tv_order_inn, "field 'tvOrderInn'", TextView.class);
        // The untyped lookup is followed by castView because the plain view is also needed for the
        // listener and for unbind.
        View view = finder.findRequiredView(source, R.id.btn_opt_order, "field 'btnOptOrder' and method 'onViewClicked'");
        target.btnOptOrder = finder.castView(view, R.id.btn_opt_order, "field 'btnOptOrder'", TextView.class);
        btnOptOrderView = view;
        // The debouncing listener suppresses rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons share this handler, so onViewClicked must tell them apart by the
                // view it receives.
                target.onViewClicked(p0);
            }
        });
        target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        // The local view is reused for the second button, since btnOptOrderView already holds the
        // first one.
        view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
        target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
        btnStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cvStart = finder.findRequiredViewAsType(source, R.id.cv_start, "field 'cvStart'", CardView.class);
        target.tv_buji = finder.findRequiredViewAsType(source, R.id.tv_buji, "field 'tv_buji'", LinearLayout.class);
        target.vd_order_info = finder.findRequiredViewAsType(source, R.id.vd_order_info, "field 'vd_order_info'", CardView.class);
        target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind stops here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivTitleTag = null;
        target.tvDdxx = null;
        target.ivHead = null;
        target.tvUserName = null;
        target.ivSex = null;
        target.tvDaqu = null;
        target.tvDw = null;
        target.tvPaiwei = null;
        target.tvOrderPrice = null;
        target.tvOrderInn = null;
        target.btnOptOrder = null;
        target.tvState = null;
        target.btnStart = null;
        target.cvStart = null;
        target.tv_buji = null;
        target.vd_order_info = null;
        target.listview = null;

        // Removing the listeners stops the views from calling into the target after it has been
        // released.
        btnOptOrderView.setOnClickListener(null);
        btnOptOrderView = null;
        btnStartView.setOnClickListener(null);
        btnStartView = null;

        this.target = null;
    }
}
