/*
 * Robolectric tests for the screens that load lists, phrases, scripts and images over the network.
 * Before each test a ResourceServer is started as a proxy over the bundled data folder, and it is
 * stopped after. Loads finish asynchronously, so each check first uses waitFor to poll until the
 * expected rows or text appear; row and rows read RecyclerView contents. The last test swaps in an
 * empty folder to check the message shown when a data id is not found.
 */
package com.seldelix.new_love_8;

import static com.seldelix.new_love_8.AppTestSupport.row;
import static com.seldelix.new_love_8.AppTestSupport.rows;
import static com.seldelix.new_love_8.AppTestSupport.tab;
import static com.seldelix.new_love_8.AppTestSupport.text;
import static com.seldelix.new_love_8.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.ui.mime.main.Lovewords.LoveWordActivity;
import com.seldelix.new_love_8.ui.mime.main.MainActivity;
import com.seldelix.new_love_8.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_love_8.ui.mime.main.fra.TwoMainFragment;
import com.seldelix.new_love_8.ui.mime.main.fra.ThreeMainFragment;
import com.seldelix.new_love_8.ui.mime.main.one.HeaderShowActivity;
import com.seldelix.new_love_8.ui.mime.main.one.HuaShuActivity;
import com.seldelix.new_love_8.ui.mime.main.three.ThreeDataActivity;
import com.seldelix.new_love_8.ui.mime.main.two.DataShowActivity;
import com.seldelix.new_love_8.ui.mime.main.two.HuDongActivity;
import com.seldelix.new_love_8.ui.mime.main.wenan.WenanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import resourceserver.ResourceServer;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /**
     * The last test replaces this server mid-test, so stopServer always stops whichever instance
     * is current.
     */
    private ResourceServer server;

    @Before
    public void startServer() throws Exception {
        server = ResourceServer.startAsProxy(ResourceServer.DATA);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Reads the text of the first clip item. If nothing was copied, getPrimaryClip returns null
     * and the test fails with a NullPointerException rather than a wrong value.
     */
    private static String clipboard(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void tabsShowTheirLists() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View one = tab(activity, OneMainFragment.class);
        View two = tab(activity, TwoMainFragment.class);
        View three = tab(activity, ThreeMainFragment.class);
        // Waits until every list has its full count: 4 rows in ht_rec, 8 in tx_rec, 4 in hs_rec
        // and 4 in data_rec.
        waitFor(() -> rows(one.findViewById(R.id.ht_rec)) == 4 && rows(one.findViewById(R.id.tx_rec)) == 8
                && rows(two.findViewById(R.id.hs_rec)) == 4 && rows(three.findViewById(R.id.data_rec)) == 4);

        // Each row of this list is itself a TextView, and tapping it copies that same text.
        View question = row(one.findViewById(R.id.ht_rec), 0);
        question.performClick();
        assertEquals(((TextView) question).getText().toString(), clipboard(activity));
        // Each of the 8 rows must open HeaderShowActivity with a url extra. None of them may be
        // avatar3.png, which the assertion message ties to 情侣头像.
        for (int i = 0; i < 8; i++) {
            row(one.findViewById(R.id.tx_rec), i).performClick();
            Intent avatar = shadowOf(activity).getNextStartedActivity();
            assertEquals(HeaderShowActivity.class.getName(), avatar.getComponent().getClassName());
            assertNotEquals("only 情侣头像", "http://resource.example/img/avatar3.png", avatar.getStringExtra("url"));
        }
        assertEquals("聊天时多用开放式问题，让对方有话可说。", ((TextView) row(three.findViewById(R.id.data_rec), 0)).getText().toString());

        // A one-element array lets the anonymous observer increment a count held by the enclosing
        // method, whose captured locals must be effectively final.
        int[] reloads = {0};
        ((RecyclerView) two.findViewById(R.id.hs_rec)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        // Tapping hyh must reload the list with exactly one onChanged notification and must keep
        // its 4 rows.
        two.findViewById(R.id.hyh).performClick();
        waitFor(() -> reloads[0] == 1);
        assertEquals(4, rows(two.findViewById(R.id.hs_rec)));
    }

    @Test
    public void phraseScreensShowCopyAndShareOneEntry() throws Exception {
        // Reads the same file the server returns for this data id, so the shown phrase can be
        // checked against its source.
        String words = new String(Files.readAllBytes(ResourceServer.DATA.resolve("list/VMERKBRO1034540262250262528.json")), "UTF-8");
        Activity love = Robolectric.buildActivity(LoveWordActivity.class).setup().get();
        // 加载中… is the text shown before the load finishes.
        waitFor(() -> !text(love, R.id.text_love).equals("加载中…"));
        String[] lines = text(love, R.id.text_love).split("\n");
        assertEquals(3, lines.length);
        // The phrase has three lines. The middle line must appear verbatim as a ct2 value, matched
        // with the file's own spacing after the colon.
        assertTrue(words.contains("\"ct2\": \"" + lines[1] + "\""));
        love.findViewById(R.id.ic_fz).performClick();
        assertEquals(text(love, R.id.text_love), clipboard(love));
        love.findViewById(R.id.ic_fx).performClick();
        // Sharing starts a chooser, so the real send intent is nested inside it under
        // EXTRA_INTENT.
        Intent share = shadowOf(love).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text(love, R.id.text_love), share.getStringExtra(Intent.EXTRA_TEXT));

        Activity wenan = Robolectric.buildActivity(WenanActivity.class).setup().get();
        // A loaded entry ends in 。, which tells the wait that the placeholder has been replaced.
        waitFor(() -> text(wenan, R.id.text_love).endsWith("。"));
        assertEquals("朋友圈文案", text(wenan, R.id.tv_title));
        // Tapping ic_hyt switches the entry before the copy, so the clipboard must follow whatever
        // text is now shown.
        wenan.findViewById(R.id.ic_hyt).performClick();
        wenan.findViewById(R.id.ic_fz).performClick();
        assertEquals(text(wenan, R.id.text_love), clipboard(wenan));
    }

    @Test
    public void scriptShowsItsTextAndImages() {
        Activity script = Robolectric.buildActivity(HuaShuActivity.class).setup().get();
        LinearLayout content = script.findViewById(R.id.container_layout);
        // Child 0 is not checked. The loaded content adds at least a TextView at index 1 and an
        // ImageView at index 2.
        waitFor(() -> content.getChildCount() > 1);
        assertTrue(text(script, R.id.teach_title).matches("第一次约会怎么邀请|被拒绝后怎么回"));
        assertTrue(content.getChildAt(1) instanceof TextView);
        ImageView image = (ImageView) content.getChildAt(2);
        // The image loads on its own after the text, so the test waits separately for its
        // drawable.
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void typedListsOpenTheTappedRow() {
        // Each case holds the type extra, the expected title of the first row, and the expected
        // body, or null when the body is not compared.
        String[][] cases = {{"互动聊天", "猜谜游戏", "出一个只有你们俩懂的谜语，让对方来猜。"}, {"表白升级", "含蓄表白", null},
                {"所处阶段", "刚认识", "多倾听，少说教，先建立轻松的聊天氛围。"}, {"聊天场合", "微信聊天", null}};
        for (String[] c : cases) {
            // A type ending in 升级 or starting with 互动 opens HuDongActivity; any other opens
            // ThreeDataActivity. For example, 表白升级 goes to HuDongActivity and 所处阶段 to
            // ThreeDataActivity.
            Class<? extends Activity> screen = c[0].endsWith("升级") || c[0].startsWith("互动") ? HuDongActivity.class : ThreeDataActivity.class;
            Activity list = Robolectric.buildActivity(screen, new Intent().putExtra("type", c[0])).setup().get();
            // Each type's list must load exactly 3 rows. The screen must also show the type as its
            // heading, and its first row must open DataShowActivity.
            waitFor(() -> rows(list.findViewById(R.id.data_rec)) == 3);
            assertEquals(c[0], text(list, R.id.text3));
            row(list.findViewById(R.id.data_rec), 0).performClick();
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(DataShowActivity.class.getName(), opened.getComponent().getClassName());
            Activity shown = Robolectric.buildActivity(DataShowActivity.class, opened).setup().get();
            assertEquals(c[1], text(shown, R.id.text_tit));
            if (c[2] != null) {
                assertEquals(c[2], text(shown, R.id.text_con));
            }
        }
    }

    @Test
    public void unknownDataIdShowsTheServersMessage() throws Exception {
        server.stop();
        // An empty temporary folder has no file for the data id, so the lookup fails and the app
        // shows the server's message naming that id.
        server = ResourceServer.startAsProxy(Files.createTempDirectory("empty"));
        Robolectric.buildActivity(LoveWordActivity.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有找到数据：VMERKBRO1034540262250262528", ShadowToast.getTextOfLatestToast());
        // Drains the main-looper work that is still queued before the server is stopped.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
