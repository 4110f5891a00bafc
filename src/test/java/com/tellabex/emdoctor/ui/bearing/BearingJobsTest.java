/*
 * Tests the bearing screens against a BackendServer with a Member logged in by setUp. Custom
 * bearings are created and checked directly through member calls on the server's design endpoints,
 * while screens are opened with ARouter and started with start, which keeps each controller so
 * that tearDown can destroy it. openLibrary and chooseLibrary wait until the library screen shows
 * rows and a chosen library has finished loading. Backend's tap, tapAgain, row and loadMore drive
 * the views and list rows.
 */
package com.tellabex.emdoctor.ui.bearing;

import static com.tellabex.emdoctor.Backend.awaitStarted;
import static com.tellabex.emdoctor.Backend.loadMore;
import static com.tellabex.emdoctor.Backend.row;
import static com.tellabex.emdoctor.Backend.tap;
import static com.tellabex.emdoctor.Backend.tapAgain;
import static com.tellabex.emdoctor.Backend.await;
import static com.tellabex.emdoctor.Backend.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BearingLibraryBinding;
import app.databinding.BearingParamBinding;
import app.databinding.MotorParameterBinding3;
import app.databinding.SearchBearingBinding;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellabex.emdoctor.Backend;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity;
import com.tellabex.emdoctor.view.YTDParameterInput;
import com.tellabex.emdoctor.viewmodel.bearing.YtdBearingLibraryViewModel;
import com.tellabex.tools.YTDPrefUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * The bearing jobs: the libraries and their paged lists, a bearing's geometry, adding, editing and
 * deleting custom bearings, the search, and choosing a bearing for the motor form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class BearingJobsTest {

    private BackendServer server;
    private Application app;
    private Backend.Member member;
    /**
     * Every activity controller started by this test, in start order, so tearDown can destroy them
     * all.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        // The loading spinner turns for ever: frames run only as the test moves the clock on.
        ShadowChoreographer.setPaused(true);
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Logs in on the server, so member calls and the app's requests act for the same account.
        member = Backend.Member.login(server);
    }

    @After
    public void tearDown() {
        // Screens left open would stay subscribed to EventBus and hear the next test's events.
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        server.stop();
        // The account manager is a singleton that outlives the test, so its login would otherwise
        // leak into the next test.
        YTDAccountManager.getInstance().logout();
    }

    @Test
    public void theLibraryListsItsBearingsFifteenAPageToTheEnd() {
        // Seventeen custom bearings fill one page of 15 and leave 2 for page two.
        for (int i = 1; i <= 17; i++) {
            addCustom("B", "C" + (100 + i), 10, 30, 8, 4);
        }
        YtdBearingLibraryActivity library = openLibrary(false, false);
        BearingLibraryBinding b = (BearingLibraryBinding) library.binding;
        YtdBearingLibraryViewModel model = (YtdBearingLibraryViewModel) library.viewModel;
        // Three libraries appear in the preview row.
        assertEquals(3, library.previewAdapter.getItemCount());
        // The first library is chosen at once: the 62 series, one page of 11.
        assertEquals(11, library.bearingAdapter.getItemCount());
        // A standard library offers no add button; only the custom library at index 2 shows one.
        assertEquals(View.GONE, b.btnAddBearing.getVisibility());

        chooseLibrary(library, 2);
        assertEquals(15, library.bearingAdapter.getItemCount());
        assertEquals(View.VISIBLE, b.btnAddBearing.getVisibility());
        assertTrue(b.btnSearch.getText().toString().contains(model.bearingLib.getBearingLibName()));
        // The footer is not yet at no-more, because a full page of 15 may have more behind it.
        assertFalse(noMoreData(b.smartRefreshLayout));

        loadMore(b.smartRefreshLayout);
        await(() -> library.bearingAdapter.getItemCount() == 17);
        // Moves the main clock on a second so the load-more finishes before pageNo and the no-more
        // flag are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, model.pageNo);
        assertTrue(noMoreData(b.smartRefreshLayout));
        // Row 16 is the last of 17. It holds C101, the first one added, so the list shows the
        // newest bearing first.
        assertEquals("B-C101", ((TextView) row(b.rcvBearingList, 16).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aBearingShowsItsGeometryAndACustomOneIsEdited() {
        String code = addCustom("NSK", "6205", 25, 52, 9, 7.938);
        YtdBearingLibraryActivity library = openLibrary(false, false);

        // A standard bearing: read-only.
        tap(row(((BearingLibraryBinding) library.binding).rcvBearingList, 0).findViewById(R.id.rl_main));
        await(() -> library.dialog2 != null && library.dialog2.isShowing());
        BearingParamDialog dialog = library.dialog2;
        assertEquals("Generic", dialog.brandInput.getValue());
        assertEquals("6200", dialog.modelInput.getValue());
        assertEquals("30", dialog.outerDiameterInput.getValue());
        assertEquals("4.76", dialog.ballDiameterInput.getValue());
        assertEquals(View.GONE, dialog.confirmView.getVisibility());
        tap(dialog.closeView);

        // The custom one: editable, checked as the dialog checks, saved.
        chooseLibrary(library, 2);
        tap(row(((BearingLibraryBinding) library.binding).rcvBearingList, 0).findViewById(R.id.rl_main));
        // dialog2 is the same dialog object reused for the custom row, so the wait is for its
        // model to change to 6205. The earlier dialog variable still refers to it.
        await(() -> library.dialog2.isShowing() && "6205".equals(library.dialog2.modelInput.getValue()));
        assertEquals(View.VISIBLE, dialog.confirmView.getVisibility());
        // An inner diameter of 60 is larger than the outer diameter of 52, so the check fails.
        dialog.innerDiameterInput.setValue("60");
        tap(dialog.confirmView);
        assertEquals(app.getString(R.string.outdiam_must_be_greater_than_indiam), ShadowToast.getTextOfLatestToast());
        // An empty inner diameter fails with the input hint instead.
        dialog.innerDiameterInput.setValue("");
        tapAgain(dialog.confirmView);
        assertEquals(app.getString(R.string.bearing_input_indiam_hint), ShadowToast.getTextOfLatestToast());
        dialog.innerDiameterInput.setValue("20");
        dialog.ballNumInput.setValue("0");
        tapAgain(dialog.confirmView);
        assertEquals(app.getString(R.string.ball_num_must_be_positive), ShadowToast.getTextOfLatestToast());
        dialog.ballNumInput.setValue("10");
        tapAgain(dialog.confirmView);
        assertFalse(dialog.isShowing());
        // The server returns the stored number as a double, so 20 reads back as "20.0".
        await(() -> "20.0".equals(String.valueOf(detail(code).get("bearingDi"))));
        assertEquals(10.0, (Double) detail(code).get("ballNum"), 0);
    }

    @Test
    public void aCustomBearingIsAddedWithTheDialogsChecks() {
        YtdBearingLibraryActivity library = openLibrary(false, false);
        chooseLibrary(library, 2);
        // A new account's custom library starts empty and shows its empty view.
        assertEquals(0, library.bearingAdapter.getItemCount());
        assertEquals(View.VISIBLE, ((BearingLibraryBinding) library.binding).llNoBearing.getVisibility());
        tap(((BearingLibraryBinding) library.binding).btnAddBearing);
        YtdAddBearingActivity add = start(YtdAddBearingActivity.class, awaitStarted());
        BearingParamBinding b = (BearingParamBinding) add.binding;

        b.inputBrand.setValue("FAG");
        b.inputModel.setValue("6306");
        b.inputOutdiam.setValue("72");
        // An inner diameter of 0 is the first check to fail, before any ball values are looked at.
        b.inputIndiam.setValue("0");
        tap(b.btnAddBearing);
        assertEquals(app.getString(R.string.indiam_must_be_positive), ShadowToast.getTextOfLatestToast());
        b.inputIndiam.setValue("30");
        b.inputBallNum.setValue("8");
        b.inputBallDiam.setValue("0");
        tapAgain(b.btnAddBearing);
        assertEquals(app.getString(R.string.ball_diam_must_be_positive), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        b.inputBallDiam.setValue("12.7");
        tapAgain(b.btnAddBearing);
        // Once every check passes, the add screen finishes itself.
        assertTrue(add.isFinishing());

        // The library reloads its list after the add screen closes.
        await(() -> library.bearingAdapter.getItemCount() == 1);
        assertEquals("FAG-6306", ((TextView) row(((BearingLibraryBinding) library.binding).rcvBearingList, 0)
                .findViewById(R.id.tv_name)).getText().toString());
        assertEquals(1, customBearings().size());
    }

    @Test
    public void aCustomBearingIsDeletedAndTheLibraryCleared() {
        addCustom("B", "1", 10, 30, 8, 4);
        addCustom("B", "2", 10, 30, 8, 4);
        addCustom("B", "3", 10, 30, 8, 4);
        YtdBearingLibraryActivity library = openLibrary(false, false);
        chooseLibrary(library, 2);
        BearingLibraryBinding b = (BearingLibraryBinding) library.binding;
        // titleOk, the delete-all action, appears only while custom rows exist.
        assertEquals(View.VISIBLE, library.titleOk.getVisibility());

        // Row 0 is the newest bearing, B-3, so deleting it leaves B-1 and B-2.
        tap(row(b.rcvBearingList, 0).findViewById(R.id.iv_delete_item));
        tap(library.deleteDialog.confirmButton);
        await(() -> customBearings().size() == 2);
        assertEquals(2, library.bearingAdapter.getItemCount());
        assertFalse(customBearings().contains("B-3"));

        // The same delete dialog is reused, now showing the message that everything will be
        // deleted.
        tap(library.titleOk);
        assertEquals(app.getString(R.string.bearing_parameter_delete_all_hint),
                ((TextView) library.deleteDialog.findViewById(R.id.tv_message)).getText().toString());
        tapAgain(library.deleteDialog.confirmButton);
        await(() -> customBearings().isEmpty());
        assertEquals(View.VISIBLE, b.llNoBearing.getVisibility());
        // With no bearings left, the delete-all action hides again.
        assertEquals(View.GONE, library.titleOk.getVisibility());
    }

    @Test
    public void bearingsAreSearchedInOneLibraryWithHistory() {
        YtdBearingLibraryActivity library = openLibrary(false, false);
        tap(((BearingLibraryBinding) library.binding).btnSearch);
        YtdSearchBearingActivity search = start(YtdSearchBearingActivity.class, awaitStarted());
        SearchBearingBinding b = (SearchBearingBinding) search.binding;
        // No searches are stored yet, so the history shows its empty view.
        assertEquals(View.VISIBLE, b.historyEmptyView.getVisibility());

        // "620" matches 10 bearings in the library, while "6205" below matches only one.
        b.searchInput.setText("620");
        tap(b.searchButton);
        await(() -> search.bearingAdapter.getItemCount() == 10);
        assertEquals(View.VISIBLE, b.resultLayout.getVisibility());
        b.searchInput.setText("6205");
        // The keyboard's search action runs the same search as the button.
        b.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        await(() -> search.bearingAdapter.getItemCount() == 1);
        // History is one preference string joined by "=&=", with the newest search first.
        assertEquals("6205", YTDPrefUtil.getString("SEARCH_BEARING_HISTORY_KEY").split("=&=")[0]);

        // Back to the history: a tag searches again.
        search.setLoading(false);
        tap(row(b.historyList, 0).findViewById(R.id.tv_history_name));
        assertEquals("6205", b.searchInput.getText().toString());
        await(() -> b.resultLayout.getVisibility() == View.VISIBLE && search.bearingAdapter.getItemCount() == 1);
        tap(row(b.bearingList, 0).findViewById(R.id.rl_main));
        await(() -> search.loadingDialog != null && search.loadingDialog.isShowing());
        // 52 is the outer diameter of 6205, so the dialog holds the tapped bearing's geometry.
        assertEquals("52", search.loadingDialog.outerDiameterInput.getValue());
    }

    @Test
    public void theChosenFrontBearingReturnsToTheMotorForm() {
        // paramDest 1 opens the motor form, which is the screen expected to start next.
        ARouter.getInstance().build("/user/diagnose/inputMotorParameter").withInt("paramDest", 1).navigation(app);
        YtdInputMotorParameterActivity form = start(YtdInputMotorParameterActivity.class, awaitStarted());
        YTDParameterInput front = ((MotorParameterBinding3) form.binding).frontBearingInput;
        tap(front.inputLayout);
        Intent libraryIntent = awaitStarted();
        // The library must know that it is choosing the front bearing.
        assertTrue(libraryIntent.getBooleanExtra("isFront", false));
        YtdBearingLibraryActivity library = start(YtdBearingLibraryActivity.class, libraryIntent);
        // Waits for the first library's 11 rows, which run from 6200 at row 0 to 6205 at row 5.
        await(() -> library.bearingAdapter.getItemCount() == 11);
        BearingLibraryBinding b = (BearingLibraryBinding) library.binding;
        assertEquals(View.VISIBLE, b.navFront.getVisibility());

        tap(row(b.rcvBearingList, 5).findViewById(R.id.iv_check));
        // navFront confirms the checked bearing; the library then finishes and hands it to the
        // form.
        tap(b.navFront);
        await(library::isFinishing);
        assertEquals("Generic-6205", front.getValue());
        assertEquals("6205", form.viewModel.frontBearing.getModel());
        assertEquals(52f, form.viewModel.frontBearing.getBearingDo(), 0.001f);
    }

    // ---- helpers ----

    private YtdBearingLibraryActivity openLibrary(boolean isSelectBearing, boolean isFront) {
        ARouter.getInstance().build("/user/bearing/bearingLibrary").withBoolean("isSelectBearing", isSelectBearing)
                .withBoolean("isFront", isFront).navigation(app);
        YtdBearingLibraryActivity library = start(YtdBearingLibraryActivity.class, awaitStarted());
        // Waits until rows have loaded and the screen has not closed itself.
        await(() -> library.bearingAdapter.getItemCount() > 0 && !library.isFinishing());
        return library;
    }

    private void chooseLibrary(YtdBearingLibraryActivity library, int index) {
        YtdBearingLibraryViewModel model = (YtdBearingLibraryViewModel) library.viewModel;
        tap(row(((BearingLibraryBinding) library.binding).rcvBearingPreview, index).findViewById(R.id.tv_name));
        // Compares by identity with the library at that index and waits for its loading dialog to
        // clear, so the list shown belongs to the chosen library.
        await(() -> model.bearingLib == model.bearingItems.get(index) && library.loading == null);
    }


    private static boolean noMoreData(SmartRefreshLayout layout) {
        try {
            // Reads the layout's private no-more-data flag by reflection; a missing field fails
            // the test.
            Field noMore = SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
            noMore.setAccessible(true);
            return noMore.getBoolean(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and view model
        // are ready when it returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private String addCustom(String brand, String model, double di, double dOut, int balls, double ballDia) {
        // Saves a custom bearing on the server and returns the bearingCode the server assigned.
        return (String) member.call("design/saveBearingInfo", map("brand", brand, "model", model, "bearingDi", di,
                "bearingDo", dOut, "ballNum", balls, "ballDia", ballDia)).get("bearingCode");
    }

    private Map<String, Object> detail(String code) {
        return member.call("design/queryBearingDetail", map("bearingCode", code));
    }

    @SuppressWarnings("unchecked")
    private List<String> customBearings() {
        // A page size of 100 fetches every custom bearing these tests create in one request.
        Map<String, Object> page = member.answer("design/queryBearingList", map("bearingLibCode", "CUSTOM", "pageNo", 1,
                "pageSize", 100));
        List<String> names = new ArrayList<>();
        for (Object row : (List<Object>) page.get("rows")) {
            names.add((String) ((Map<?, ?>) row).get("bearingName"));
        }
        return names;
    }
}
