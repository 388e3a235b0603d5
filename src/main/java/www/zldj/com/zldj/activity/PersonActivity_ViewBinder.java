/*
 * Gives ButterKnife a binder that creates PersonActivity_ViewBinding for a target, finder and
 * source, wiring its bound views.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonActivity_ViewBinder implements ViewBinder<PersonActivity> {
  @Override public Unbinder bind(Finder finder, PersonActivity target, Object source) {
    return new PersonActivity_ViewBinding<>(target, finder, source);
  }
}
