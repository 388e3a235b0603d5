/*
 * Gives ButterKnife a binder that creates PerfectInfoActivity_ViewBinding for a target, finder and
 * source, wiring its bound views and clicks.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PerfectInfoActivity_ViewBinder implements ViewBinder<PerfectInfoActivity> {
  @Override public Unbinder bind(Finder finder, PerfectInfoActivity target, Object source) {
    return new PerfectInfoActivity_ViewBinding<>(target, finder, source);
  }
}
