/*
 * Fills the five view fields of a WolfCenterCommentListAdapter.MyViewHolder, including its
 * StarBarView, from the row view and clears them on unbind. The held target marks whether the
 * binding is still live.
 */
package www.zldj.com.zldj.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.view.StarBarView;

public class WolfCenterCommentListAdapter$MyViewHolder_ViewBinding<T extends WolfCenterCommentListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public WolfCenterCommentListAdapter$MyViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // Each id must exist under source with the stated type, or ButterKnife throws with the quoted
    // field name in its message.
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", StarBarView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivHeadCommitItem = finder.findRequiredViewAsType(source, R.id.iv_head_commit_item, "field 'ivHeadCommitItem'", ImageView.class);
    target.tvUsername = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ratingBar = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivHeadCommitItem = null;
    target.tvUsername = null;

    this.target = null;
  }
}
