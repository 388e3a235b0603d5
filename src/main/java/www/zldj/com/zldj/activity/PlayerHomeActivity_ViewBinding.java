/*
 * Binds PlayerHomeActivity's views to its fields and routes clicks on the back icon to its
 * OnClick, then undoes this in unbind. Only ivBack gets a listener, so it is the only view also
 * kept in a private field for later detaching.
 */
package www.zldj.com.zldj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

public class PlayerHomeActivity_ViewBinding<T extends PlayerHomeActivity> implements Unbinder {
  protected T target;

  private View view2131624237;

  public PlayerHomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another class; the quoted text
    // names the field in that message.
    target.tvFight = finder.findRequiredViewAsType(source, R.id.tv_fight, "field 'tvFight'", TextView.class);
    target.ivShare = finder.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131624237 = view;
    // The listener captures target, so the view keeps the activity reachable until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivPersonHead = finder.findRequiredViewAsType(source, R.id.iv_person_head, "field 'ivPersonHead'", ImageView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivSex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvWinningProbability = finder.findRequiredViewAsType(source, R.id.tv_winning_probability, "field 'tvWinningProbability'", TextView.class);
    target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here instead of failing later on a null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFight = null;
    target.ivShare = null;
    target.ivBack = null;
    target.ivPersonHead = null;
    target.tvNickname = null;
    target.ivSex = null;
    target.ll = null;
    target.tvWinningProbability = null;
    target.tvOrderNumber = null;

    // Removing the listener drops the view's reference to target through it.
    view2131624237.setOnClickListener(null);
    view2131624237 = null;

    this.target = null;
  }
}
