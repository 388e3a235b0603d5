/*
 * Hosts three tab fragments in fl_content and shows one at a time by hiding the current one and
 * then showing or adding the chosen one. The field current records what is on screen and is shared
 * by showFragment and the role swap in onResume, so each must update it together with its own
 * transaction. selectTab keeps the radio buttons' checked state and text colour in line with the
 * tab just shown.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.fragment.ChatFragment;
import www.zldj.com.zldj.fragment.HomePageFragment;
import www.zldj.com.zldj.fragment.PersonCenterFragment;
import www.zldj.com.zldj.fragment.PlaylerHomeFragment;

/**
 * 主界面：首页、消息、我的三个标签。
 * 首页按角色显示：玩家("1")是 PlaylerHomeFragment，战狼("2")是 HomePageFragment。
 * 切换角色的页面不发通知，所以每次回到这里都重新读取角色，角色变了就换掉首页。
 */
public class HomeActivity extends BaseActivity {

    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_chat)
    RadioButton rbChat;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;

    /**
     * Created once in onInitView and reused while the activity lives; only homeFragment is ever
     * replaced, and only by onResume.
     */
    private Fragment homeFragment;
    private ChatFragment chatFragment;
    private PersonCenterFragment personCenterFragment;
    /**
     * 当前显示的标签页
     */
    private Fragment current;
    /**
     * 首页对应的角色
     */
    private String homeRole;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onInitView() {
        // Records which role the first home fragment is built for, so onResume can tell whether it
        // has changed since.
        homeRole = getRole();
        homeFragment = newHomeFragment(homeRole);
        chatFragment = new ChatFragment();
        personCenterFragment = new PersonCenterFragment();
        // current is still null here, so showFragment skips the hide and adds homeFragment to
        // fl_content.
        showHome();
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() would keep returning the intent that first started the
        // activity.
        setIntent(intent);
        //下单、评论等页面关掉其他页面后回到首页
        showHome();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getRole returns only "1" or "2", so this compare never sees null; it relies on
        // onInitView having set homeRole and homeFragment.
        String role = getRole();
        if (!role.equals(homeRole)) {
            homeRole = role;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // A home fragment that was never shown was never added, so nothing is removed in that
            // case.
            if (homeFragment.isAdded()) {
                transaction.remove(homeFragment);
            }
            // Read before homeFragment is reassigned, while current may still point at the old
            // fragment.
            boolean shown = current == homeFragment;
            homeFragment = newHomeFragment(role);
            // If another tab is showing, the new home fragment stays unadded; the next home tap
            // reaches showFragment, finds isAdded() false and adds it.
            if (shown) {
                transaction.add(R.id.fl_content, homeFragment);
                current = homeFragment;
            }
            transaction.commit();
        }
    }

    @OnClick({R.id.rb_home, R.id.rb_chat, R.id.rb_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_home:
                showHome();
                break;
            case R.id.rb_chat:
                showFragment(chatFragment);
                selectTab(rbChat);
                break;
            case R.id.rb_mine:
                showFragment(personCenterFragment);
                selectTab(rbMine);
                break;
        }
    }

    /**
     * 标签页的结果由 super 交给发起的 fragment，友盟分享和登录的结果交给 UMShareAPI
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private String getRole() {
        // Any stored value but "2", null included, maps to "1"; for example a stored "3" yields
        // "1" and so the player home fragment.
        return "2".equals(SP_AppStatus.getRole()) ? "2" : "1";
    }

    private Fragment newHomeFragment(String role) {
        if ("2".equals(role)) {
            return new HomePageFragment();
        }
        return new PlaylerHomeFragment();
    }

    private void showHome() {
        showFragment(homeFragment);
        selectTab(rbHome);
    }

    /**
     * 第一次显示时才添加，之后只是隐藏和显示
     */
    private void showFragment(Fragment fragment) {
        // Tapping the tab already on screen returns here without committing a transaction.
        if (fragment == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // Example: home is added first; tapping chat hides home and adds chat; tapping home again
        // hides chat and only shows home, so home keeps its state.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        transaction.commit();
        // current changes at once even though commit() runs the transaction later, so the next
        // call compares against the fragment just chosen.
        current = fragment;
    }

    private void selectTab(RadioButton tab) {
        // Exactly one of the three ends up checked, and it alone gets base_color while the others
        // get text_9.
        RadioButton[] tabs = {rbHome, rbChat, rbMine};
        for (RadioButton rb : tabs) {
            rb.setChecked(rb == tab);
            rb.setTextColor(ContextCompat.getColor(mContext, rb == tab ? R.color.base_color : R.color.text_9));
        }
    }
}
