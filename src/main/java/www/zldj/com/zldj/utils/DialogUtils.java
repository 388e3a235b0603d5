/*
 * Builds and shows centered dialogs with a custom layout and a transparent window, and routes
 * button clicks to an OnClickYesListener. Each show method creates a new AlertDialog, stores it in
 * the shared static field, shows it, and then fills its window with the layout. It then looks up
 * the views by id and sets their texts. The views are found in the window after setContentView, so
 * the layout must contain every id used here, or the following setText calls throw. Each button
 * handler calls the listener first, then dismisses its own dialog and clears the shared field.
 */
package www.zldj.com.zldj.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.zldj.com.zldj.R;

public class DialogUtils {
    /**
     * Holds the most recently created dialog. Each show call overwrites it, and any dialog's
     * button click sets it back to null.
     */
    private static AlertDialog dialogN;
    public static void showDialog(Context context, String titleName, String yName, String nName, final OnClickYesListener onClickYesListener){
        dialogN = new AlertDialog.Builder(context).create();
        // The click handlers capture this local copy, so each handler dismisses the dialog it was
        // built for, even after the static field has been replaced or cleared.
        final AlertDialog dialog = dialogN;
        // The dialog is shown before its window is configured, and setContentView then replaces
        // the default AlertDialog content with the custom layout.
        dialogN.show();
        Window window = dialogN.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.agreed_dialog);
        TextView yes = window.findViewById(R.id.yes);
        TextView no = window.findViewById(R.id.no);
        TextView title_name = window.findViewById(R.id.title_name);
        LinearLayout ll_temp = window.findViewById(R.id.ll_temp);
        ll_temp.setBackgroundResource(R.drawable.btn_sss);
        title_name.setText(titleName);
        yes.setText(yName);
        no.setText(nName);
        // With a transparent window background, only the backgrounds drawn by the layout itself,
        // such as ll_temp's drawable, are visible behind the content.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //去同意
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickYesListener!=null){
                    onClickYesListener.yesListener();
                }
                // The callback runs before the dialog is dismissed and the field is cleared. It may
                // open another dialog: this one, not the field's, is dismissed.
                dialog.dismiss();
                dialogN = null;
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickYesListener != null){
                    onClickYesListener.noListener();
                }
                // Unlike the yes handler, this one dismisses and clears the field only while the
                // dialog is still showing, so a dialog already closed by the callback is left
                // alone.
                if(dialog.isShowing()) {
                    dialog.dismiss();
                    dialogN = null;
                }
            }
        });
    }

    /**
     * Single-button variant using the sure_dialog layout. Only yesListener is ever invoked, so
     * noListener on the passed listener never runs from here.
     */
    public static void showSureDialog(Context context, String titleName, String yName,  final OnClickYesListener onClickYesListener){
        dialogN = new AlertDialog.Builder(context).create();
        final AlertDialog dialog = dialogN;
        dialogN.show();
        Window window = dialogN.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.sure_dialog);
        TextView yes = window.findViewById(R.id.yes);
        TextView title_name = window.findViewById(R.id.title_name);
        LinearLayout ll_temp = window.findViewById(R.id.ll_temp);
        ll_temp.setBackgroundResource(R.drawable.btn_sss);
        title_name.setText(titleName);
        yes.setText(yName);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //去同意
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickYesListener!=null){
                    onClickYesListener.yesListener();
                }
                dialog.dismiss();
                dialogN = null;
            }
        });
    }
    /**
     * Same as showSureDialog, except that the button text is tinted with the
     * project_listitem_title color resource.
     */
    public static void showSureBlueDialog(Context context, String titleName, String yName,  final OnClickYesListener onClickYesListener){
        dialogN = new AlertDialog.Builder(context).create();
        final AlertDialog dialog = dialogN;
        dialogN.show();
        Window window = dialogN.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.sure_dialog);
        TextView yes = window.findViewById(R.id.yes);
        TextView title_name = window.findViewById(R.id.title_name);
        LinearLayout ll_temp = window.findViewById(R.id.ll_temp);
        ll_temp.setBackgroundResource(R.drawable.btn_sss);
        title_name.setText(titleName);
        yes.setText(yName);
        yes.setTextColor(context.getResources().getColor(R.color.project_listitem_title));
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //去同意
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickYesListener!=null){
                    onClickYesListener.yesListener();
                }
                dialog.dismiss();
                dialogN = null;
            }
        });
    }

    /*
     * 点击确认是的接口,通过其返回实现点击按钮的功能
     */
    public interface OnClickYesListener{
        void yesListener();
        void noListener();
    }
    public interface OnClickYesEditListener{
        void yesListener(OnClickYesListener OnClickYesListener, String s);
        void noListener();
    }
}
