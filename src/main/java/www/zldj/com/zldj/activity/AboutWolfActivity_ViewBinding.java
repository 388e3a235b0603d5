/*
 * Connects AboutWolfActivity to its layout. It looks up three clickable rows and the version
 * label, writes them into the activity's fields, and gives each row a debouncing click listener
 * that forwards to target.onViewClicked. It also keeps its own reference to each row view, so that
 * unbind can still detach those listeners after it has nulled the activity's fields.
 */
package www.zldj.com.zldj.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

/**
 * Binds the about screen's rows and version label, and routes the three rows to
 * target.onViewClicked. unbind() clears the fields and listeners.
 */
public class AboutWolfActivity_ViewBinding<T extends AboutWolfActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; unbind checks it for null to detect a
   * second call.
   */
  protected T target;

  private View viewRllAbout;

  private View viewRllQuestion;

  private View viewRllCommentWolf;

  public AboutWolfActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the message names both the
    // field and the method that the view is bound for.
    view = finder.findRequiredView(source, R.id.rll_about, "field 'rllAbout' and method 'onViewClicked'");
    target.rllAbout = finder.castView(view, R.id.rll_about, "field 'rllAbout'", RelativeLayout.class);
    viewRllAbout = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_question, "field 'rllQuestion' and method 'onViewClicked'");
    target.rllQuestion = finder.castView(view, R.id.rll_question, "field 'rllQuestion'", RelativeLayout.class);
    viewRllQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_comment_wolf, "field 'rllCommentWolf' and method 'onViewClicked'");
    target.rllCommentWolf = finder.castView(view, R.id.rll_comment_wolf, "field 'rllCommentWolf'", RelativeLayout.class);
    viewRllCommentWolf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_version = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rllAbout = null;
    target.rllQuestion = null;
    target.rllCommentWolf = null;
    target.tv_version = null;

    // Each listener closure holds target, so clearing the listeners stops the views from keeping
    // the activity alive.
    viewRllAbout.setOnClickListener(null);
    viewRllAbout = null;
    viewRllQuestion.setOnClickListener(null);
    viewRllQuestion = null;
    viewRllCommentWolf.setOnClickListener(null);
    viewRllCommentWolf = null;

    this.target = null;
  }
}
