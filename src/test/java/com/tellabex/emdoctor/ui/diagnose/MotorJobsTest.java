/*
 * Robolectric tests that drive the motor parameter form, the saved-model picker and manager, the
 * product list and the product search against a local BackendServer, then check what the screens
 * show and what the server holds. Each test logs a member in, opens screens through ARouter or
 * from the Intent a tap starts, and builds them with Robolectric so tearDown can destroy them.
 * Results are read three ways: events caught by this class's EventBus subscriber, the Intent a tap
 * started, and direct server calls for remaining analyses and saved models. The 17 ms idles move
 * the paused main looper on by about one frame so posted work runs.
 */
package com.tellabex.emdoctor.ui.diagnose;

import static com.tellabex.emdoctor.Backend.awaitStarted;
import static com.tellabex.emdoctor.Backend.row;
import static com.tellabex.emdoctor.Backend.tap;
import static com.tellabex.emdoctor.Backend.tapAgain;
import static com.tellabex.emdoctor.Backend.await;
import static com.tellabex.emdoctor.Backend.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ManagerMotorBinding;
import app.databinding.MotorModelBinding2;
import app.databinding.MotorModelBinding3;
import app.databinding.MotorParameterBinding3;
import app.databinding.SearchBaseBinding;
import app.model.BaseEvent;
import app.model.MotorListHolder;
import app.model.MotorParamHolder;
import app.motormodel.MotorModelRepository;
import app.ui.dialog.GreyConfirmDialog;
import app.util.CommonHelper;

