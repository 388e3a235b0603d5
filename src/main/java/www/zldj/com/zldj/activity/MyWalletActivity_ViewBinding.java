/*
 * Fills each @BindView field of MyWalletActivity from source through Finder. It also attaches
 * click listeners to the three rows named in @OnClick, and each listener forwards to
 * onViewClicked. The required lookups fail at once if a view is missing or is of another type. The
 * binding keeps the three row views so that unbind can detach their listeners. unbind then clears
 * every field and the target, so a second call throws.
 */
package www.zldj.com.zldj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.view.TitleLayout1;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  private View rllRechargeView;

  private View rllWithdrawalsView;

  private View rllRechargeListView;

  public MyWalletActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // This variable is reused for each of the three clickable rows. Each one is stored in its own
    // field before the variable is reassigned.
    View view;
    target.title1 = finder.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TitleLayout1.class);
    target.tvMoneyNumber = finder.findRequiredViewAsType(source, R.id.tv_money_number, "field 'tvMoneyNumber'", TextView.class);
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", ImageView.class);
    target.tvv2 = finder.findRequiredViewAsType(source, R.id.tvv2, "field 'tvv2'", TextView.class);
    // The description string is only used in the error raised when the view cannot be found.
    view = finder.findRequiredView(source, R.id.rll_recharge, "field 'rllRecharge' and method 'onViewClicked'");
    target.rllRecharge = finder.castView(view, R.id.rll_recharge, "field 'rllRecharge'", RelativeLayout.class);
    rllRechargeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap starts one
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", ImageView.class);
    target.tvv = finder.findRequiredViewAsType(source, R.id.tvv, "field 'tvv'", TextView.class);
    view = finder.findRequiredView(source, R.id.rll_withdrawals, "field 'rllWithdrawals' and method 'onViewClicked'");
    target.rllWithdrawals = finder.castView(view, R.id.rll_withdrawals, "field 'rllWithdrawals'", RelativeLayout.class);
    rllWithdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", ImageView.class);
    target.tvv3 = finder.findRequiredViewAsType(source, R.id.tvv3, "field 'tvv3'", TextView.class);
    view = finder.findRequiredView(source, R.id.rll_recharge_list, "field 'rllRechargeList' and method 'onViewClicked'");
    target.rllRechargeList = finder.castView(view, R.id.rll_recharge_list, "field 'rllRechargeList'", RelativeLayout.class);
    rllRechargeListView = view;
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
    // A null target means unbind already ran, and a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title1 = null;
    target.tvMoneyNumber = null;
    target.tv1 = null;
    target.tvv2 = null;
    target.rllRecharge = null;
    target.tv2 = null;
    target.tvv = null;
    target.rllWithdrawals = null;
    target.tv3 = null;
    target.tvv3 = null;
    target.rllRechargeList = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    rllRechargeView.setOnClickListener(null);
    rllRechargeView = null;
    rllWithdrawalsView.setOnClickListener(null);
    rllWithdrawalsView = null;
    rllRechargeListView.setOnClickListener(null);
    rllRechargeListView = null;

    this.target = null;
  }
}
