/*
 * Lets ButterKnife bind WolfCardActivity: bind returns a new WolfCardActivity_ViewBinding for the
 * target, finder and source, which serves as its Unbinder.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WolfCardActivity_ViewBinder
    implements ViewBinder<WolfCardActivity> {
  @Override
  public Unbinder bind(Finder finder, WolfCardActivity target, Object source) {
    return new WolfCardActivity_ViewBinding<>(target, finder, source);
  }
}
