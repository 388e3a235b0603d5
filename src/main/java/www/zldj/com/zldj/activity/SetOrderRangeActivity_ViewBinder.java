/*
 * ButterKnife entry point for SetOrderRangeActivity: bind creates the generated binding that wires
 * the @BindView fields and @OnClick handler.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetOrderRangeActivity_ViewBinder implements ViewBinder<SetOrderRangeActivity> {
  @Override public Unbinder bind(Finder finder, SetOrderRangeActivity target, Object source) {
    return new SetOrderRangeActivity_ViewBinding<>(target, finder, source);
  }
}
