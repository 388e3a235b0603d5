/*
 * Entry point for binding PlayerHomeActivity: each bind call creates a fresh
 * PlayerHomeActivity_ViewBinding for the given target and source.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayerHomeActivity_ViewBinder implements ViewBinder<PlayerHomeActivity> {
  @Override
  public Unbinder bind(Finder finder, PlayerHomeActivity target, Object source) {
    return new PlayerHomeActivity_ViewBinding<>(target, finder, source);
  }
}
