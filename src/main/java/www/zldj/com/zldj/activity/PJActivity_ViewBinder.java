/*
 * Factory the binding library calls for PJActivity. It only creates the PJActivity_ViewBinding for
 * the given target and source.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PJActivity_ViewBinder implements ViewBinder<PJActivity> {
  @Override
  public Unbinder bind(Finder finder, PJActivity target, Object source) {
    return new PJActivity_ViewBinding<>(target, finder, source);
  }
}
