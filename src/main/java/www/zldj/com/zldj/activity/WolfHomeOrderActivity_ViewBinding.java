/*
 * Connects WolfHomeOrderActivity to its layout. The constructor resolves each @BindView field by
 * resource id and throws when a required view is missing or has another type. It routes clicks on
 * btn_opt_order and btn_start to onViewClicked through debouncing listeners. Those two views are
 * also kept in private fields, so unbind can detach their listeners after nulling the activity's
 * fields. A second unbind throws IllegalStateException.
 */
package www.zldj.com.zldj.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

public class WolfHomeOrderActivity_ViewBinding<T extends WolfHomeOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the cancel button's listener. The next field does the same for
   * the start button.
   */
  private View view2131624257;

  private View view2131624261;

  public WolfHomeOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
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
    view = finder.findRequiredView(source, R.id.btn_opt_order, "field 'btnOptOrder' and method 'onViewClicked'");
    // Cast to TextView, matching the declared field type, even though the view takes clicks.
    target.btnOptOrder = finder.castView(view, R.id.btn_opt_order, "field 'btnOptOrder'", TextView.class);
    view2131624257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // Wired to the same onViewClicked as btn_opt_order, so whatever that method does with this id
    // decides the effect of a click.
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    view2131624261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvStart = finder.findRequiredViewAsType(source, R.id.cv_start, "field 'cvStart'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so a repeated call stops here.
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

    // Listeners are detached through the stored views, because the activity's fields were just
    // cleared.
    view2131624257.setOnClickListener(null);
    view2131624257 = null;
    view2131624261.setOnClickListener(null);
    view2131624261 = null;

    this.target = null;
  }
}
