/*
 * Binds the activity's views by returning a new IdentitySelectActivity_ViewBinding built from the
 * target, finder and source.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdentitySelectActivity_ViewBinder implements ViewBinder<IdentitySelectActivity> {
  @Override
  public Unbinder bind(Finder finder, IdentitySelectActivity target, Object source) {
    return new IdentitySelectActivity_ViewBinding<>(target, finder, source);
  }
}
