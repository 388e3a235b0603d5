/*
 * Builds the view binding for a BindMobileActivity, wiring its fields and click handler from the
 * given source.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindMobileActivity_ViewBinder implements ViewBinder<BindMobileActivity> {
  @Override
  public Unbinder bind(Finder finder, BindMobileActivity target, Object source) {
    return new BindMobileActivity_ViewBinding<>(target, finder, source);
  }
}
