/*
 * Gives ButterKnife the binder for SetNickNameActivity by creating a
 * SetNickNameActivity_ViewBinding for the target and source it receives.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetNickNameActivity_ViewBinder implements ViewBinder<SetNickNameActivity> {
  @Override public Unbinder bind(Finder finder, SetNickNameActivity target, Object source) {
    return new SetNickNameActivity_ViewBinding<>(target, finder, source);
  }
}
