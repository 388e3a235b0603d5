/*
 * The constructor looks up each required view in source, casts it and assigns it to the target's
 * fields. For the three clickable views it also installs a listener that forwards to
 * onViewClicked. unbind reverses this exactly once, nulling the fields and detaching the
 * listeners.
 */
package www.zldj.com.zldj.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.view.TitleLayout1;

public class SystemSettingActivity_ViewBinding<T extends SystemSettingActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep the clickable views so unbind can remove their listeners after the target's
   * own fields are nulled.
   */
  private View view2131624321;

  private View view2131624322;

  private View view2131624323;

  public SystemSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title1 = finder.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TitleLayout1.class);
    // The description string is used in the error raised when the layout lacks this view, so a
    // missing view fails at bind time.
    view = finder.findRequiredView(source, R.id.rll_clear, "field 'rllClear' and method 'onViewClicked'");
    target.rllClear = finder.castView(view, R.id.rll_clear, "field 'rllClear'", RelativeLayout.class);
    view2131624321 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cv = finder.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
    view = finder.findRequiredView(source, R.id.rll_for_wolf, "field 'rllForWolf' and method 'onViewClicked'");
    target.rllForWolf = finder.castView(view, R.id.rll_for_wolf, "field 'rllForWolf'", RelativeLayout.class);
    view2131624322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    view2131624323 = view;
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title1 = null;
    target.rllClear = null;
    target.cv = null;
    target.rllForWolf = null;
    target.btnExit = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view2131624321.setOnClickListener(null);
    view2131624321 = null;
    view2131624322.setOnClickListener(null);
    view2131624322 = null;
    view2131624323.setOnClickListener(null);
    view2131624323 = null;

    this.target = null;
  }
}
