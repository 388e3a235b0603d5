/*
 * Builds the WolfPageStatusThree_ViewBinding that ties WolfPageStatusThree's views and handlers to
 * the fragment, and returns it as the Unbinder.
 */
package www.zldj.com.zldj.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WolfPageStatusThree_ViewBinder implements ViewBinder<www.zldj.com.zldj.fragment.WolfPageStatusThree> {
  @Override
  public Unbinder bind(Finder finder, www.zldj.com.zldj.fragment.WolfPageStatusThree target, Object source) {
    return new www.zldj.com.zldj.fragment.WolfPageStatusThree_ViewBinding<>(target, finder, source);
  }
}
