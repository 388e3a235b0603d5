/*
 * Shows a list of choices as a borderless dialog at the bottom of the screen and reports the
 * tapped row through the OnWheelViewClick callback. Rows are centred, dark grey and at least 48 dp
 * tall; tapping outside closes the dialog without any callback.
 */
package www.zldj.com.zldj.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Util {

    /**
     * 底部弹出选择框：点一项即回调该项的下标并关闭。
     * The picked index is the index in the list that was passed in.
     */
    public static void alertBottomWheelOption(Context context, ArrayList<String> list, final OnWheelViewClick click) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 48 dp turned into pixels for the screen's density, for example 96 px at a density of
        // 2.0.
        final int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base adapter inflates simple_list_item_1, whose root is a TextView, so the
                // cast holds, and recycled rows are styled again each time.
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setGravity(Gravity.CENTER);
                textView.setMinHeight(rowHeight);
                textView.setTextColor(Color.parseColor("#333333"));
                return textView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing before the callback means the dialog is gone even if the callback
                // throws.
                dialog.dismiss();
                click.onClick(view, position);
            }
        });
        dialog.setContentView(listView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        // Full width with wrap-content height, together with the BOTTOM gravity above, makes the
        // list span the bottom edge.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface OnWheelViewClick {
        void onClick(View view, int postion);
    }
}
