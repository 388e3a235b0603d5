package www.zldj.com.zldj.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import www.zldj.com.zldj.R;

/**
 * Binds the grab list and the title's right label into the fragment. unbind() clears them and
 * may be called only once.
 */
public class WolfPageStatusTwo_ViewBinding<T extends WolfPageStatusTwo> implements Unbinder {
  protected T target;

  public WolfPageStatusTwo_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", XRecyclerView.class);
    target.right_title = finder.findRequiredViewAsType(source, R.id.right_title, "field 'right_title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.right_title = null;

    this.target = null;
  }
}
