/*
 * Looks up the profile form's views in source, stores five of them in target's fields and gives
 * five views a listener that calls target.onViewClicked with the tapped view. etNickname is stored
 * but gets no listener. The clickable views are kept in private fields so unbind() can remove each
 * listener. unbind() then nulls the fields and throws if called a second time.
 */
package www.zldj.com.zldj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

/**
 * Binds the profile form's views and routes its five clickable views to target.onViewClicked;
 * my_home has a listener and no field. unbind() clears the fields and listeners.
 */
public class PerfectInfoActivity_ViewBinding<T extends PerfectInfoActivity> implements Unbinder {
  /**
   * Null only after unbind(), which uses that to refuse a second call.
   */
  protected T target;

  private View viewHead;

  private View viewRbMan;

  private View viewRbWoman;

  private View viewBtnNext;

  private View viewMyHome;

  public PerfectInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // head must be an ImageView; a missing id or another class throws here with this description
    // in the message.
    view = finder.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = finder.castView(view, R.id.head, "field 'head'", ImageView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNickname = finder.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    // rbMan and rbWoman share the one handler, so onViewClicked must check the id to know which
    // was tapped.
    view = finder.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'onViewClicked'");
    target.rbMan = finder.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    viewRbMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_woman, "field 'rbWoman' and method 'onViewClicked'");
    target.rbWoman = finder.castView(view, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    viewRbWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, so a missing my_home fails with a message about
    // onViewClicked and no field.
    view = finder.findRequiredView(source, R.id.my_home, "method 'onViewClicked'");
    viewMyHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // etNickname is nulled along with the others even though it never had a listener.
    target.head = null;
    target.etNickname = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.btnNext = null;

    viewHead.setOnClickListener(null);
    viewHead = null;
    viewRbMan.setOnClickListener(null);
    viewRbMan = null;
    viewRbWoman.setOnClickListener(null);
    viewRbWoman = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    // my_home's listener can only be removed here, since no field on target points to that view.
    viewMyHome.setOnClickListener(null);
    viewMyHome = null;

    // Cleared last; a later unbind() call then throws at the check above.
    this.target = null;
  }
}
