/*
 * Implements ButterKnife's ViewBinder for ZhidingXiadanActivity by passing the finder, target and
 * source into a new ZhidingXiadanActivity_ViewBinding and returning it as the Unbinder.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhidingXiadanActivity_ViewBinder implements ViewBinder<ZhidingXiadanActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ZhidingXiadanActivity target, Object source) {
    return new ZhidingXiadanActivity_ViewBinding<>(target, finder, source);
  }
}
