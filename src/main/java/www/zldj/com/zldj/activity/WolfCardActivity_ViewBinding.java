package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.view.HorizontalSlideDeleteListView;

/**
 * Binds the card list into the activity. unbind() clears it and may be called only once.
 */
public class WolfCardActivity_ViewBinding<T extends WolfCardActivity> implements Unbinder {
  protected T target;

  public WolfCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mListView = finder.findRequiredViewAsType(source, R.id.list, "field 'mListView'", HorizontalSlideDeleteListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    this.target = null;
  }
}
