package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife a factory for MyWalletActivity: bind creates a MyWalletActivity_ViewBinding,
 * whose constructor performs every lookup and attaches every listener.
 */
public final class MyWalletActivity_ViewBinder implements ViewBinder<MyWalletActivity> {
  @Override public Unbinder bind(Finder finder, MyWalletActivity target, Object source) {
    return new MyWalletActivity_ViewBinding<>(target, finder, source);
  }
}
