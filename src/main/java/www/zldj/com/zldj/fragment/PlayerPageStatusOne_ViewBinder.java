/*
 * Gives ButterKnife a binder that builds a PlayerPageStatusOne_ViewBinding for the target, finder
 * and source it is given.
 */
package www.zldj.com.zldj.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayerPageStatusOne_ViewBinder implements ViewBinder<PlayerPageStatusOne> {
  @Override
  public Unbinder bind(Finder finder, PlayerPageStatusOne target, Object source) {
    return new PlayerPageStatusOne_ViewBinding<>(target, finder, source);
  }
}
