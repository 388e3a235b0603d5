/*
 * Creates the binding for a WolfCenterCommentListAdapter.TitleHolder and returns it as the
 * Unbinder that later releases its eight view references.
 */
package www.zldj.com.zldj.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WolfCenterCommentListAdapter$TitleHolder_ViewBinder implements ViewBinder<WolfCenterCommentListAdapter.TitleHolder> {
  @Override
  public Unbinder bind(Finder finder, WolfCenterCommentListAdapter.TitleHolder target, Object source) {
    return new WolfCenterCommentListAdapter$TitleHolder_ViewBinding<>(target, finder, source);
  }
}
