package www.zldj.com.zldj.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import www.zldj.com.zldj.R;

/**
 * Binds the grab list and the title's right label into the activity. unbind() clears them and
 * may be called only once.
 */
public class WolfOrderQDActivity_ViewBinding<T extends WolfOrderQDActivity> implements Unbinder {
  protected T target;

  public WolfOrderQDActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", XRecyclerView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.right_title, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.tvRight = null;

    this.target = null;
  }
}
