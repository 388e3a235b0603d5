/*
 * Builds the ButterKnife binding for WolfOrderQDActivity: bind passes target, finder and source to
 * WolfOrderQDActivity_ViewBinding and returns it as the Unbinder.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WolfOrderQDActivity_ViewBinder implements ViewBinder<WolfOrderQDActivity> {
  @Override
  public Unbinder bind(Finder finder, WolfOrderQDActivity target, Object source) {
    return new WolfOrderQDActivity_ViewBinding<>(target, finder, source);
  }
}
