/*
 * Creates the WolfHomeActivity_ViewBinding that finds and wires the activity's views, and returns
 * it as the Unbinder that later releases them.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WolfHomeActivity_ViewBinder implements ViewBinder<WolfHomeActivity> {
  @Override public Unbinder bind(Finder finder, WolfHomeActivity target, Object source) {
    return new WolfHomeActivity_ViewBinding<>(target, finder, source);
  }
}
