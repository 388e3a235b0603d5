/*
 * Looks up twelve views of the role screen in source and stores each in a field of target; six of
 * them also send their clicks to target.onViewClicked, which must tell them apart by the view's
 * id. Lookups run in order and each throws if its id is missing or the view has the wrong class,
 * so one layout change can fail the whole constructor. The six clickable views are kept in private
 * fields so unbind() can remove their listeners; unbind() also nulls every target field and throws
 * if called twice.
 */
package www.zldj.com.zldj.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.view.TitleLayout1;

/**
 * Binds the role screen's views and routes its six clickable views to target.onViewClicked.
 * unbind() clears the fields and listeners.
 */
public class IdentitySelectActivity_ViewBinding<T extends IdentitySelectActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the binding as cleared.
   */
  protected T target;

  /**
   * One private field for each clickable view; the image views, title1 and card_role_wolf get no
   * listener and so have no such field.
   */
  private View viewBack;

  private View viewLlThePlayer;

  private View viewLlTheWolf;

  private View viewRllWolfNameCard;

  private View viewRllSetting;

  private View viewRllFinishWolf;

  public IdentitySelectActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The four image views, and later title1 and card_role_wolf, are only looked up and
    // type-checked; findRequiredViewAsType throws if the id is absent or the view is of another
    // class.
    target.ivPlayer = finder.findRequiredViewAsType(source, R.id.iv_player, "field 'ivPlayer'", ImageView.class);
    target.ivMyPlayer = finder.findRequiredViewAsType(source, R.id.iv_my_player, "field 'ivMyPlayer'", ImageView.class);
    target.ivWolf = finder.findRequiredViewAsType(source, R.id.iv_wolf, "field 'ivWolf'", ImageView.class);
    target.ivMyWolf = finder.findRequiredViewAsType(source, R.id.iv_my_wolf, "field 'ivMyWolf'", ImageView.class);
    // For clickable views the lookup and the cast are split, so the same View can be stored on
    // target and also given a listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    // The listener captures the final target and keeps calling it until unbind() replaces the
    // listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title1 must be a TitleLayout1 or a subclass of it, or the cast throws.
    target.title1 = finder.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TitleLayout1.class);
    target.card_role_wolf = finder.findRequiredViewAsType(source, R.id.card_role_wolf, "field 'card_role_wolf'", CardView.class);
    view = finder.findRequiredView(source, R.id.ll_the_player, "field 'llThePlayer' and method 'onViewClicked'");
    target.llThePlayer = finder.castView(view, R.id.ll_the_player, "field 'llThePlayer'", LinearLayout.class);
    viewLlThePlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_the_wolf, "field 'llTheWolf' and method 'onViewClicked'");
    target.llTheWolf = finder.castView(view, R.id.ll_the_wolf, "field 'llTheWolf'", LinearLayout.class);
    viewLlTheWolf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wolf name card, settings and finish rows all route to the same onViewClicked as the
    // player and wolf rows above.
    view = finder.findRequiredView(source, R.id.rll_wolf_name_card, "field 'rll_wolf_name_card' and method 'onViewClicked'");
    target.rll_wolf_name_card = finder.castView(view, R.id.rll_wolf_name_card, "field 'rll_wolf_name_card'", RelativeLayout.class);
    viewRllWolfNameCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_setting, "field 'rll_setting' and method 'onViewClicked'");
    target.rll_setting = finder.castView(view, R.id.rll_setting, "field 'rll_setting'", RelativeLayout.class);
    viewRllSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_finish_wolf, "field 'rll_finish_wolf' and method 'onViewClicked'");
    target.rll_finish_wolf = finder.castView(view, R.id.rll_finish_wolf, "field 'rll_finish_wolf'", RelativeLayout.class);
    viewRllFinishWolf = view;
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
    // A second call throws here, so an activity must call unbind() only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPlayer = null;
    target.ivMyPlayer = null;
    target.ivWolf = null;
    target.ivMyWolf = null;
    target.back = null;
    target.title1 = null;
    target.card_role_wolf = null;
    target.llThePlayer = null;
    target.llTheWolf = null;
    target.rll_wolf_name_card = null;
    target.rll_setting = null;
    target.rll_finish_wolf = null;

    // Listeners are removed through the private fields because target's fields were nulled just
    // above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLlThePlayer.setOnClickListener(null);
    viewLlThePlayer = null;
    viewLlTheWolf.setOnClickListener(null);
    viewLlTheWolf = null;
    viewRllWolfNameCard.setOnClickListener(null);
    viewRllWolfNameCard = null;
    viewRllSetting.setOnClickListener(null);
    viewRllSetting = null;
    viewRllFinishWolf.setOnClickListener(null);
    viewRllFinishWolf = null;

    // Nulled only after every field and listener is cleared, so a later call fails at the check
    // above.
    this.target = null;
  }
}
