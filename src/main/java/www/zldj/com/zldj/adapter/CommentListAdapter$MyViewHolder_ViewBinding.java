/*
 * Fills the five view fields of a comment row holder from source by id and clears them again on
 * unbind.
 */
package www.zldj.com.zldj.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.view.StarBarView;

public class CommentListAdapter$MyViewHolder_ViewBinding<T extends CommentListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public CommentListAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so item_my_comment must contain all five ids with the types named
    // here, or binding fails in the constructor.
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", StarBarView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivHeadCommitItem = finder.findRequiredViewAsType(source, R.id.iv_head_commit_item, "field 'ivHeadCommitItem'", ImageView.class);
    target.tvUsername = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind can run only once; after target is cleared, a second call throws
    // IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ratingBar = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivHeadCommitItem = null;
    target.tvUsername = null;

    this.target = null;
  }
}
