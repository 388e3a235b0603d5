package www.zldj.com.zldj.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

/**
 * Binds the page's web view into the activity. unbind() clears it and may be called only once.
 */
public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  public AboutUsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.web_question = finder.findRequiredViewAsType(source, R.id.web_question, "field 'web_question'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.web_question = null;

    this.target = null;
  }
}
