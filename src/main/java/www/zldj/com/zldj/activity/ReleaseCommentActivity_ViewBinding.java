/*
 * Binds the activity's views and clicks, then undoes this when asked. The constructor finds each
 * view by id in the source, casts it into the matching activity field, and, for the six clickable
 * views, keeps the view and attaches a listener that forwards to onViewClicked. unbind() clears
 * those fields, removes the listeners and drops the target, so it can run only once per binding.
 */
package www.zldj.com.zldj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.view.MyListView;
import www.zldj.com.zldj.base.view.StarBarView;

public class ReleaseCommentActivity_ViewBinding<T extends ReleaseCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here only so unbind() can remove its listener.
   */
  private View btnOptOrderView;

  private View rb1View;

  private View rb2View;

  private View rb3View;

  private View btnNoCommentView;

  private View btnReleaseCommentView;

  public ReleaseCommentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A "required" lookup throws if the id is missing from the source or the view has a different
    // type, so layout and field types must match.
    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivSex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvDw = finder.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.tvHasOrder = finder.findRequiredViewAsType(source, R.id.tv_has_order, "field 'tvHasOrder'", TextView.class);
    target.tvScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    // The lookup and the cast are separate steps here so that the uncast view can be kept for
    // unbinding.
    view = finder.findRequiredView(source, R.id.btn_opt_order, "field 'btnOptOrder' and method 'onViewClicked'");
    target.btnOptOrder = finder.castView(view, R.id.btn_opt_order, "field 'btnOptOrder'", TextView.class);
    btnOptOrderView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession before
    // it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The star bars also get click listeners, but onViewClicked has no case for their ids.
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'onViewClicked'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'", StarBarView.class);
    rb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = finder.castView(view, R.id.rb2, "field 'rb2'", StarBarView.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb3, "field 'rb3' and method 'onViewClicked'");
    target.rb3 = finder.castView(view, R.id.rb3, "field 'rb3'", StarBarView.class);
    rb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment box is only bound to its field; it gets no listener.
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_no_comment, "field 'btnNoComment' and method 'onViewClicked'");
    target.btnNoComment = finder.castView(view, R.id.btn_no_comment, "field 'btnNoComment'", Button.class);
    btnNoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_release_comment1, "field 'btnReleaseComment' and method 'onViewClicked'");
    target.btnReleaseComment = finder.castView(view, R.id.btn_release_comment1, "field 'btnReleaseComment'", Button.class);
    btnReleaseCommentView = view;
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
    // The target is nulled at the end of unbind(), so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvUserName = null;
    target.ivSex = null;
    target.tvDw = null;
    target.tvHasOrder = null;
    target.tvScore = null;
    target.listview = null;
    target.btnOptOrder = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.etContent = null;
    target.btnNoComment = null;
    target.btnReleaseComment = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, which holds the target.
    btnOptOrderView.setOnClickListener(null);
    btnOptOrderView = null;
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    rb3View.setOnClickListener(null);
    rb3View = null;
    btnNoCommentView.setOnClickListener(null);
    btnNoCommentView = null;
    btnReleaseCommentView.setOnClickListener(null);
    btnReleaseCommentView = null;

    // This marks the binding as spent; the guard above depends on it.
    this.target = null;
  }
}
