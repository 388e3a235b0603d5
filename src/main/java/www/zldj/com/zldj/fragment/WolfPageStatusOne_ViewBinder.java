/*
 * Builds the WolfPageStatusOne_ViewBinding that ties WolfPageStatusOne's views and handlers to the
 * fragment, and returns it as the Unbinder.
 */
package www.zldj.com.zldj.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WolfPageStatusOne_ViewBinder implements ViewBinder<www.zldj.com.zldj.fragment.WolfPageStatusOne> {
  @Override
  public Unbinder bind(Finder finder, www.zldj.com.zldj.fragment.WolfPageStatusOne target, Object source) {
    return new www.zldj.com.zldj.fragment.WolfPageStatusOne_ViewBinding<>(target, finder, source);
  }
}
