/*
 * Wires the views of WolfPageStatusThree's layout into the fragment's fields and sends taps on
 * four of them to its single onViewClicked(View) handler. The constructor looks up each view by id
 * and fails with the quoted field description when a view is missing or has the wrong type. The
 * four click sources are also kept in private fields. unbind undoes this once: it nulls every
 * field on the fragment, detaches the listeners and drops the target, and a second call throws.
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

public class WolfPageStatusThree_ViewBinding<T extends www.zldj.com.zldj.fragment.WolfPageStatusThree> implements Unbinder {
  protected T target;

  /**
   * Raw view references, kept only so that unbind can remove their listeners.
   */
  private View viewBtnOptOrder;

  private View viewBtnStart;

  private View viewTvFlash;

  private View viewTvLyx;

  public WolfPageStatusThree_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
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
    // Looked up as a plain View first, because the same object is cast for the field, stored for
    // unbind and given the listener.
    view = finder.findRequiredView(source, R.id.btn_opt_order, "field 'btnOptOrder' and method 'onViewClicked'");
    target.btnOptOrder = finder.castView(view, R.id.btn_opt_order, "field 'btnOptOrder'", TextView.class);
    viewBtnOptOrder = view;
    // The debouncing listener collapses a burst of rapid taps, so onViewClicked does not run
    // several times for one quick repeat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, so the shared handler can tell the four sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    viewBtnStart = view;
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
    view = finder.findRequiredView(source, R.id.tv_flash, "field 'tvFlash' and method 'onViewClicked'");
    target.tvFlash = finder.castView(view, R.id.tv_flash, "field 'tvFlash'", TextView.class);
    viewTvFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lyx, "field 'tv_lyx' and method 'onViewClicked'");
    target.tv_lyx = finder.castView(view, R.id.tv_lyx, "field 'tv_lyx'", TextView.class);
    viewTvLyx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; the null target left by the first call marks them as
    // cleared.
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
    target.tvFlash = null;
    target.tv_lyx = null;

    // Removing each listener drops its hold on the fragment, which every anonymous listener
    // captures through target.
    viewBtnOptOrder.setOnClickListener(null);
    viewBtnOptOrder = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewTvFlash.setOnClickListener(null);
    viewTvFlash = null;
    viewTvLyx.setOnClickListener(null);
    viewTvLyx = null;

    // Cleared last, so the check above rejects any later call.
    this.target = null;
  }
}
