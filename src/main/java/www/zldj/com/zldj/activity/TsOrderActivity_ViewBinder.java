/*
 * Returns a TsOrderActivity_ViewBinding, which binds the activity's views now and can release them
 * later through unbind.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TsOrderActivity_ViewBinder implements ViewBinder<TsOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, TsOrderActivity target, Object source) {
    return new TsOrderActivity_ViewBinding<>(target, finder, source);
  }
}
