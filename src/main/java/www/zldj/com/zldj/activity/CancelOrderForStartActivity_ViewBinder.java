/*
 * Butter Knife entry point for the cancel-order screen: bind only creates a
 * CancelOrderForStartActivity_ViewBinding, which does all of the view lookup.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancelOrderForStartActivity_ViewBinder implements ViewBinder<CancelOrderForStartActivity> {
  @Override
  public Unbinder bind(Finder finder, CancelOrderForStartActivity target, Object source) {
    return new CancelOrderForStartActivity_ViewBinding<>(target, finder, source);
  }
}
