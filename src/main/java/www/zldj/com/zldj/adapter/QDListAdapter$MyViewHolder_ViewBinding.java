/*
 * Fills the ten view fields of a QDListAdapter.MyViewHolder from its row view and clears them
 * again on unbind. The constructor does every lookup at once, and unbind reverses it. The held
 * target doubles as the flag that says whether the binding is still live.
 */
package www.zldj.com.zldj.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

public class QDListAdapter$MyViewHolder_ViewBinding<T extends QDListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup requires the id to exist under source with the given view type; otherwise
   * ButterKnife throws, and the quoted field name appears in its message.
   */
  public QDListAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivPhaseImage = finder.findRequiredViewAsType(source, R.id.iv_phase_image, "field 'ivPhaseImage'", ImageView.class);
    target.tvPhaseName = finder.findRequiredViewAsType(source, R.id.tv_phase_name, "field 'tvPhaseName'", TextView.class);
    target.ivUserHead = finder.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDaqu = finder.findRequiredViewAsType(source, R.id.tv_daqu, "field 'tvDaqu'", TextView.class);
    target.tvPaiwei = finder.findRequiredViewAsType(source, R.id.tv_paiwei, "field 'tvPaiwei'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvInnings = finder.findRequiredViewAsType(source, R.id.tv_innings, "field 'tvInnings'", TextView.class);
    target.ivBtnQd = finder.findRequiredViewAsType(source, R.id.iv_btn_qd, "field 'ivBtnQd'", ImageView.class);
    target.img_icon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or any unbind after the target was cleared, fails here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPhaseImage = null;
    target.tvPhaseName = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvDaqu = null;
    target.tvPaiwei = null;
    target.tvPrice = null;
    target.tvInnings = null;
    target.ivBtnQd = null;
    target.img_icon = null;

    // Dropping the target releases the holder and arms the check above.
    this.target = null;
  }
}
