/*
 * Gives ButterKnife the binder for RewardActivity, which builds a RewardActivity_ViewBinding for
 * each target and source it is given.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RewardActivity_ViewBinder implements ViewBinder<RewardActivity> {
  @Override public Unbinder bind(Finder finder, RewardActivity target, Object source) {
    return new RewardActivity_ViewBinding<>(target, finder, source);
  }
}
