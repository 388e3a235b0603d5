/*
 * Looks up each icon, label and row view of a TheWolfHousekeeperActivity by resource id and stores
 * it in the activity's fields. Taps on three rows (name card, settings and finish) all go to the
 * activity's one onViewClicked(View) handler. The constructor does every lookup and attaches every
 * listener. It also keeps the three clickable views in its own fields so that unbind can detach
 * them. unbind must run at most once: it clears the activity's fields and listeners, then drops
 * the target.
 */
package www.zldj.com.zldj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

public class TheWolfHousekeeperActivity_ViewBinding<T extends TheWolfHousekeeperActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind. A null target is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * The clickable row views are kept here because the activity's own fields are cleared first in
   * unbind, and the listeners must still be removed after that.
   */
  private View rllWolfNameCardView;

  private View rllSettingView;

  private View rllFinishWolfView;

  /**
   * findRequiredView and findRequiredViewAsType fail when an id is missing from the layout or has
   * the wrong type, so the layout must contain all ten views.
   */
  public TheWolfHousekeeperActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local variable is reused for the three clickable rows. Each row is copied into its own
    // field before the variable is overwritten.
    View view;
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", ImageView.class);
    target.tvv2 = finder.findRequiredViewAsType(source, R.id.tvv2, "field 'tvv2'", TextView.class);
    view = finder.findRequiredView(source, R.id.rll_wolf_name_card, "field 'rllWolfNameCard' and method 'onViewClicked'");
    target.rllWolfNameCard = finder.castView(view, R.id.rll_wolf_name_card, "field 'rllWolfNameCard'", RelativeLayout.class);
    rllWolfNameCardView = view;
    // The debouncing listener passes a tap to doClick only when no earlier tap is still pending,
    // so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the single shared handler can tell the three rows apart,
        // for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", ImageView.class);
    target.tvv = finder.findRequiredViewAsType(source, R.id.tvv, "field 'tvv'", TextView.class);
    view = finder.findRequiredView(source, R.id.rll_setting, "field 'rllSetting' and method 'onViewClicked'");
    target.rllSetting = finder.castView(view, R.id.rll_setting, "field 'rllSetting'", RelativeLayout.class);
    rllSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", ImageView.class);
    target.tvv3 = finder.findRequiredViewAsType(source, R.id.tvv3, "field 'tvv3'", TextView.class);
    target.tv_status = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    view = finder.findRequiredView(source, R.id.rll_finish_wolf, "field 'rllFinishWolf' and method 'onViewClicked'");
    target.rllFinishWolf = finder.castView(view, R.id.rll_finish_wolf, "field 'rllFinishWolf'", RelativeLayout.class);
    rllFinishWolfView = view;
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
    // A second call throws here instead of failing later with a null pointer on the cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv1 = null;
    target.tvv2 = null;
    target.rllWolfNameCard = null;
    target.tv2 = null;
    target.tvv = null;
    target.rllSetting = null;
    target.tv3 = null;
    target.tvv3 = null;
    target.tv_status = null;
    target.rllFinishWolf = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    rllWolfNameCardView.setOnClickListener(null);
    rllWolfNameCardView = null;
    rllSettingView.setOnClickListener(null);
    rllSettingView = null;
    rllFinishWolfView.setOnClickListener(null);
    rllFinishWolfView = null;

    this.target = null;
  }
}
