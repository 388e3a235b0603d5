/*
 * Connects a PersonCenterFragment to the views of its layout and undoes that connection later. The
 * constructor finds each required view by id in source through the Finder, casts it to the field's
 * type and stores it in the matching field of target. Seven of those views also get a click
 * listener that forwards to the fragment's one onViewClicked, and each of them is kept in a
 * private field of this class. unbind clears the fragment's fields, removes the seven listeners
 * through the kept views and then drops target. It can only run once after construction, because a
 * second call finds target already null and throws.
 */
package www.zldj.com.zldj.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.view.StarBarView;

public class PersonCenterFragment_ViewBinding<T extends PersonCenterFragment> implements Unbinder {
  /**
   * The fragment being filled. It is set to null at the end of unbind, and a second unbind uses
   * that null to tell that the bindings are already gone.
   */
  protected T target;

  /**
   * Holds the view found for iv_person_info so that unbind can remove its click listener. Each of
   * the six view fields below plays the same role for one other clickable view.
   */
  private View view2131624478;

  private View view2131624480;

  private View view2131624483;

  private View view2131624481;

  private View view2131624485;

  private View view2131624486;

  private View view2131624487;

  public PersonCenterFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A clickable view is first found as a plain View. It is then cast for the fragment's field
    // and kept here, so one instance carries both the field value and the listener. The
    // description string names the field and the method, and Finder uses it in the error it raises
    // when the view is absent or has another type.
    view = finder.findRequiredView(source, R.id.iv_person_info, "field 'ivPersonInfo' and method 'onViewClicked'");
    target.ivPersonInfo = finder.castView(view, R.id.iv_person_info, "field 'ivPersonInfo'", ImageView.class);
    view2131624478 = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // one has been handled, so a quick double tap reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked, so the fragment must use the view's id
        // to tell which row was tapped.
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one step, and they need no reference kept
    // here.
    target.ivPersonHead = finder.findRequiredViewAsType(source, R.id.iv_person_head, "field 'ivPersonHead'", ImageView.class);
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", StarBarView.class);
    target.tvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvWinningProbability = finder.findRequiredViewAsType(source, R.id.tv_winning_probability, "field 'tvWinningProbability'", TextView.class);
    target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.rll_my_order, "field 'rllMyOrder' and method 'onViewClicked'");
    target.rllMyOrder = finder.castView(view, R.id.rll_my_order, "field 'rllMyOrder'", RelativeLayout.class);
    view2131624480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_the_wolf_house, "field 'rllTheWolfHouse' and method 'onViewClicked'");
    target.rllTheWolfHouse = finder.castView(view, R.id.rll_the_wolf_house, "field 'rllTheWolfHouse'", RelativeLayout.class);
    view2131624483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_my_wallet, "field 'rllMyWallet' and method 'onViewClicked'");
    target.rllMyWallet = finder.castView(view, R.id.rll_my_wallet, "field 'rllMyWallet'", RelativeLayout.class);
    view2131624481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_share, "field 'rllShare' and method 'onViewClicked'");
    target.rllShare = finder.castView(view, R.id.rll_share, "field 'rllShare'", RelativeLayout.class);
    view2131624485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_system_settings, "field 'rllSystemSettings' and method 'onViewClicked'");
    target.rllSystemSettings = finder.castView(view, R.id.rll_system_settings, "field 'rllSystemSettings'", RelativeLayout.class);
    view2131624486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.llCommint = finder.findRequiredViewAsType(source, R.id.ll_commint, "field 'llCommint'", LinearLayout.class);
    // lineView and line1 are bound as plain View with no cast, so any view type with these ids is
    // accepted.
    target.lineView = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.lin_sl = finder.findRequiredViewAsType(source, R.id.lin_sl, "field 'lin_sl'", LinearLayout.class);
    target.ivSex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvFight = finder.findRequiredViewAsType(source, R.id.tv_fight, "field 'tvFight'", TextView.class);
    target.tv_role = finder.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    view = finder.findRequiredView(source, R.id.rll_contact_us, "field 'rll_contact_us' and method 'onViewClicked'");
    target.rll_contact_us = finder.castView(view, R.id.rll_contact_us, "field 'rll_contact_us'", RelativeLayout.class);
    view2131624487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The fragment fields are cleared first. The listeners are then removed through this class's own
   * view fields, because the fragment's copies are null by that point.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPersonInfo = null;
    target.ivPersonHead = null;
    target.ratingBar = null;
    target.tvComment = null;
    target.tvWinningProbability = null;
    target.tvOrderNumber = null;
    target.rllMyOrder = null;
    target.rllTheWolfHouse = null;
    target.rllMyWallet = null;
    target.rllShare = null;
    target.rllSystemSettings = null;
    target.tvNickname = null;
    target.llCommint = null;
    target.lineView = null;
    target.line1 = null;
    target.lin_sl = null;
    target.ivSex = null;
    target.tvFight = null;
    target.tv_role = null;
    target.rll_contact_us = null;

    // Detaching the listener stops it from holding target once the binding is released.
    view2131624478.setOnClickListener(null);
    view2131624478 = null;
    view2131624480.setOnClickListener(null);
    view2131624480 = null;
    view2131624483.setOnClickListener(null);
    view2131624483 = null;
    view2131624481.setOnClickListener(null);
    view2131624481 = null;
    view2131624485.setOnClickListener(null);
    view2131624485 = null;
    view2131624486.setOnClickListener(null);
    view2131624486 = null;
    view2131624487.setOnClickListener(null);
    view2131624487 = null;

    this.target = null;
  }
}
