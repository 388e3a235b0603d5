/*
 * Gives ButterKnife a WolfHomePageFragment_ViewBinding for the fragment being bound, returned as
 * the Unbinder that later releases its views.
 */
package www.zldj.com.zldj.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WolfHomePageFragment_ViewBinder implements ViewBinder<WolfHomePageFragment> {
  @Override
  public Unbinder bind(Finder finder, WolfHomePageFragment target, Object source) {
    return new WolfHomePageFragment_ViewBinding<>(target, finder, source);
  }
}
