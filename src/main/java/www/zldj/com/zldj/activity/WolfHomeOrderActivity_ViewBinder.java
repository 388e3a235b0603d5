/*
 * Creates the WolfHomeOrderActivity_ViewBinding that finds and wires the order screen's views, and
 * returns it as the Unbinder that releases them.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WolfHomeOrderActivity_ViewBinder implements ViewBinder<WolfHomeOrderActivity> {
  @Override public Unbinder bind(Finder finder, WolfHomeOrderActivity target, Object source) {
    return new WolfHomeOrderActivity_ViewBinding<>(target, finder, source);
  }
}
