/*
 * Gives ButterKnife the binding for PlayerOrderDetailActivity by creating a
 * PlayerOrderDetailActivity_ViewBinding, whose constructor does all view lookup and click wiring.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayerOrderDetailActivity_ViewBinder implements ViewBinder<PlayerOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PlayerOrderDetailActivity target, Object source) {
    return new PlayerOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
