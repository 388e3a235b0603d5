/*
 * Binds PlayerFindOrderActivity's views to its fields and sends clicks on four of them to its
 * onViewClicked, then undoes this in unbind. The constructor looks each view up by resource id in
 * source and assigns it to the target. For each view with a click handler it also keeps the view
 * in a private field, so unbind can detach the listener later. unbind may run only once per
 * binding.
 */
package www.zldj.com.zldj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;

import www.zldj.com.zldj.R;

public class PlayerFindOrderActivity_ViewBinding<T extends PlayerFindOrderActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  private View view2131624228;

  private View view2131624230;

  private View view2131624233;

  private View view2131624234;

  public PlayerFindOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view is not of the given
    // class; the quoted text names the field in that error.
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.rightName = finder.findRequiredViewAsType(source, R.id.right_title, "field 'rightName'", TextView.class);
    target.tvDaqu = finder.findRequiredViewAsType(source, R.id.tv_daqu, "field 'tvDaqu'", TextView.class);
    target.tvDw = finder.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.tvPaiwei = finder.findRequiredViewAsType(source, R.id.tv_paiwei, "field 'tvPaiwei'", TextView.class);
    view = finder.findRequiredView(source, R.id.right_image, "field 'rightImage' and method 'onViewClicked'");
    target.rightImage = finder.castView(view, R.id.right_image, "field 'rightImage'", ImageView.class);
    view2131624228 = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes it. DebouncingOnClickListener drops further clicks on any debounced view
    // until the re-enable step it posts has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.number = finder.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    // leftImage, rightImage, toggle and btnConfirm all call the same onViewClicked, which must
    // tell them apart by the view it receives.
    view = finder.findRequiredView(source, R.id.left_image, "field 'leftImage' and method 'onViewClicked'");
    target.leftImage = finder.castView(view, R.id.left_image, "field 'leftImage'", ImageView.class);
    view2131624230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.siglePrice = finder.findRequiredViewAsType(source, R.id.sigle_price, "field 'siglePrice'", TextView.class);
    target.totalNumber = finder.findRequiredViewAsType(source, R.id.total_number, "field 'totalNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.toggle, "field 'toggle' and method 'onViewClicked'");
    target.toggle = finder.castView(view, R.id.toggle, "field 'toggle'", SwitchButton.class);
    view2131624233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131624234 = view;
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
    // A second unbind call throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.rightName = null;
    target.tvDaqu = null;
    target.tvDw = null;
    target.tvPaiwei = null;
    target.rightImage = null;
    target.number = null;
    target.leftImage = null;
    target.siglePrice = null;
    target.totalNumber = null;
    target.toggle = null;
    target.btnConfirm = null;

    // Listeners are removed before the references are dropped, so the views no longer hold target
    // through them.
    view2131624228.setOnClickListener(null);
    view2131624228 = null;
    view2131624230.setOnClickListener(null);
    view2131624230 = null;
    view2131624233.setOnClickListener(null);
    view2131624233 = null;
    view2131624234.setOnClickListener(null);
    view2131624234 = null;

    this.target = null;
  }
}
