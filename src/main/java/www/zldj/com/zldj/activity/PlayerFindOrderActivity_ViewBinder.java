/*
 * Gives ButterKnife a binder that creates PlayerFindOrderActivity_ViewBinding for a target, finder
 * and source, wiring its views and clicks.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayerFindOrderActivity_ViewBinder implements ViewBinder<PlayerFindOrderActivity> {
  @Override public Unbinder bind(Finder finder, PlayerFindOrderActivity target, Object source) {
    return new PlayerFindOrderActivity_ViewBinding<>(target, finder, source);
  }
}
