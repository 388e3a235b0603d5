/*
 * Finds SetSexActivity's two rows, the right title and both radio buttons by id, and stores them
 * in the activity's bound fields. Taps on either row call the activity's onViewClicked through a
 * debouncing listener. The row views are kept so unbind can detach those listeners and clear every
 * field. A second unbind throws IllegalStateException because target is already null.
 */
package www.zldj.com.zldj.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

public class SetSexActivity_ViewBinding<T extends SetSexActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View rllManView;

  private View rllWomemView;

  public SetSexActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each row is looked up once, kept as a field and given the click route to onViewClicked.
    view = finder.findRequiredView(source, R.id.rll_man, "field 'rllMan' and method 'onViewClicked'");
    target.rllMan = finder.castView(view, R.id.rll_man, "field 'rllMan'", RelativeLayout.class);
    rllManView = view;
    // The debouncing listener ignores extra taps arriving before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_womem, "field 'rllWomem' and method 'onViewClicked'");
    target.rllWomem = finder.castView(view, R.id.rll_womem, "field 'rllWomem'", RelativeLayout.class);
    rllWomemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = finder.findRequiredViewAsType(source, R.id.right_title, "field 'tvRight'", TextView.class);
    target.rbMan = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWomen = finder.findRequiredViewAsType(source, R.id.rb_women, "field 'rbWomen'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rllMan = null;
    target.rllWomem = null;
    target.tvRight = null;
    target.rbMan = null;
    target.rbWomen = null;

    // Listeners are removed before the references are dropped so the rows no longer point at the
    // activity.
    rllManView.setOnClickListener(null);
    rllManView = null;
    rllWomemView.setOnClickListener(null);
    rllWomemView = null;

    this.target = null;
  }
}
