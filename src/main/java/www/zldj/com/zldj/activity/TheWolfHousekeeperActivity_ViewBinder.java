/*
 * Lets ButterKnife bind TheWolfHousekeeperActivity by constructing its
 * TheWolfHousekeeperActivity_ViewBinding, which performs the actual view lookups.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TheWolfHousekeeperActivity_ViewBinder implements ViewBinder<TheWolfHousekeeperActivity> {
  @Override public Unbinder bind(Finder finder, TheWolfHousekeeperActivity target, Object source) {
    return new TheWolfHousekeeperActivity_ViewBinding<>(target, finder, source);
  }
}
