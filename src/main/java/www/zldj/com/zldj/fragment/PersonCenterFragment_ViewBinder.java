/*
 * Binds a PersonCenterFragment by returning a PersonCenterFragment_ViewBinding built from the
 * target, finder and source.
 */
package www.zldj.com.zldj.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonCenterFragment_ViewBinder implements ViewBinder<PersonCenterFragment> {
  @Override
  public Unbinder bind(Finder finder, PersonCenterFragment target, Object source) {
    return new PersonCenterFragment_ViewBinding<>(target, finder, source);
  }
}
