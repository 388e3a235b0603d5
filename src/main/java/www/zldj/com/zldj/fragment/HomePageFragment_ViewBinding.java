package www.zldj.com.zldj.fragment;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

/**
 * Binds the pager into the fragment. unbind() clears it and may be called only once.
 */
public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  public HomePageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPage = finder.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPage = null;

    this.target = null;
  }
}
