package www.zldj.com.zldj.coach;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Predicate;

import stubs.server.ApiServer;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.utils.GsonUtils;

import static org.junit.Assert.assertTrue;
import static www.zldj.com.zldj.TestSupport.post;
import static www.zldj.com.zldj.TestSupport.signIn;
import static www.zldj.com.zldj.TestSupport.waitFor;

/** Steps the coach's tests share: waiting for the requests, the wheel and dialogs, a player's request. */
final class CoachSteps {
    private CoachSteps() {
    }

    /**
     * Waits until no request's progress dialog has shown for 200 ms: a screen that starts the next
     * request from a reply shares one dialog between the two, which the first one's end closes.
     */
    static void settle() {
        long[] quietSince = {System.currentTimeMillis()};
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                    quietSince[0] = System.currentTimeMillis();
                    return false;
                }
            }
            return System.currentTimeMillis() - quietSince[0] > 200;
        });
    }

    /** Clicks a view as a person does: ButterKnife takes one click a frame, so the frame runs after it. */
    static void click(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Picks a row of the bottom wheel (Util.alertBottomWheelOption) that was opened last. */
    static void pick(int position) {
        ListView wheel = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof ListView);
        wheel.performItemClick(wheel.getAdapter().getView(position, null, wheel), position, position);
    }

    /** Clicks the button of the dialog opened last (DialogUtils) that shows this text. */
    static void answer(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(find(dialog.getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())));
    }

    /** The first view of the tree that the test takes, or null. */
    static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A picture file as PhotosActivity answers one ("path"). */
    static String photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * A player who tops up the wallet (paid through the payment service) and publishes a request
     * for any coach: server 1, the rank, ranked mode, the rounds. Answers {player's token, productid}.
     */
    static String[] publish(ApiServer server, String mobile, int phaseid, int innings) {
        LoginBean player = signIn(server, mobile, "1");
        post("pay/charge", "channel", "wxpay", "buyerid", player.getUserid(), "amount", "200");
        assertTrue(server.markPaid(server.lastPrepayId()));
        String reply = post("player/publish", "token", player.getToken(), "gameid", "1", "serverid", "1",
                "phaseid", String.valueOf(phaseid), "modeid", "1", "innings", String.valueOf(innings),
                "nocare", "0", "coacherid", "0");
        String productid = GsonUtils.fromJson(reply, com.google.gson.JsonObject.class).getData()
                .get("productid").getAsString();
        return new String[]{player.getToken(), productid};
    }
}
