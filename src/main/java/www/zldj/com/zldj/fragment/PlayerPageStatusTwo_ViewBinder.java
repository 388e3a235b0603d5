/*
 * ButterKnife binder for the fragment: bind creates a PlayerPageStatusTwo_ViewBinding that looks
 * up the target's views in source through the finder.
 */
package www.zldj.com.zldj.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayerPageStatusTwo_ViewBinder implements ViewBinder<PlayerPageStatusTwo> {
  @Override public Unbinder bind(Finder finder, PlayerPageStatusTwo target, Object source) {
    return new PlayerPageStatusTwo_ViewBinding<>(target, finder, source);
  }
}
