/*
 * Binds tvHasNum and list of a RechargeListActivity by id from the source and clears both on
 * unbind. Neither view gets a listener, so unbind only nulls fields.
 */
package www.zldj.com.zldj.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import www.zldj.com.zldj.R;

public class RechargeListActivity_ViewBinding<T extends RechargeListActivity> implements Unbinder {
  protected T target;

  public RechargeListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvHasNum = finder.findRequiredViewAsType(source, R.id.tv_has_num, "field 'tvHasNum'", TextView.class);
    target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHasNum = null;
    target.list = null;

    this.target = null;
  }
}
