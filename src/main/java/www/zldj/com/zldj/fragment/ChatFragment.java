/*
 * A placeholder chat tab: it only supplies the fragment_chat layout, and both of its init hooks
 * are empty.
 */
package www.zldj.com.zldj.fragment;

import android.view.View;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseFragment;

public class ChatFragment extends BaseFragment{
    @Override
    protected void onInitView(View rootView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void onInitData() {

    }
}
