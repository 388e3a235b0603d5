/*
 * Builds the WolfPageStatusTwo_ViewBinding that ties WolfPageStatusTwo's views and handlers to the
 * fragment, and returns it as the Unbinder.
 */
package www.zldj.com.zldj.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WolfPageStatusTwo_ViewBinder implements ViewBinder<www.zldj.com.zldj.fragment.WolfPageStatusTwo> {
  @Override
  public Unbinder bind(Finder finder, www.zldj.com.zldj.fragment.WolfPageStatusTwo target, Object source) {
    return new www.zldj.com.zldj.fragment.WolfPageStatusTwo_ViewBinding<>(target, finder, source);
  }
}
