/*
 * Checks screens reached from MainActivity's tabs: the theory tab's cards and detail page, the
 * feedback form, the update check, and the privacy and agreement web pages. mainOn builds
 * MainActivity and selects a tab. open clicks a view, takes the intent that view started, asserts
 * the target class and builds that activity from the intent, so each page starts as it would after
 * a click.
 */
package com.weltatra.jiepai.theory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.weltatra.jiepai.FeedbackActivity;
import com.weltatra.jiepai.MainActivity;
import com.weltatra.jiepai.R;
import com.weltatra.jiepai.WebActivity;
import com.weltatra.jiepai.YueliDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class TheoryPagesTest {

    @Test
    public void theoryTabShowsThreeCardsAndOpensDetailsThatGoBack() {
        MainActivity main = mainOn(R.id.tab_music_theory);
        RecyclerView list = main.findViewById(R.id.rv_music_theory);
        // getChildCount counts only laid-out rows, so all three cards must be laid out, and the
        // third must have a non-zero height.
        assertEquals(3, list.getChildCount());
        assertTrue(list.getChildAt(2) instanceof QMUIRoundLinearLayout);
        assertTrue(list.getChildAt(2).getHeight() > 0);

        Activity details = open(main, R.id.btLook, YueliDetailsActivity.class);
        details.findViewById(R.id.iv_back).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void feedbackAsksForTextThenThanksAndCloses() {
        Activity feedback = open(mainOn(R.id.tab_profile), R.id.item_feedback, FeedbackActivity.class);
        // While the text is empty, submitting only shows a toast and keeps the form open. Once
        // there is text, submitting thanks the user and finishes the form.
        feedback.findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加 7/8 拍");
        feedback.findViewById(R.id.bt_submit).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void checkUpdateSaysLatestVersion() {
        mainOn(R.id.tab_profile).findViewById(R.id.item_check_update).performClick();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyAndAgreementLoadTheirShippedPages() throws Exception {
        MainActivity main = mainOn(R.id.tab_profile);
        assertPage(open(main, R.id.item_privacy, WebActivity.class), "隐私政策", "web/privacy.html", "麦克风");
        Activity agreement = open(main, R.id.item_user_agreement, WebActivity.class);
        assertPage(agreement, "用户协议", "web/agreement.html", "节拍器");
        agreement.findViewById(R.id.iv_back).performClick();
        assertTrue(agreement.isFinishing());
    }

    private static void assertPage(Activity page, String title, String asset, String word) throws Exception {
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/" + asset, shadowOf(webView).getLastLoadedUrl());
        try (InputStream in = page.getAssets().open(asset)) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(word));
        }
    }

    private static MainActivity mainOn(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        // Idling runs the work posted by the tab click, such as fragment transactions, before
        // views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Clicks the view on the main screen and starts the screen it asks for. */
    private static Activity open(MainActivity main, int viewId, Class<? extends Activity> type) {
        main.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
