package www.zldj.com.zldj.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

/**
 * Binds the web view and the title into the activity. unbind() clears them and may be called
 * only once.
 */
public class PersonActivity_ViewBinding<T extends PersonActivity> implements Unbinder {
  protected T target;

  public PersonActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.web_question = finder.findRequiredViewAsType(source, R.id.web_question, "field 'web_question'", WebView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.web_question = null;
    target.title = null;

    this.target = null;
  }
}
