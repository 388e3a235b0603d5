/*
 * Gives ButterKnife a binder that, for each activity and view source, builds a
 * ReleaseCommentActivity_ViewBinding, which does all the view lookup and listener wiring.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReleaseCommentActivity_ViewBinder implements ViewBinder<ReleaseCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, ReleaseCommentActivity target, Object source) {
    return new ReleaseCommentActivity_ViewBinding<>(target, finder, source);
  }
}
