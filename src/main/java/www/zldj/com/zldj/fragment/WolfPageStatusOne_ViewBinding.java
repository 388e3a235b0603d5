/*
 * Attaches WolfPageStatusOne's notice list and start button to its fields; only the button gets a
 * debounced listener, which calls onViewClicked with no argument. unbind clears both fields and
 * the listener, and a second call throws.
 */
package www.zldj.com.zldj.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

/**
 * Binds the notice list and the start button, and routes the button to target.onViewClicked.
 * unbind() clears the fields and the listener.
 */
public class WolfPageStatusOne_ViewBinding<T extends WolfPageStatusOne> implements Unbinder {
  protected T target;

  private View viewBtnStartGetOrder;

  public WolfPageStatusOne_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The list takes a field but no listener, so unbind needs no kept reference for it; a layout
    // without lv_text makes construction fail.
    target.lv_text = finder.findRequiredViewAsType(source, R.id.lv_text, "field 'lv_text'", ListView.class);
    view = finder.findRequiredView(source, R.id.btn_start_get_order, "field 'btnStartGetOrder' and method 'onViewClicked'");
    target.btnStartGetOrder = finder.castView(view, R.id.btn_start_get_order, "field 'btnStartGetOrder'", Button.class);
    viewBtnStartGetOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_text = null;
    target.btnStartGetOrder = null;

    // The kept view is used because target.btnStartGetOrder was just nulled.
    viewBtnStartGetOrder.setOnClickListener(null);
    viewBtnStartGetOrder = null;

    this.target = null;
  }
}
