/*
 * Binds SetNickNameActivity's right title text and nickname field to views found in the source,
 * and fails at once if either id is missing or has the wrong type. unbind clears both fields and
 * may be called only once; a second call throws IllegalStateException.
 */
package www.zldj.com.zldj.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

public class SetNickNameActivity_ViewBinding<T extends SetNickNameActivity> implements Unbinder {
  protected T target;

  public SetNickNameActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvRight = finder.findRequiredViewAsType(source, R.id.right_title, "field 'tvRight'", TextView.class);
    target.etNickName = finder.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRight = null;
    target.etNickName = null;

    this.target = null;
  }
}
