/*
 * Connects a PlayerPageStatusOne to its save button and three text views when constructed, and
 * undoes that in unbind. For each view the constructor finds it in source through the Finder,
 * casts it into the target's field, keeps the raw view and sets a listener that passes the clicked
 * view on, so onViewClicked tells the four apart by that view.
 */
package www.zldj.com.zldj.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

/**
 * Binds the request form's four views and routes each to target.onViewClicked. unbind()
 * clears the fields and listeners.
 */
public class PlayerPageStatusOne_ViewBinding<T extends PlayerPageStatusOne> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps the view its listener was set on, so unbind can still remove the
   * listener after the target's fields are nulled.
   */
  private View view2131624131;

  private View view2131624195;

  private View view2131624167;

  private View view2131624335;

  public PlayerPageStatusOne_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, so the fragment's layout must hold all four
    // views or construction throws.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131624131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener drops a click that comes before the main looper has run since
        // the previous one, so a double tap reaches onViewClicked once.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    view2131624195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dw, "field 'tvDw' and method 'onViewClicked'");
    target.tvDw = finder.castView(view, R.id.tv_dw, "field 'tvDw'", TextView.class);
    view2131624167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mode, "field 'tvMode' and method 'onViewClicked'");
    target.tvMode = finder.castView(view, R.id.tv_mode, "field 'tvMode'", TextView.class);
    view2131624335 = view;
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
    // A null target means unbind already ran, so a second call fails here instead of touching the
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSave = null;
    target.tvService = null;
    target.tvDw = null;
    target.tvMode = null;

    // The kept views are used because the target's fields are already null; clearing the listeners
    // drops their hold on the target.
    view2131624131.setOnClickListener(null);
    view2131624131 = null;
    view2131624195.setOnClickListener(null);
    view2131624195 = null;
    view2131624167.setOnClickListener(null);
    view2131624167 = null;
    view2131624335.setOnClickListener(null);
    view2131624335 = null;

    this.target = null;
  }
}
