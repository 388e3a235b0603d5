/*
 * Lets ButterKnife bind a CommentListAdapter.TitleHolder by building the matching ViewBinding,
 * which fills the header holder's eight fields and is returned as its Unbinder.
 */
package www.zldj.com.zldj.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentListAdapter$TitleHolder_ViewBinder implements ViewBinder<CommentListAdapter.TitleHolder> {
  @Override
  public Unbinder bind(Finder finder, CommentListAdapter.TitleHolder target, Object source) {
    return new CommentListAdapter$TitleHolder_ViewBinding<>(target, finder, source);
  }
}