import backend.BackendServer;
import app.diagnose.NoiseAnalyzer;
import com.tellabex.emdoctor.viewmodel.home.YtdAnalyzeViewModel;
import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tellabex.emdoctor.Backend;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.ui.motormodel.YtdMotorModelActivity;
import com.tellabex.emdoctor.ui.motormodel.YtdSearchModelActivity;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdInputMotorParameterViewModel;
import com.tellabex.tools.YTDJsonUtils;
import com.tellabex.tools.YTDPrefUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The motor jobs: the parameter form with its checks and the benefit gate, choosing and managing
 * saved models, the product list (add, edit, delete, diagnose) and the product search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MotorJobsTest {

    /**
     * Compared with the class name of a started Intent's component, so the analysis screen is
     * checked without being built.
     */
    private static final String ANALYZE = "com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity";

    /**
     * Started fresh in setUp and stopped in tearDown, so each test sees only the models and
     * benefit use it creates itself.
     */
    private BackendServer server;
    private Application app;
    private Backend.Member member;
    /**
     * Every controller built by start() is kept here so tearDown can destroy it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Filled by onEvent in posting order; awaitEvent scans it from the start.
     */
    private final List<BaseEvent> posted = new ArrayList<>();

    @Before
    public void setUp() {
        // The loading spinner turns for ever: frames run only as the test moves the clock on.
        ShadowChoreographer.setPaused(true);
        // The member logs in against this server, so the server has to be running first.
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        member = Backend.Member.login(server);
        // Clears the repository singleton's model list, which would otherwise carry one test's
        // saved models into the next.
        MotorModelRepository.SingletonHolder.instance.motorModels.clear();
        // Registered last, after the backend and login, so only events from this test's screens
        // land in posted.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Screens left open would stay subscribed to EventBus and hear the next test's events.
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        EventBus.getDefault().unregister(this);
        // Stopped after the screens are destroyed, so nothing left open still calls a server that
        // is gone.
        server.stop();
        // Logging out keeps the next test's login from starting on this account.
        YTDAccountManager.getInstance().logout();
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        // Takes every BaseEvent, whatever its subtype; awaitEvent picks the wanted type out later.
        posted.add(event);
    }

    // ---- the parameter form and the benefit gate ----

    @Test
    public void submitSavesTheMotorUsesOneAnalysisAndHandsTheParametersBack() {
        // A paramDest of 1 comes back as the event's motorIndex, as the assertion below checks.
        YtdInputMotorParameterActivity form = openForm(1, null, false);
        fill(form, "YE3-132M", "4", "1500", "7.5", "1480", "3", "36", "8");
        confirm(form);

        // A trial member has analyses left: the app asks once before using one.
        await(() -> form.loadingDialog != null && form.loadingDialog.isShowing());
        assertEquals(app.getString(R.string.diagnose_deduct_benefit_hint), text(form.loadingDialog, R.id.tv_message));
        tap(form.loadingDialog.confirmButton);

        MotorParamHolder result = awaitEvent(MotorParamHolder.class);
        assertEquals(1, result.motorIndex);
        assertEquals("YE3-132M", result.motorParam.getModelNumber());
        assertEquals("4", result.motorParam.getPoleNum());
        // 4 poles at 1500 rpm give 4 × 1500 / 120 = 50 Hz, which the form fills in itself.
        assertEquals(50.0, Double.parseDouble(result.motorParam.getRatedFrequency()), 0.001);
        assertTrue(form.isFinishing());
        // The member starts with three analyses; confirming the gate uses one, so 3 becomes 2.
        assertEquals(2.0, remainingAnalyses(), 0);
        // Reads the saved motor back from the server to show that submitting also stored it.
        Map<String, Object> saved = member.call("design/queryMotorInfo", map("motorModel", "YE3-132M"));
        Map<?, ?> params = (Map<?, ?>) saved.get("paramData");
        assertEquals("36", params.get("slotNum"));
        assertEquals("1", params.get("motorName"));
    }

    @Test
    public void fromHomeTheSubmitOpensTheAnalysisWithoutAskingWhenToldNotToRemind() {
        // With this preference set, the form skips the confirm dialog and goes straight to the
        // analysis screen.
        YTDPrefUtil.setValue(CommonHelper.noMoreReminderKey, true);
        YtdInputMotorParameterActivity form = openForm(4, null, false);
        fill(form, "YE3-100L", "2", "3000", "", "2950", "3", "24", "10");
        confirm(form);

        Intent analyze = awaitStarted();
        assertEquals(ANALYZE, started(analyze));
        // Skipping the dialog still uses an analysis: 3 becomes 2.
        assertEquals(2.0, remainingAnalyses(), 0);
        MotorParamHolder result = awaitEvent(MotorParamHolder.class);
        assertEquals(4, result.motorIndex);
    }

    @Test
    public void withoutAnalysesLeftTheGateLeadsToTheMemberCentre() {
        // Three deductions use up the member's three analyses, so the form finds none left.
        for (int i = 0; i < 3; i++) {
            member.call("member/deductUserBenefit", map("benefitCode", "noice_analyzer", "costValue", 1));
        }
        YtdInputMotorParameterActivity form = openForm(1, null, false);
        fill(form, "YE3-90S", "4", "1500", "", "1450", "3", "36", "8");
        confirm(form);

        await(() -> form.loadingDialog != null && form.loadingDialog.isShowing());
        assertEquals(app.getString(R.string.diagnose_no_benefit_confirm), text(form.loadingDialog, R.id.tv_message));
        tap(form.loadingDialog.confirmButton);
        // Confirming only closes the dialog; the asserts below show nothing was saved and no
        // analysis was used.
        assertFalse(form.loadingDialog.isShowing());
        assertTrue(savedModels().isEmpty());
        assertEquals(0.0, remainingAnalyses(), 0);
    }

    @Test
    public void theFormIsCheckedAsTheCodeChecksIt() {
        YtdInputMotorParameterActivity form = openForm(1, null, false);
        // Each row breaks one rule and leaves the others valid, so the toast in messages at the
        // same index is the one that rule gives.
        String[][] cases = {
                // model, poles, speed, power, run speed, phases, slots, switch f -> message
                {"", "4", "1500", "", "1480", "3", "36", "8"},
                {"M", "3", "", "", "1480", "3", "36", "8"},
                {"M", "4", "1500", "0", "1480", "3", "36", "8"},
                {"M", "4", "1500", "", "1480.5", "3", "36", "8"},
                {"M", "4", "1500", "", "1480", "3", "35", "8"},
                {"M", "4", "1500", "", "1480", "3", "36", ""},
        };
        // The same order as cases: empty model, odd pole count 3, power 0, a run speed of 1480.5
        // that is not a whole number, 35 slots that are not a multiple of 3 phases, and an empty
        // switching frequency.
        int[] messages = {R.string.hint_input_model, R.string.must_be_even, R.string.must_be_positive,
                R.string.operating_speed_must_be_positive_integer, R.string.must_be_multiple_of_phase,
                R.string.hint_input_converter_switch_f};
        for (int i = 0; i < cases.length; i++) {
            String[] c = cases[i];
            fill(form, c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7]);
            confirm(form);
            // Only the latest toast is read, so each case has to be checked before the next one is
            // filled.
            assertEquals(app.getString(messages[i]), ShadowToast.getTextOfLatestToast());
        }
        // A consistent speed and frequency pass; an inconsistent pair does not.
        fill(form, "M", "4", "1500", "", "1480", "3", "36", "8");
        // Set without focus, so the speed does not follow; 4 poles at 1500 rpm need 50 Hz, so 60
        // fails the check.
        binding(form).ratedFrequencyInput.setValue("60");
        confirm(form);
        assertEquals(app.getString(R.string.must_meet_rated_frequency_speed), ShadowToast.getTextOfLatestToast());

        // A bearing switched on needs a bearing.
        fill(form, "M", "4", "1500", "", "1480", "3", "36", "8");
        // Turning the front bearing on without picking one must stop the submit.
        tap(binding(form).frontBearingInput.checkIcon);
        assertTrue(binding(form).frontBearingInput.checked);
        confirm(form);
        assertEquals(app.getString(R.string.bearing_select_front_hint), ShadowToast.getTextOfLatestToast());
        // Every case above failed before the gate, so no dialog was ever made.
        assertNull(form.loadingDialog);
    }

    @Test
    public void speedAndFrequencyFillEachOtherFromThePoles() {
        YtdInputMotorParameterActivity form = openForm(1, null, false);
        MotorParameterBinding3 b = binding(form);
        // Each entry goes through type() because the fields only update each other when the user
        // edits them with focus.
        type(b.poleNumInput.getEtValue(), "4");
        type(b.ratedSpeedInput.getEtValue(), "1500");
        // f = poles × speed / 120: 4 × 1500 / 120 = 50.
        assertEquals(50.0, Double.parseDouble(b.ratedFrequencyInput.getValue()), 0.001);
        type(b.ratedFrequencyInput.getEtValue(), "60");
        // Going the other way with the poles kept: 60 × 120 / 4 = 1800 rpm.
        assertEquals(1800.0, Double.parseDouble(b.ratedSpeedInput.getValue()), 0.001);
        type(b.poleNumInput.getEtValue(), "6");
        // A new pole count recomputes the frequency from the speed now shown: 6 × 1800 / 120 = 90.
        assertEquals(90.0, Double.parseDouble(b.ratedFrequencyInput.getValue()), 0.001);
        // The switching frequency keeps at most 2 decimals and stays at most 999.
        type(b.switchFrequencyInput.getEtValue(), "8.125");
        // Extra decimals are cut off, not rounded: 8.125 becomes 8.12.
        assertEquals("8.12", b.switchFrequencyInput.getValue());
        type(b.switchFrequencyInput.getEtValue(), "1000");
        // Typing 1000 leaves 100 in the field.
        assertEquals("100", b.switchFrequencyInput.getValue());
    }

    @Test
    public void aCaseModelIsReadOnlyAndUsesNoAnalysis() {
        YtdMotorParameterModel model = motor("CASE-1");
        // A case model opens the form filled in and locked, as the disabled fields below show.
        YtdInputMotorParameterActivity form = openForm(2, model, true);
        MotorParameterBinding3 b = binding(form);
        assertFalse(b.poleNumInput.getEtValue().isEnabled());
        assertFalse(b.selectInput.inputEdit.isEnabled());
        assertEquals("CASE-1", b.selectInput.inputEdit.getText().toString());
        confirm(form);

        // The dialog appears without waiting and uses the message for a submit that uses no
        // analysis.
        assertEquals(app.getString(R.string.diagnose_no_deduct_benefit_hint), text(form.loadingDialog, R.id.tv_message));
        tap(form.loadingDialog.confirmButton);
        MotorParamHolder result = awaitEvent(MotorParamHolder.class);
        assertEquals(2, result.motorIndex);
        assertEquals("CASE-1", result.motorParam.getModelNumber());
        // The count stays at 3 because a case model uses no analysis.
        assertEquals(3.0, remainingAnalyses(), 0);
    }

    // ---- saved models: choose and manage ----

    @Test
    public void aSavedModelFillsTheForm() {
        // Saved straight to the server, so the picker finds them without going through the form.
        save(motor("YE3-160M"));
        save(motor("YE3-180L"));
        YtdInputMotorParameterActivity form = openForm(1, null, false);
        // The clear button on the model field opens the picker, and its Intent is then built here.
        tap(binding(form).selectInput.clearButton);
        YtdSelectMotorModelActivity select = start(YtdSelectMotorModelActivity.class, awaitStarted());
        await(() -> select.adapter.getItemCount() == 2);

        MotorModelBinding2 b = (MotorModelBinding2) select.binding;
        // The confirm button stays disabled until a row is picked.
        assertFalse(b.mConfirmButton.isEnabled());
        // Rows come newest first, so row 1 is YE3-160M, saved before YE3-180L.
        tap(row(b.mModelList, 1));
        // Moves the clock on one frame so the selection updates the confirm button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        assertTrue(b.mConfirmButton.isEnabled());
        tap(b.mConfirmButton);
        await(select::isFinishing);

        assertEquals("YE3-160M", binding(form).selectInput.inputEdit.getText().toString());
        assertEquals("4", binding(form).poleNumInput.getValue());
        // The form shows the fixture bearing as its brand and model joined with a hyphen.
        assertEquals("SKF-6205", binding(form).frontBearingInput.getValue());
    }

    @Test
    public void savedModelsAreDeletedOneOrAll() {
        save(motor("A-1"));
        save(motor("A-2"));
        save(motor("A-3"));
        YtdInputMotorParameterActivity form = openForm(1, null, false);
        tap(binding(form).selectInput.clearButton);
        YtdSelectMotorModelActivity select = start(YtdSelectMotorModelActivity.class, awaitStarted());
        await(() -> select.adapter.getItemCount() == 3);
        // The container opens the manager, whose list already holds all three models.
        tap(((MotorModelBinding2) select.binding).mContainer);
        YtdManagerMotorModelActivity manager = start(YtdManagerMotorModelActivity.class, awaitStarted());
        assertEquals(3, manager.adapter.getItemCount());

        // One: the clear icon of the first row (newest first: A-3).
        tap(row(((ManagerMotorBinding) manager.binding).modelRecyclerView, 0).findViewById(R.id.iv_clear));
        // The confirm dialog is the manager's loadingDialog; confirming deletes the row on the
        // server.
        tap(manager.loadingDialog.confirmButton);
        await(() -> savedModels().size() == 2);
        // With A-3 gone, the rest come newest first.
        assertEquals(List.of("A-2", "A-1"), savedModels());
        assertEquals(2, manager.adapter.getItemCount());

        // All: the title's clear-all.
        tap(((ManagerMotorBinding) manager.binding).titleView);
        assertEquals(app.getString(R.string.motor_parameter_delete_all_hint), text(manager.loadingDialog, R.id.tv_message));
        // The same dialog object is shown again, this time for clear-all.
        tapAgain(manager.loadingDialog.confirmButton);
        await(() -> savedModels().isEmpty());

        // Back hands the list that remains to the picker.
        manager.onBackPressed();
        // The manager posts the list that is left, which the picker uses for its own adapter.
        MotorListHolder holder = awaitEvent(MotorListHolder.class);
        assertTrue(holder.motorList.isEmpty());
        // One frame lets the picker apply the posted list before its count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        assertEquals(0, select.adapter.getItemCount());
    }

    // ---- products ----

    @Test
    public void productsAreListedAddedEditedAndDeleted() {
        save(motor("P-1"));
        save(motor("P-2"));
        YtdMotorModelActivity products = openProducts();
        MotorModelBinding3 b = (MotorModelBinding3) products.binding;
        // The list loads from the server, so the test waits for both rows.
        await(() -> products.adapter.getItemCount() == 2);

        // Add.
        tap(b.titleText);
        // The title opens the form for adding a product, which has its own title.
        YtdInputMotorParameterActivity add = start(YtdInputMotorParameterActivity.class, awaitStarted());
        assertEquals(app.getString(R.string.model_add_product), binding(add).titleView.getText().toString());
        fill(add, "P-3", "4", "1500", "", "1480", "3", "36", "8");
        confirm(add);
        await(add::isFinishing);
        assertEquals(app.getString(R.string.model_add_product_success), ShadowToast.getTextOfLatestToast());
        await(() -> products.adapter.getItemCount() == 3);
        // Adding a product uses no analysis; the count stays at 3.
        assertEquals(3.0, remainingAnalyses(), 0);

        // Edit: the edit button opens the form with the product, its model number locked.
        tap(row(b.recyclerView, 0).findViewById(R.id.iv_edit_item));
        YtdInputMotorParameterActivity edit = start(YtdInputMotorParameterActivity.class, awaitStarted());
        assertEquals(app.getString(R.string.model_edit_product), binding(edit).titleView.getText().toString());
        assertEquals("P-3", binding(edit).selectInput.inputEdit.getText().toString());
        assertFalse(binding(edit).selectInput.inputEdit.isEnabled());
        // Only the slot count changes, from 36 to 48, and the server copy must show it.
        binding(edit).numberInput4.input.setText("48");
        confirm(edit);
        await(edit::isFinishing);
        assertEquals("48", ((Map<?, ?>) member.call("design/queryMotorInfo", map("motorModel", "P-3")).get("paramData")).get("slotNum"));

        // Delete one, then all through the title's clear button.
        tap(row(b.recyclerView, 2).findViewById(R.id.iv_delete_item));
        tap(products.dialog6.confirmButton);
        await(() -> savedModels().size() == 2);
        assertFalse(savedModels().contains("P-1"));
        // Clear-all reuses dialog6 with the delete-all message.
        tap(products.titleOk);
        assertEquals(app.getString(R.string.motor_parameter_delete_all_hint), text(products.dialog6, R.id.tv_message));
        tapAgain(products.dialog6.confirmButton);
        await(() -> savedModels().isEmpty());
        // The clear button is hidden once the list is empty.
        assertEquals(View.GONE, products.titleOk.getVisibility());
    }

    @Test
    public void aProductIsDiagnosedAfterTheBenefitGate() {
        save(motor("D-1"));
        YtdMotorModelActivity products = openProducts();
        MotorModelBinding3 b = (MotorModelBinding3) products.binding;
        await(() -> products.adapter.getItemCount() == 1);

        // Tapping a row's main area shows the product's parameters in the dialog held in
        // deleteDialog.
        tap(row(b.recyclerView, 0).findViewById(R.id.rl_main));
        await(() -> products.deleteDialog != null && products.deleteDialog.isShowing());
        // One frame lets the dialog lay out, so the value width below is its measured width.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        assertEquals("D-1", ((app.databinding.MotorParameterBinding) products.deleteDialog.binding).mboundView2.getText().toString());
        // the value's width fits its text (a width of 0 hides it)
        assertTrue(((app.databinding.MotorParameterBinding) products.deleteDialog.binding).mboundView2.getLayoutParams().width > 0);
        assertEquals("SKF-6205", products.deleteDialog.binding.frontBearingText.getText().toString());
        // The idle button takes the user from the parameters to the benefit gate.
        tap(products.deleteDialog.binding.idleButton);
        await(() -> products.loadingDialog != null && products.loadingDialog.isShowing());
        tap(products.loadingDialog.confirmButton);

        Intent analyze = awaitStarted();
        assertEquals(ANALYZE, started(analyze));
        // The analysis screen gets the product as a JSON string extra; it is read back to check
        // the model number.
        YtdMotorParameterModel handed = (YtdMotorParameterModel) YTDJsonUtils.strToType(
                analyze.getStringExtra("parameterModel"), YtdMotorParameterModel.class);
        assertEquals("D-1", handed.getModelNumber());
        // Confirming the gate uses one analysis: 3 becomes 2.
        assertEquals(2.0, remainingAnalyses(), 0);
        // The analysis screen diagnoses with the product's parameters.
        YtdAnalyzeActivity analysis = start(YtdAnalyzeActivity.class, analyze);
        assertEquals("D-1", ((YtdAnalyzeViewModel) analysis.viewModel).motorParameter.getModelNumber());
        assertEquals("D-1", NoiseAnalyzer.InstanceHolder.INSTANCE.motorParameter.getModelNumber());
    }

    @Test
    public void productsAreFoundByNameWithHistoryAndDiagnosed() {
        save(motor("YE3-112M"));
        save(motor("YE2-90L"));
        save(motor("Y-200"));
        YtdMotorModelActivity products = openProducts();
        await(() -> products.adapter.getItemCount() == 3);
        tap(((MotorModelBinding3) products.binding).subtitleText);
        YtdSearchModelActivity search = start(YtdSearchModelActivity.class, awaitStarted());
        SearchBaseBinding b = (SearchBaseBinding) search.binding;

        // The search matches regardless of case: "ye3" finds only YE3-112M.
        b.searchInput.setText("ye3");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        assertEquals(1, search.modelAdapter.getItemCount());
        // History is stored as one preference string joined by "=&="; it is split back into
        // entries here.
        assertEquals(List.of("ye3"), YTDPrefUtil.getString("SEARCH_MODEL_HISTORY_KEY") == null ? null
                : List.of(YTDPrefUtil.getString("SEARCH_MODEL_HISTORY_KEY").split("=&=")));
        b.searchInput.setText("y");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        // "y" matches all three saved models.
        assertEquals(3, search.modelAdapter.getItemCount());

        // A history tag searches again.
        tap(row(b.savedVideoList, 1).findViewById(R.id.tv_history_name));
        assertEquals("ye3", b.searchInput.getText().toString());
        assertEquals(1, search.modelAdapter.getItemCount());

        // Diagnose the result: its parameters, then the gate, then the analysis.
        tap(row(b.historyList, 0).findViewById(R.id.rl_main));
        await(() -> search.tipDialog != null && search.tipDialog.isShowing());
        tap(search.tipDialog.binding.idleButton);
        await(() -> search.confirmDialog != null && search.confirmDialog.isShowing());
        tap(search.confirmDialog.confirmButton);
        Intent analyze = awaitStarted();
        assertEquals(ANALYZE, started(analyze));
        // Diagnosing from the search uses an analysis as well: 3 becomes 2.
        assertEquals(2.0, remainingAnalyses(), 0);
    }

    // ---- helpers ----

    private YtdInputMotorParameterActivity openForm(int paramDest, YtdMotorParameterModel model, boolean isCaseModel) {
        // The route extras are read by the form: paramDest comes back as the event's motorIndex,
        // and a null model opens an empty form.
        ARouter.getInstance().build("/user/diagnose/inputMotorParameter").withInt("paramDest", paramDest)
                .withObject("parameterModel", model).withBoolean("isCaseModel", isCaseModel).navigation(app);
        // ARouter only starts the Activity; this builds the screen from the Intent it started so
        // the test can reach its fields.
        return start(YtdInputMotorParameterActivity.class, awaitStarted());
    }

    private YtdMotorModelActivity openProducts() {
        ARouter.getInstance().build("/user/diagnose/motorModel").navigation(app);
        return start(YtdMotorModelActivity.class, awaitStarted());
    }

    /**
     * Every form screen in these tests uses this binding class, so the cast always holds here.
     */
    private static MotorParameterBinding3 binding(YtdInputMotorParameterActivity form) {
        return (MotorParameterBinding3) form.binding;
    }

    /** Fills the form the way a user types it; empty values clear the field. */
    private static void fill(YtdInputMotorParameterActivity form, String model, String poles, String speed, String power,
                             String runSpeed, String phases, String slots, String switchF) {
        MotorParameterBinding3 b = binding(form);
        b.selectInput.inputEdit.setText(model);
        // The three linked fields are emptied first so values filled in earlier cannot feed back
        // into the new entries.
        b.poleNumInput.setValue("");
        b.ratedSpeedInput.setValue("");
        b.ratedFrequencyInput.setValue("");
        type(b.poleNumInput.getEtValue(), poles);
        type(b.ratedSpeedInput.getEtValue(), speed);
        b.numberInput1.input.setText(power);
        b.numberInput2.input.setText(runSpeed);
        b.numberInput3.input.setText(phases);
        b.numberInput4.input.setText(slots);
        // The switching frequency also goes through type(), so it gets the same trimming shown in
        // speedAndFrequencyFillEachOtherFromThePoles.
        type(b.switchFrequencyInput.getEtValue(), switchF);
        // One frame lets the listeners' posted updates finish before the test submits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    /** Types into a field that has the focus, as its edit listeners only answer the user. */
    private static void type(EditText field, String text) {
        // Focus comes first because the field's listeners only act on edits made with focus.
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    private static void confirm(YtdInputMotorParameterActivity form) {
        // The action layout is the submit area; every check and the gate begin here.
        tap(binding(form).actionLayout);
    }

    private static String text(GreyConfirmDialog dialog, int id) {
        // The dialog is only looked up by view id, so any GreyConfirmDialog with a TextView of
        // that id works.
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }

    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the Activity through create, start and resume, so its views and listeners
        // are ready when it returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so tearDown destroys it and its EventBus subscription ends with the test.
        started.add(controller);
        return controller.get();
    }

    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private <T extends BaseEvent> T awaitEvent(Class<T> type) {
        // A one-element array holds the match because the lambda cannot assign a local variable.
        Object[] found = new Object[1];
        await(() -> {
            // Returns the first event of the type in posting order, even if later events of that
            // type were posted.
            for (BaseEvent e : posted) {
                if (type.isInstance(e)) {
                    found[0] = e;
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    private double remainingAnalyses() {
        // Asks the server for this member's noice_analyzer benefit detail.
        Map<String, Object> check = member.call("member/checkUserBenefitDetail",
                map("benefitList", List.of(map("benefitCode", "noice_analyzer"))));
        // The cast requires the server to send remainNum as a Double, which is why the asserts
        // compare doubles.
        return (Double) ((Map<?, ?>) ((Map<?, ?>) check.get("checkResult")).get("noice_analyzer")).get("remainNum");
    }

    @SuppressWarnings("unchecked")
    private List<String> savedModels() {
        List<String> names = new ArrayList<>();
        // Rows keep the server's order, which the tests expect to be newest first.
        for (Object row : (List<Object>) member.call("design/queryMotorModelInfoList", map()).get("motorModelInfoList")) {
            names.add((String) ((Map<?, ?>) row).get("motorModel"));
        }
        return names;
    }

    private void save(YtdMotorParameterModel model) {
        // The whole model goes in as paramData, the same shape the form's submit stores and
        // queryMotorInfo returns.
        member.call("design/saveMotorInfo", map("motorModel", model.getModelNumber(),
                "paramData", com.tellabex.tools.YTDMapUtils.objectToMap(model)));
    }

    private static YtdMotorParameterModel motor(String modelNumber) {
        // A motor that passes every form check: 4 × 1500 / 120 = 50 Hz matches the rated
        // frequency, 36 slots is a multiple of 3 phases, and the run speed is a whole number.
        YtdMotorParameterModel m = new YtdMotorParameterModel();
        m.setMotorName("1");
        m.setWindingType("1");
        m.setModelNumber(modelNumber);
        m.setPoleNum("4");
        m.setRatedSpeed("1500");
        m.setRatedFrequency("50");
        m.setRunSpeed("1480");
        m.setPhaseNum("3");
        m.setSlotNum("36");
        m.setSwitchFrequency("8");
        com.tellabex.emdoctor.model.parameter.YtdBearingParameterModel bearing =
                new com.tellabex.emdoctor.model.parameter.YtdBearingParameterModel();
        bearing.setBrand("SKF");
        bearing.setModel("6205");
        bearing.setBearingDi(25);
        bearing.setBearingDo(52);
        bearing.setBallDia(7.938f);
        bearing.setBallNum(9);
        // The front bearing is set, so screens that show it display SKF-6205.
        m.setFrontBearing(bearing);
        m.setFrontContactAngle("10");
        return m;
    }
}
