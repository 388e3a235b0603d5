/*
 * Lets ButterKnife bind PlayerPageStatusThree by creating its view binding from the given finder
 * and source, which serves as the Unbinder.
 */
package www.zldj.com.zldj.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayerPageStatusThree_ViewBinder implements ViewBinder<PlayerPageStatusThree> {
  @Override
  public Unbinder bind(Finder finder, PlayerPageStatusThree target, Object source) {
    return new PlayerPageStatusThree_ViewBinding<>(target, finder, source);
  }
}
