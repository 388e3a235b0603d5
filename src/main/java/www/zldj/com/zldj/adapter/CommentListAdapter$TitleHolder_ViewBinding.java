/*
 * Fills the eight view fields of the comment list's header holder from source by id and clears
 * them on unbind; it sets no listeners, so unbind has only fields to null.
 */
package www.zldj.com.zldj.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.view.StarBarView;

public class CommentListAdapter$TitleHolder_ViewBinding<T extends CommentListAdapter.TitleHolder> implements Unbinder {
  protected T target;

  public CommentListAdapter$TitleHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: comment_head must contain all eight ids, with rb a StarBarView and
    // the others the types named here, or the constructor throws.
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivSex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvDw = finder.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.rb = finder.findRequiredViewAsType(source, R.id.rb, "field 'rb'", StarBarView.class);
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = finder.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target marks the binding as released, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvUserName = null;
    target.ivSex = null;
    target.tvDw = null;
    target.rb = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.imageView = null;

    this.target = null;
  }
}
