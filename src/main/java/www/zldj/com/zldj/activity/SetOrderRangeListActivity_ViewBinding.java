/*
 * Looks up SetOrderRangeListActivity's views by id in source and assigns them to the activity's
 * bound fields. Clicks on rll_other and rll_no are routed to the activity's onViewClicked. The two
 * clickable views are kept so unbind can detach their listeners. unbind then clears the fields,
 * the listeners and the target; a second call throws IllegalStateException. The required lookups
 * fail with an error naming the field when an id is missing from the layout.
 */
package www.zldj.com.zldj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.view.MyListView;

public class SetOrderRangeListActivity_ViewBinding<T extends SetOrderRangeListActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View rllOtherView;

  private View rllNoView;

  public SetOrderRangeListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.listView = finder.findRequiredViewAsType(source, R.id.list, "field 'listView'", MyListView.class);
    target.rbOther = finder.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", RadioButton.class);
    View view;
    // The description text names both the field and the method, and is used in the error when the
    // view is missing.
    view = finder.findRequiredView(source, R.id.rll_other, "field 'rllOther' and method 'onViewClicked'");
    target.rllOther = finder.castView(view, R.id.rll_other, "field 'rllOther'", RelativeLayout.class);
    rllOtherView = view;
    // The debouncing listener drops extra taps arriving before the previous click has been
    // handled, so one tap toggles the option once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbNo = finder.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.rll_no, "field 'rllNo' and method 'onViewClicked'");
    target.rllNo = finder.castView(view, R.id.rll_no, "field 'rllNo'", RelativeLayout.class);
    rllNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.rbOther = null;
    target.rllOther = null;
    target.rbNo = null;
    target.rllNo = null;
    target.back = null;

    // Removing the listeners stops these views from keeping the activity reachable after unbind.
    rllOtherView.setOnClickListener(null);
    rllOtherView = null;
    rllNoView.setOnClickListener(null);
    rllNoView = null;

    this.target = null;
  }
}
