/*
 * Binds the activity's views by returning a new EditWolfCardActivity_ViewBinding built from the
 * target, finder and source.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditWolfCardActivity_ViewBinder implements ViewBinder<EditWolfCardActivity> {
  @Override
  public Unbinder bind(Finder finder, EditWolfCardActivity target, Object source) {
    return new EditWolfCardActivity_ViewBinding<>(target, finder, source);
  }
}
