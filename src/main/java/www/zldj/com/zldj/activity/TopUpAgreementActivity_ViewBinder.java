/*
 * Returns a TopUpAgreementActivity_ViewBinding, whose constructor binds the activity's views and
 * whose unbind releases them later.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopUpAgreementActivity_ViewBinder implements ViewBinder<TopUpAgreementActivity> {
  @Override
  public Unbinder bind(Finder finder, TopUpAgreementActivity target, Object source) {
    return new TopUpAgreementActivity_ViewBinding<>(target, finder, source);
  }
}
