/*
 * Creates a RechargeListActivity_ViewBinding for each bind call, and the caller keeps the returned
 * Unbinder in order to clear that binding later.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeListActivity_ViewBinder implements ViewBinder<RechargeListActivity> {
  @Override
  public Unbinder bind(Finder finder, RechargeListActivity target, Object source) {
    return new RechargeListActivity_ViewBinding<>(target, finder, source);
  }
}
