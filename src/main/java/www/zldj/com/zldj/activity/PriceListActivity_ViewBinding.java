package www.zldj.com.zldj.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

/**
 * Binds the price list into the activity. unbind() clears it and may be called only once.
 */
public class PriceListActivity_ViewBinding<T extends PriceListActivity> implements Unbinder {
  protected T target;

  public PriceListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;

    this.target = null;
  }
}
