/*
 * Creates the binding object that wires SetSexActivity's views and row clicks, returning it as the
 * Unbinder.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetSexActivity_ViewBinder implements ViewBinder<SetSexActivity> {
  @Override
  public Unbinder bind(Finder finder, SetSexActivity target, Object source) {
    return new SetSexActivity_ViewBinding<>(target, finder, source);
  }
}
