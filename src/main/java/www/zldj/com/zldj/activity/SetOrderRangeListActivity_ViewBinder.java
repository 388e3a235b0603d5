/*
 * Creates the binding object that wires SetOrderRangeListActivity's views and clicks, returning it
 * as the Unbinder.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetOrderRangeListActivity_ViewBinder implements ViewBinder<SetOrderRangeListActivity> {
  @Override
  public Unbinder bind(Finder finder, SetOrderRangeListActivity target, Object source) {
    return new SetOrderRangeListActivity_ViewBinding<>(target, finder, source);
  }
}
