/*
 * Connects PlayerOrderDetailActivity to its layout. The constructor finds each view through the
 * finder, casts it into the matching activity field, and attaches click listeners that call
 * onViewClicked or shang. Each view that gets a listener is also held in a private field so that
 * unbind can detach it later. unbind nulls every activity field and every holder and then clears
 * target, so a second call throws IllegalStateException.
 */
package www.zldj.com.zldj.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.view.MyListView;
import www.zldj.com.zldj.base.view.StarBarView;

public class PlayerOrderDetailActivity_ViewBinding<T extends PlayerOrderDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * This field and the seven below each hold one clicked view, so unbind can remove its listener
   * without another lookup.
   */
  private View btnOptOrderView;

  private View rllCommentView;

  private View rbView;

  private View cvCommentContentView;

  private View imgShangView;

  private View rightTitleView;

  private View rightTextView;

  private View btnStartView;

  /**
   * Every lookup is a required one, so a view id missing from source makes the constructor throw.
   * The description strings name the field or method and appear in that error.
   */
  public PlayerOrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivSex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_has_order, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStatus = finder.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.tvDw = finder.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.tvScore1 = finder.findRequiredViewAsType(source, R.id.tv_score1, "field 'tvScore1'", TextView.class);
    target.tvScore2 = finder.findRequiredViewAsType(source, R.id.tv_score2, "field 'tvScore2'", TextView.class);
    // For a view that is both a field and clickable, the view is found once, cast into the field,
    // kept in its holder, and only then given a listener.
    View view = finder.findRequiredView(source, R.id.btn_opt_order, "field 'btnOptOrder' and method 'onViewClicked'");
    target.btnOptOrder = finder.castView(view, R.id.btn_opt_order, "field 'btnOptOrder'", TextView.class);
    btnOptOrderView = view;
    // DebouncingOnClickListener drops a click that follows another before it is re-enabled, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowService = finder.findRequiredViewAsType(source, R.id.tv_show_service, "field 'tvShowService'", TextView.class);
    view = finder.findRequiredView(source, R.id.rll_comment, "field 'rllComment' and method 'onViewClicked'");
    target.rllComment = finder.castView(view, R.id.rll_comment, "field 'rllComment'", RelativeLayout.class);
    rllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cv_go_comment is bound as a field only and gets no click listener.
    target.cvGoComment = finder.findRequiredViewAsType(source, R.id.cv_go_comment, "field 'cvGoComment'", CardView.class);
    view = finder.findRequiredView(source, R.id.rb, "field 'rb' and method 'onViewClicked'");
    target.rb = finder.castView(view, R.id.rb, "field 'rb'", StarBarView.class);
    rbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_comment_content, "field 'cvCommentContent' and method 'onViewClicked'");
    target.cvCommentContent = finder.castView(view, R.id.cv_comment_content, "field 'cvCommentContent'", CardView.class);
    cvCommentContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.cv_listview = finder.findRequiredViewAsType(source, R.id.cv_listview, "field 'cv_listview'", CardView.class);
    // img_shang's listener calls shang, the only handler here that does not go through
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.img_shang, "field 'img_shang' and method 'shang'");
    target.img_shang = finder.castView(view, R.id.img_shang, "field 'img_shang'", ImageView.class);
    imgShangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shang();
      }
    });
    view = finder.findRequiredView(source, R.id.right_title, "field 'right_title' and method 'onViewClicked'");
    target.right_title = finder.castView(view, R.id.right_title, "field 'right_title'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_text, "field 'right_text' and method 'onViewClicked'");
    target.right_text = finder.castView(view, R.id.right_text, "field 'right_text'", ImageView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_start has no matching activity field, so it is looked up only to attach the listener.
    // Its holder is still needed for unbind.
    view = finder.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
    btnStartView = view;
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
    // target is null only after an earlier unbind, so unbind can succeed once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the same twenty fields that the constructor set, in the activity itself.
    target.ivHead = null;
    target.tvUserName = null;
    target.ivSex = null;
    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.listview = null;
    target.tvDw = null;
    target.tvScore1 = null;
    target.tvScore2 = null;
    target.btnOptOrder = null;
    target.tvShowService = null;
    target.rllComment = null;
    target.cvGoComment = null;
    target.rb = null;
    target.cvCommentContent = null;
    target.tvContent = null;
    target.cv_listview = null;
    target.img_shang = null;
    target.right_title = null;
    target.right_text = null;

    // Each listener is removed from its held view before the holder is cleared, so the views stop
    // calling back into the activity.
    btnOptOrderView.setOnClickListener(null);
    btnOptOrderView = null;
    rllCommentView.setOnClickListener(null);
    rllCommentView = null;
    rbView.setOnClickListener(null);
    rbView = null;
    cvCommentContentView.setOnClickListener(null);
    cvCommentContentView = null;
    imgShangView.setOnClickListener(null);
    imgShangView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;

    // Clearing target last makes any later unbind call throw instead of touching fields again.
    this.target = null;
  }
}
