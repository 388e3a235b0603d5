/*
 * Binds a BecomeWolfActivity by creating its BecomeWolfActivity_ViewBinding from the given finder
 * and source.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BecomeWolfActivity_ViewBinder implements ViewBinder<BecomeWolfActivity> {
  @Override public Unbinder bind(Finder finder, BecomeWolfActivity target, Object source) {
    return new BecomeWolfActivity_ViewBinding<>(target, finder, source);
  }
}
