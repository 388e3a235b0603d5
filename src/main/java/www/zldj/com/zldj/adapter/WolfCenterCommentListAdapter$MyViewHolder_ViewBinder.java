/*
 * Creates the binding that fills a WolfCenterCommentListAdapter.MyViewHolder's views and returns
 * it as the Unbinder that later releases those references.
 */
package www.zldj.com.zldj.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WolfCenterCommentListAdapter$MyViewHolder_ViewBinder implements ViewBinder<WolfCenterCommentListAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WolfCenterCommentListAdapter.MyViewHolder target, Object source) {
    return new WolfCenterCommentListAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
