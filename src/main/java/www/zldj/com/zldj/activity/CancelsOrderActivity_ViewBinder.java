/*
 * Supplies the binder that, for a given activity and view source, creates a
 * CancelsOrderActivity_ViewBinding to attach its views and save click.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancelsOrderActivity_ViewBinder implements ViewBinder<CancelsOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, CancelsOrderActivity target, Object source) {
    return new CancelsOrderActivity_ViewBinding<>(target, finder, source);
  }
}
