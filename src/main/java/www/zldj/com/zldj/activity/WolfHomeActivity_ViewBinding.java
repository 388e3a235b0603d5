/*
 * Connects WolfHomeActivity to its layout. The constructor resolves each @BindView field by
 * resource id and throws if a view is missing or has the wrong type. It also attaches listeners to
 * share, back and save, and each listener forwards to onViewClicked. Those three clickable views
 * are kept in private fields. unbind nulls every bound field and the target, and it throws
 * IllegalStateException if it is called a second time.
 */
package www.zldj.com.zldj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.view.StarBarView;

public class WolfHomeActivity_ViewBinding<T extends WolfHomeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the share icon's listener. The next two fields do the same for
   * back and save.
   */
  private View view2131624236;

  private View view2131624237;

  private View view2131624131;

  public WolfHomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvFight = finder.findRequiredViewAsType(source, R.id.tv_fight, "field 'tvFight'", TextView.class);
    // The clickable views use findRequiredView followed by castView. The plain View is needed for
    // the listener, and the typed one for the activity's field.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131624236 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled on the main thread. A quick double tap on save therefore starts the order screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131624237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPersonHead = finder.findRequiredViewAsType(source, R.id.iv_person_head, "field 'ivPersonHead'", ImageView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivSex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", StarBarView.class);
    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llCommint = finder.findRequiredViewAsType(source, R.id.ll_commint, "field 'llCommint'", LinearLayout.class);
    // lineView is declared as a plain View, so no type check or cast is applied.
    target.lineView = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.tvWinningProbability = finder.findRequiredViewAsType(source, R.id.tv_winning_probability, "field 'tvWinningProbability'", TextView.class);
    target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", XRecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131624131 = view;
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
    // The target is set to null at the end of this method, so a second call fails here rather than
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFight = null;
    target.ivShare = null;
    target.ivBack = null;
    target.ivPersonHead = null;
    target.tvNickname = null;
    target.ivSex = null;
    target.ratingBar = null;
    target.ll = null;
    target.tvComment = null;
    target.llCommint = null;
    target.lineView = null;
    target.tvWinningProbability = null;
    target.tvOrderNumber = null;
    target.list = null;
    target.btnSave = null;

    // Listeners are removed through the stored views, because the activity's own fields were
    // already set to null above.
    view2131624236.setOnClickListener(null);
    view2131624236 = null;
    view2131624237.setOnClickListener(null);
    view2131624237 = null;
    view2131624131.setOnClickListener(null);
    view2131624131 = null;

    this.target = null;
  }
}
