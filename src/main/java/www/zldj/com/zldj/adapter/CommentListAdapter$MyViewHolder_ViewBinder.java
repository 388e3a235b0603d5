/*
 * Lets ButterKnife bind a CommentListAdapter.MyViewHolder: bind builds the matching ViewBinding,
 * which fills the holder's fields at once and is returned as its Unbinder.
 */
package www.zldj.com.zldj.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentListAdapter$MyViewHolder_ViewBinder implements ViewBinder<CommentListAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CommentListAdapter.MyViewHolder target, Object source) {
    return new CommentListAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
