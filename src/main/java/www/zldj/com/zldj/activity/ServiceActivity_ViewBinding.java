package www.zldj.com.zldj.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

/**
 * Binds the title and the web view into the activity. unbind() clears them and may be called
 * only once.
 */
public class ServiceActivity_ViewBinding<T extends ServiceActivity> implements Unbinder {
  protected T target;

  public ServiceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.web_question = finder.findRequiredViewAsType(source, R.id.web_question, "field 'web_question'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.web_question = null;

    this.target = null;
  }
}
