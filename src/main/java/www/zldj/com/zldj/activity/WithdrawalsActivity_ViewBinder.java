/*
 * Lets ButterKnife bind WithdrawalsActivity: bind returns a new WithdrawalsActivity_ViewBinding
 * for the target, finder and source, which serves as its Unbinder.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawalsActivity_ViewBinder
    implements ViewBinder<WithdrawalsActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawalsActivity target, Object source) {
    return new WithdrawalsActivity_ViewBinding<>(target, finder, source);
  }
}
