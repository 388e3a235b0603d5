/*
 * Butter Knife calls this binder to attach AboutWolfActivity's views and clicks; bind hands the
 * work to AboutWolfActivity_ViewBinding.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings({ "unchecked", "UnusedParameters" })
public final class AboutWolfActivity_ViewBinder implements ViewBinder<AboutWolfActivity> {
  // The returned Unbinder is what later releases the bound views and listeners.
  @Override
  public Unbinder bind(Finder finder, AboutWolfActivity target, Object source) {
    return new AboutWolfActivity_ViewBinding<>(target, finder, source);
  }
}
