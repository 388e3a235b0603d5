/*
 * Looks up the three tab radio buttons in source, stores them in target's fields and sends each
 * button's clicks to target.onViewClicked, which switches on the view's id. Each button is also
 * kept in a private field so unbind() can remove its listener later. unbind() nulls the three
 * fields, clears the listeners and throws IllegalStateException if called a second time.
 */
package www.zldj.com.zldj.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

/**
 * Binds the three tabs of the main screen and routes them to target.onViewClicked. unbind()
 * clears the fields and listeners.
 */
public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  private View viewRbHome;

  private View viewRbChat;

  private View viewRbMine;

  public HomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws at once if rb_home is missing or is not a RadioButton, before rbChat and rbMine are
    // looked up.
    view = finder.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'onViewClicked'");
    target.rbHome = finder.castView(view, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    viewRbHome = view;
    // The listener only forwards the tap; HomeActivity's selectTab then sets the checked state and
    // colour of all three buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_chat, "field 'rbChat' and method 'onViewClicked'");
    target.rbChat = finder.castView(view, R.id.rb_chat, "field 'rbChat'", RadioButton.class);
    viewRbChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_mine, "field 'rbMine' and method 'onViewClicked'");
    target.rbMine = finder.castView(view, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    viewRbMine = view;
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
    // Throws on a second call, before any of the private fields, already null by then, would be
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbHome = null;
    target.rbChat = null;
    target.rbMine = null;

    // Each listener captures target, so clearing them drops the buttons' references to the
    // activity.
    viewRbHome.setOnClickListener(null);
    viewRbHome = null;
    viewRbChat.setOnClickListener(null);
    viewRbChat = null;
    viewRbMine.setOnClickListener(null);
    viewRbMine = null;

    // Nulled last, so the check above rejects any further call.
    this.target = null;
  }
}
