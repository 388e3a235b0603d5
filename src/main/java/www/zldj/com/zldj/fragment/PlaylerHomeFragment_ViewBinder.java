/*
 * Gives ButterKnife a PlaylerHomeFragment_ViewBinding for the fragment being bound, returned as
 * the Unbinder that later releases its views.
 */
package www.zldj.com.zldj.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlaylerHomeFragment_ViewBinder implements ViewBinder<PlaylerHomeFragment> {
  @Override
  public Unbinder bind(Finder finder, PlaylerHomeFragment target, Object source) {
    return new PlaylerHomeFragment_ViewBinding<>(target, finder, source);
  }
}
