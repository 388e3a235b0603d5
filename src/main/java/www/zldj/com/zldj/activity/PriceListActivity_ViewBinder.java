/*
 * Butter Knife binder: bind passes target, finder and source to a new
 * PriceListActivity_ViewBinding and returns it as the Unbinder.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceListActivity_ViewBinder implements ViewBinder<PriceListActivity> {
  @Override
  public Unbinder bind(Finder finder, PriceListActivity target, Object source) {
    return new PriceListActivity_ViewBinding<>(target, finder, source);
  }
}
