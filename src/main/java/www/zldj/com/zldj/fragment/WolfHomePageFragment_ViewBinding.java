/*
 * Attaches WolfHomePageFragment's start button to its btnStartGetOrder field and sends debounced
 * taps to onViewClicked, which takes no argument; unbind reverses both and throws if called twice.
 */
package www.zldj.com.zldj.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

/**
 * Binds the start button and routes it to target.onViewClicked. unbind() clears the field and
 * the listener.
 */
public class WolfHomePageFragment_ViewBinding<T extends WolfHomePageFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the button so unbind can remove its listener after the target's field is cleared.
   */
  private View viewBtnStartGetOrder;

  public WolfHomePageFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_start_get_order, "field 'btnStartGetOrder' and method 'onViewClicked'");
    target.btnStartGetOrder = finder.castView(view, R.id.btn_start_get_order, "field 'btnStartGetOrder'", Button.class);
    viewBtnStartGetOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes none; only this button reaches it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnStartGetOrder = null;

    viewBtnStartGetOrder.setOnClickListener(null);
    viewBtnStartGetOrder = null;

    this.target = null;
  }
}
