/*
 * Binds the views of a PlayerPageStatusTwo layout to the target's fields, sends clicks on six of
 * them to the target's onViewClicked, and undoes all of this in unbind. The constructor looks up
 * each view by resource id through the Finder and casts it to the field's type. The six clickable
 * views are also kept in private fields so that unbind can detach their listeners. unbind nulls
 * each of the 32 bound fields, clears the six listeners and drops the target, so calling it a
 * second time throws.
 */
package www.zldj.com.zldj.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.view.MyListView;

public class PlayerPageStatusTwo_ViewBinding<T extends PlayerPageStatusTwo> implements Unbinder {
  /**
   * Set in the constructor and nulled as the last step of unbind. A null value is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the order-operation view. The other five View
   * fields below serve their clickable views the same way.
   */
  private View viewBtnOptOrder;

  private View viewBtnStart;

  private View viewImageView;

  private View viewTvFlash;

  private View viewTvFlash2;

  private View viewTvChat;

  public PlayerPageStatusTwo_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view. The view is first found as a plain View, then cast for the
    // target's field, stored for unbind, and given a listener.
    View view;
    // Every lookup is required. The quoted description names the field in the Finder's error when
    // the view cannot be found or cast.
    target.ivTitleTag = finder.findRequiredViewAsType(source, R.id.iv_title_tag, "field 'ivTitleTag'", ImageView.class);
    target.tvDdxx = finder.findRequiredViewAsType(source, R.id.tv_ddxx, "field 'tvDdxx'", TextView.class);
    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivSex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvDaqu = finder.findRequiredViewAsType(source, R.id.tv_daqu, "field 'tvDaqu'", TextView.class);
    target.tvDw = finder.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.tvPaiwei = finder.findRequiredViewAsType(source, R.id.tv_paiwei, "field 'tvPaiwei'", TextView.class);
    // Cast to LinearLayout, so the target's tvBuji field must be declared with a type that accepts
    // a LinearLayout.
    target.tvBuji = finder.findRequiredViewAsType(source, R.id.tv_buji, "field 'tvBuji'", LinearLayout.class);
    target.tvOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderInn = finder.findRequiredViewAsType(source, R.id.tv_order_inn, "field 'tvOrderInn'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_opt_order, "field 'btnOptOrder' and method 'onViewClicked'");
    target.btnOptOrder = finder.castView(view, R.id.btn_opt_order, "field 'btnOptOrder'", TextView.class);
    viewBtnOptOrder = view;
    // The anonymous listener captures the final target and passes the clicked View through.
    // Because all six views share onViewClicked, the target must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vdOrderInfo = finder.findRequiredViewAsType(source, R.id.vd_order_info, "field 'vdOrderInfo'", CardView.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.tvWaitTime = finder.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tvWaitTime'", TextView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cv_time = finder.findRequiredViewAsType(source, R.id.cv_time, "field 'cv_time'", CardView.class);
    target.rll_coacher_info = finder.findRequiredViewAsType(source, R.id.rll_coacher_info, "field 'rll_coacher_info'", RelativeLayout.class);
    target.cvStart = finder.findRequiredViewAsType(source, R.id.cv_start, "field 'cvStart'", CardView.class);
    target.tvCoacherName = finder.findRequiredViewAsType(source, R.id.tv_coacher_name, "field 'tvCoacherName'", TextView.class);
    target.imCoacherSex = finder.findRequiredViewAsType(source, R.id.im_coacher_sex, "field 'imCoacherSex'", ImageView.class);
    target.tvCoacherDw = finder.findRequiredViewAsType(source, R.id.tv_coacher_dw, "field 'tvCoacherDw'", TextView.class);
    target.tvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llCommint = finder.findRequiredViewAsType(source, R.id.ll_commint, "field 'llCommint'", LinearLayout.class);
    // Found without a class argument, so lineView is bound as a plain View.
    target.lineView = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.tvWinningProbability = finder.findRequiredViewAsType(source, R.id.tv_winning_probability, "field 'tvWinningProbability'", TextView.class);
    target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    viewImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_flash, "field 'tvFlash' and method 'onViewClicked'");
    target.tvFlash = finder.castView(view, R.id.tv_flash, "field 'tvFlash'", TextView.class);
    viewTvFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_flash2, "field 'tvFlash2' and method 'onViewClicked'");
    target.tvFlash2 = finder.castView(view, R.id.tv_flash2, "field 'tvFlash2'", TextView.class);
    viewTvFlash2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = finder.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    viewTvChat = view;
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
    // A second call fails here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the target from holding on to the views after the binding is
    // released.
    target.ivTitleTag = null;
    target.tvDdxx = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.ivSex = null;
    target.tvDaqu = null;
    target.tvDw = null;
    target.tvPaiwei = null;
    target.tvBuji = null;
    target.tvOrderPrice = null;
    target.tvOrderInn = null;
    target.btnOptOrder = null;
    target.vdOrderInfo = null;
    target.listview = null;
    target.tvWaitTime = null;
    target.tvState = null;
    target.btnStart = null;
    target.cv_time = null;
    target.rll_coacher_info = null;
    target.cvStart = null;
    target.tvCoacherName = null;
    target.imCoacherSex = null;
    target.tvCoacherDw = null;
    target.tvComment = null;
    target.llCommint = null;
    target.lineView = null;
    target.tvWinningProbability = null;
    target.tvOrderNumber = null;
    target.imageView = null;
    target.tvFlash = null;
    target.tvFlash2 = null;
    target.tvChat = null;

    // The listeners must be removed as well as the fields. Each listener holds the target, so a
    // view that outlived the binding would keep the target reachable.
    viewBtnOptOrder.setOnClickListener(null);
    viewBtnOptOrder = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewImageView.setOnClickListener(null);
    viewImageView = null;
    viewTvFlash.setOnClickListener(null);
    viewTvFlash = null;
    viewTvFlash2.setOnClickListener(null);
    viewTvFlash2 = null;
    viewTvChat.setOnClickListener(null);
    viewTvChat = null;

    // Done last, so the guard above only trips once the full cleanup has run.
    this.target = null;
  }
}
