package www.zldj.com.zldj.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import www.zldj.com.zldj.R;

/**
 * The title bar of a screen; its children come from the layout. A child with the id back closes
 * the screen when tapped, unless the screen sets its own click listener on it.
 */
public class TitleLayout1 extends RelativeLayout {
    public TitleLayout1(Context context) {
        super(context);
    }

    public TitleLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleLayout1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = getContext();
                    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            });
        }
    }
}
