/*
 * Creates the view binding for a QDListAdapter.MyViewHolder and returns it as the Unbinder that
 * later releases the row's view references.
 */
package www.zldj.com.zldj.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QDListAdapter$MyViewHolder_ViewBinder implements ViewBinder<QDListAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, QDListAdapter.MyViewHolder target, Object source) {
    return new QDListAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
