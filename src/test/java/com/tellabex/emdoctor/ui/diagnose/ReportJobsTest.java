/*
 * Drives the report screens under Robolectric against a backend started per test. analysis() fills
 * the shared NoiseStore with 20 synthetic spectrum rows, and the export screen is then opened by
 * an ARouter route that carries a cursor time. Clicking the title writes the PDF in the
 * background, and awaitReport catches the viewer intent that follows. The other tests build a
 * small two-page PDF and open the zoom viewer on it to check paging, scrolling, double-tap zoom,
 * saving to a document or a folder, sharing, rotation and deletion on leave. setUp marks an
 * account as logged in, and tearDown logs out and empties NoiseStore, because these singletons
 * would otherwise carry one test's state into the next.
 */
package com.tellabex.emdoctor.ui.diagnose;

import com.tellabex.audioanalyzer.WaterfallDiagramView;
import static com.tellabex.emdoctor.Backend.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.databinding.DialogBinding;
import app.databinding.PdfViewBinding;
import app.databinding.SpectrogramWaterfallBinding;
import app.diagnose.NoiseAnalyzer;
import app.diagnose.NoiseStore;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.tellabex.audioanalyzer.AnalyzerParameters;
import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.audioanalyzer.SamplingManager;
import com.tellabex.audioanalyzer.SpectrumCompressStore;
import com.tellabex.customui.YTDPdfView;
import com.tellabex.emdoctor.Backend;
import com.tellabex.emdoctor.YtdApplication;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.tools.Calculator.YTDArithHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The report jobs: export the PDF at the analysis cursor, read it (pages, scroll, zoom), save it
 * and share it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = YtdApplication.class)
public class ReportJobsTest {

    /**
     * A new server is started for each test and stopped in tearDown.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        YTDAccountModel account = new YTDAccountModel();
        account.setUserNo("1001");
        // The account is marked as logged in before any screen is opened.
        YTDAccountManager.getInstance().setLoginWithAccountData(account);
        YTDAccountManager.getInstance().setUserStatus();
    }

    @After
    public void tearDown() {
        server.stop();
        YTDAccountManager.getInstance().logout();
        // NoiseStore is a process-wide instance. Nulling both fields keeps one test's analysis
        // from reaching the next test.
        NoiseStore.InstanceHolder.INSTANCE.store = null;
        NoiseStore.InstanceHolder.INSTANCE.noiseGroups = null;
    }

    @Test
    public void exportWritesTheReportOfTheCursorRowAndOpensIt() throws Exception {
        List<List<YtdNoisePointModel>> groups = analysis();
        File folder = new File(app.getCacheDir(), "pdf_document");
        folder.mkdirs();
        // A leftover report in the export folder. The export is expected to remove it, which is
        // asserted after the viewer opens.
        File stale = new File(folder, "old-Analysis Report.pdf");
        // One byte is enough, because only whether the file exists is checked.
        Files.write(stale.toPath(), new byte[] {1});

        // cursorTime 0.0 means zero seconds back from the newest row, so the screen should pick
        // the last group.
        YtdExportReportActivity activity = open("/user/diagnose/exportReport", "cursorTime", 0.0, YtdExportReportActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The cursor (newest row, 0 s old) gave the screen that row's noise points.
        List<YtdNoisePointModel> atCursor = groups.get(groups.size() - 1);
        assertEquals(atCursor, ((com.tellabex.emdoctor.viewmodel.diagnose.YtdExportReportViewModel) activity.viewModel).noisePoints);

        ((SpectrogramWaterfallBinding) activity.binding).titleText.performClick();
        // The click starts the background write. awaitReport returns the intent the finished task
        // starts.
        Intent zoom = awaitReport(activity);
        assertEquals(YtdPdfZoomActivity.class.getName(), zoom.getComponent().getClassName());
        File pdf = new File(zoom.getStringExtra("link"));
        assertEquals(folder, pdf.getParentFile());
        // The first 11 characters are the model number YE3-132M-4 (10 characters) plus the hyphen
        // after it.
        assertEquals("YE3-132M-4-", pdf.getName().substring(0, 11));
        assertFalse(stale.exists());

        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        // 595 points is the A4 page width, checked with a tolerance of 1 point.
        assertEquals(595f, reader.getPageSize(1).getWidth(), 1f);
        StringBuilder text = new StringBuilder();
        PdfTextExtractor extractor = new PdfTextExtractor(reader);
        // PdfReader numbers pages from 1, so the loop runs from 1 to getNumberOfPages inclusive.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(extractor.getTextFromPage(page)).append('\n');
        }
        reader.close();
        String all = text.toString();
        assertTrue(all, all.contains("[YE3-132M-4]"));
        // These are the values analysis() set on the motor: run speed 1470, rated power 7.5 shown
        // with two decimals as 7.50, and 36 slots.
        assertTrue(all, all.contains("1470 rpm"));
        assertTrue(all, all.contains("7.50 kW"));
        assertTrue(all, all.contains("36"));
        // The noise points of the cursor row, in rising frequency.
        List<Double> frequencies = new ArrayList<>();
        for (YtdNoisePointModel point : atCursor) {
            frequencies.add(point.getPoint().getX());
        }
        // A null comparator sorts in natural order, which gives rising frequency.
        frequencies.sort(null);
        // The search starts at the noise-analysis heading, so motor values earlier in the text
        // cannot be matched as frequencies.
        int from = all.indexOf(app.getString(com.tellabex.emdoctor.R.string.pdf_noise_analysis));
        assertTrue(from > 0);
        for (double frequency : frequencies) {
            // Each frequency is rounded half up to two decimals before it is searched for.
            String shown = YTDArithHelper.roundToString(String.valueOf(frequency), 2, RoundingMode.HALF_UP);
            int at = all.indexOf(shown, from);
            assertTrue(shown + " in " + all, at > 0);
            // Advancing from to each hit also checks the order: every frequency must appear after
            // the one before it.
            from = at;
        }
    }

    @Test
    public void movingTheCursorToARowWithoutPeaksShowsThatRow() {
        List<List<YtdNoisePointModel>> groups = analysis();
        YtdExportReportActivity activity = open("/user/diagnose/exportReport", "cursorTime", 0.0, YtdExportReportActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        SpectrogramWaterfallBinding b = (SpectrogramWaterfallBinding) activity.binding;
        // Before the touch, the newest row is shown, and it has peaks.
        assertFalse(b.spectrogramView.getMaxPoints().isEmpty());
        // The row one step older than the newest has no peaks.
        float rowHeight = (float) b.waterfallView.getHeight() / SamplingManager.getInstance().getAnalyzerParam().nTimePoints;
        touch(b.waterfallView, 1000, 1000, MotionEvent.ACTION_DOWN, 1.5f * rowHeight);
        assertEquals(groups.get(18), ((com.tellabex.emdoctor.viewmodel.diagnose.YtdExportReportViewModel) activity.viewModel).noisePoints);
        // Row 18 has no raised bins, so no peak markers are drawn.
        assertTrue(b.spectrogramView.getMaxPoints().isEmpty());
    }

    @Test
    public void zoomScreenShowsThePagesScrollsAndZooms() throws Exception {
        File pdf = twoPagePdf();
        ActivityController<YtdPdfZoomActivity> controller = controller("/schemeResult/detail/output/pdfZoom", pdf);
        YTDPdfView view = ((PdfViewBinding) controller.get().binding).pdfView;
        // Both pages of the file built by twoPagePdf are loaded.
        assertEquals(2, view.getPageCount());

        // All four events share the down time t, so they form one drag. It goes upward from y 300
        // to y 100 over 60 ms, and the content should scroll down by a positive amount.
        long t = 1000;
        touch(view, t, t, MotionEvent.ACTION_DOWN, 300);
        touch(view, t, t + 20, MotionEvent.ACTION_MOVE, 250);
        touch(view, t, t + 40, MotionEvent.ACTION_MOVE, 100);
        touch(view, t, t + 60, MotionEvent.ACTION_UP, 100);
        assertTrue(view.getScrollY() > 0);

        // This is a later, separate gesture: two short taps 150 ms apart at the same point make a
        // double tap, which should set the zoom to 2.
        t = 5000;
        touch(view, t, t, MotionEvent.ACTION_DOWN, 200);
        touch(view, t, t + 50, MotionEvent.ACTION_UP, 200);
        touch(view, t + 150, t + 150, MotionEvent.ACTION_DOWN, 200);
        touch(view, t + 150, t + 200, MotionEvent.ACTION_UP, 200);
        assertEquals(2f, view.getZoom(), 0.01f);

        // Leaving the screen deletes the cached report.
        controller.pause().stop().destroy();
        assertFalse(pdf.exists());
    }

    @Test
    public void saveAsksForStorageThenWritesIntoTheCreatedDocument() throws Exception {
        File pdf = twoPagePdf();
        YtdPdfZoomActivity activity = controller("/schemeResult/detail/output/pdfZoom", pdf).get();
        // askToSave grants the storage permission first, so the picker appears without a
        // permission prompt.
        Intent create = askToSave(activity);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals(pdf.getName(), create.getStringExtra(Intent.EXTRA_TITLE));
        // The options dialog is expected to be closed once the picker has been asked for.
        assertFalse(activity.dialog3.isShowing());

        // The document the user created in the system picker.
        Uri document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Fsaved.pdf");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The shadow resolver hands this in-memory stream to whoever opens the URI for writing, so
        // the saved bytes can be compared with the file.
        shadowOf(app.getContentResolver()).registerOutputStream(document, written);
        // The answer carries the created document's URI in its data field, which is the shape an
        // ACTION_CREATE_DOCUMENT result has.
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, new Intent().setData(document));
        // The saved bytes must match the file exactly, which shows the PDF is written unchanged.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(pdf.toPath()), written.toByteArray()));
    }

    @Test
    public void aRotationKeepsTheReportAndAFolderSaveTellsOnlyOfACopyMade() throws Exception {
        File pdf = twoPagePdf();
        ActivityController<YtdPdfZoomActivity> controller = controller("/schemeResult/detail/output/pdfZoom", pdf);
        android.content.res.Configuration landscape = new android.content.res.Configuration(app.getResources().getConfiguration());
        landscape.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange recreates the activity. The rotation must not delete the cached PDF
        // the way leaving the screen does.
        controller.configurationChange(landscape);
        assertTrue(pdf.exists());
        YtdPdfZoomActivity activity = controller.get();
        // controller.get() now returns the recreated activity, and it has to have loaded both
        // pages again.
        assertEquals(2, ((PdfViewBinding) activity.binding).pdfView.getPageCount());

        Intent picker = askToSave(activity);
        // The bundled file picker answers with a folder path.
        File folder = new File(app.getCacheDir(), "saved");
        // The folder picker's answer carries the folder under the extra key path.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", folder.getPath()));
        File copy = new File(folder, pdf.getName());
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(copy.toPath())));
        String success = app.getString(com.tellabex.emdoctor.R.string.export_save_to_local_success);
        // The toast gives the success text, a colon and the absolute path of the copy.
        assertEquals(success + ":" + copy.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // A plain file where the folder should be: nothing is copied, and no success is told.
        ShadowToast.reset();
        // The copy's own path names a file, not a folder, which is the failing case.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", copy.getPath()));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersThePdfThroughTheFileProvider() throws Exception {
        File pdf = twoPagePdf();
        YtdPdfZoomActivity activity = controller("/schemeResult/detail/output/pdfZoom", pdf).get();
        // The right title icon opens the options dialog. Idling lets the dialog show before its
        // share row is clicked.
        activity.titleRightIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogBinding) activity.dialog3.binding).containerLayout.performClick();

        // Sharing goes through a chooser that wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's FileProvider authority, and its path still
        // ends with the pdf_document folder and the file name.
        assertEquals("com.tellabex.emdoctor.YTDFileProvider", stream.getAuthority());
        assertTrue(stream.getPath(), stream.getPath().endsWith("/pdf_document/" + pdf.getName()));
    }

    @Test
    public void withoutACursorTheExportOpensTheViewerWithNoReportAndBackClearsTheAnalysis() throws Exception {
        analysis();
        // The analysis screen's waterfall, on the store it shares with the report, has its cursor on the newest row.
        WaterfallDiagramView analysisWaterfall = new WaterfallDiagramView(app);
        analysisWaterfall.setSpectrumStore(NoiseStore.InstanceHolder.INSTANCE.store);
        analysisWaterfall.setupPlot(SamplingManager.getInstance().getAnalyzerParam());
        analysisWaterfall.setCursorTime(0);
        // A cursorTime of -1.0 means no cursor: no row is picked, so noisePoints stays null.
        YtdExportReportActivity activity = open("/user/diagnose/exportReport", "cursorTime", -1.0, YtdExportReportActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((com.tellabex.emdoctor.viewmodel.diagnose.YtdExportReportViewModel) activity.viewModel).noisePoints);
        assertEquals(0, analysisWaterfall.getCursorTime(), 0);

        ((SpectrogramWaterfallBinding) activity.binding).titleText.performClick();
        Intent zoom = awaitReport(activity);
        assertEquals(YtdPdfZoomActivity.class.getName(), zoom.getComponent().getClassName());
        // With no row there is no report file, so the viewer is opened without a link.
        assertNull(zoom.getStringExtra("link"));

        ((SpectrogramWaterfallBinding) activity.binding).tvTitleExposure.performClick();
        // The back control finishes the screen and clears both store fields, the same reset that
        // tearDown does.
        assertTrue(activity.isFinishing());
        assertNull(NoiseStore.InstanceHolder.INSTANCE.store);
        assertNull(NoiseStore.InstanceHolder.INSTANCE.noiseGroups);
    }

    /**
     * What the analysis screens hand over: the motor set on the analyzer, 20 spectrum rows, all
     * but one with three peaks, in the shared store, and each row's noise points found by the analyzer.
     */
    private static List<List<YtdNoisePointModel>> analysis() {
        YtdMotorParameterModel motor = new YtdMotorParameterModel();
        motor.setMotorName("PMSM");
        motor.setModelNumber("YE3-132M-4");
        motor.setPoleNum("4");
        motor.setRatedSpeed("1500");
        motor.setRatedFrequency("50");
        motor.setRatedPower("7.5");
        motor.setRunSpeed("1470");
        motor.setPhaseNum("3");
        motor.setSlotNum("36");
        motor.setWindingType("whole");
        motor.setSwitchFrequency("8");
        // Default parameters, set on SamplingManager so the screens read the same sizes that this
        // data is built with.
        AnalyzerParameters params = new AnalyzerParameters();
        SamplingManager.getInstance().setAnalyzerParam(params);
        NoiseAnalyzer analyzer = NoiseAnalyzer.InstanceHolder.INSTANCE;
        // Caps at 5 the number of points buildTopPoints returns for a row.
        analyzer.maxPoints = 5;
        analyzer.setMotorParameters(motor, params.hzFrequency);
        SpectrumCompressStore store = new SpectrumCompressStore();
        // The store is sized to the analyzer's frequency-point and time-point counts.
        store.init(params.nFreqPoints, params.nTimePoints);
        List<List<YtdNoisePointModel>> groups = new ArrayList<>();
        for (int row = 0; row < 20; row++) {
            // One more entry than nFreqPoints.
            double[] db = new double[params.nFreqPoints + 1];
            for (int i = 0; i < db.length; i++) {
                // A floor that repeats every 7 bins from -90 to -84 dB. For example, bin 46 would
                // be -90 + 46 % 7 = -86 before it is raised to -20.
                db[i] = -90 + (i % 7);
            }
            // Row 18 (one step older than the newest) has no peaks.
            List<YtdNoisePointModel> points = new ArrayList<>();
            if (row != 18) {
                db[46] = -20;
                // Bin 93 cycles with the row (-30, -31, -32 for rows 0, 1, 2, then again), so
                // neighbouring rows differ.
                db[93] = -30 - row % 3;
                db[140] = -25;
                // The expected points are whatever the analyzer itself finds, not fixed values.
                points = analyzer.buildTopPoints(db, params.hzFrequency);
            }
            List<PointValue> values = new ArrayList<>();
            for (YtdNoisePointModel point : points) {
                values.add(point.getPoint());
            }
            // Rows go in from 0 to 19, so row 19 is the newest and row 18 the one just before it.
            store.fill(db, values, 0);
            groups.add(points);
        }
        // Both fields are set the way the analysis screens hand them over; tearDown nulls them
        // again.
        NoiseStore.InstanceHolder.INSTANCE.store = store;
        NoiseStore.InstanceHolder.INSTANCE.noiseGroups = groups;
        return groups;
    }

    /**
     * Writes a two-page PDF into the same pdf_document cache folder the export uses, with a name
     * shaped like an exported report.
     */
    private File twoPagePdf() throws Exception {
        File folder = new File(app.getCacheDir(), "pdf_document");
        folder.mkdirs();
        File pdf = new File(folder, "YE3-132M-4-test-Analysis Report.pdf");
        Document document = new Document();
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            // The writer has to be attached before open() so that the document's content goes to
            // out.
            PdfWriter.getInstance(document, out);
            document.open();
            document.add(new Paragraph("page one"));
            document.newPage();
            document.add(new Paragraph("page two"));
            // close() is called inside the try block, so the PDF is finished before the stream
            // closes.
            document.close();
        }
        return pdf;
    }

    private <T extends Activity> T open(String path, String key, double value, Class<T> type) {
        // The route carries one double extra. The backend's awaitStarted then supplies the intent
        // this caused, and setup() runs the activity through create, start and resume.
        ARouter.getInstance().build(path).withDouble(key, value).navigation(app);
        return Robolectric.buildActivity(type, awaitStarted()).setup().get();
    }

    private ActivityController<YtdPdfZoomActivity> controller(String path, File pdf) {
        // Like open, but the controller is returned so a test can pause, destroy or rotate the
        // screen. The file's path goes in as link.
        ARouter.getInstance().build(path).withString("link", pdf.getAbsolutePath()).navigation(app);
        return Robolectric.buildActivity(YtdPdfZoomActivity.class, awaitStarted()).setup();
    }

    /**
     * The report is written in the background while the (endlessly spinning) loading dialog
     * shows; the task dismisses it and opens the viewer when it ends.
     */
    private Intent awaitReport(YtdExportReportActivity activity) throws InterruptedException {
        // One 30 s budget covers both phases of the wait.
        long end = System.currentTimeMillis() + 30000;
        // loading turns null when the task dismisses the dialog. Sleeping here works because the
        // report is written on another thread.
        while (activity.loading != null) {
            assertTrue("report task still running", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // The spinner's frames keep the main looper busy, so run its tasks one at a time until
        // the navigation the task posted has run.
        for (int i = 0; i < 200000; i++) {
            // The check runs before each task, so the intent is returned as soon as the posted
            // navigation has run.
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            assertTrue("no screen opened", System.currentTimeMillis() < end);
            // Running a single task at a time lets the loop check the clock between tasks.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Reached only after 200000 tasks have run without any started intent.
        throw new AssertionError("no screen opened");
    }

    /** Save, with storage granted: the picker the screen then asks for a place. */
    private Intent askToSave(YtdPdfZoomActivity activity) {
        // The permission is granted before the click so the screen goes straight to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.titleRightIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogBinding) activity.dialog3.binding).mboundView3.performClick();
        // Idling after the click lets the picker request be sent.
        shadowOf(Looper.getMainLooper()).idle();
        return startedForResult(activity);
    }

    /** The next activity this screen started for a result (the route's own start is skipped). */
    private static Intent startedForResult(Activity activity) {
        // Drains the queue: entries before a match are dropped, and null is returned when nothing
        // matches.
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            // An intent with no component, such as ACTION_CREATE_DOCUMENT, or one aimed at another
            // class counts as a match. One aimed at this same activity class is the route's own
            // start and is skipped.
            if (next.intent.getComponent() == null || !next.intent.getComponent().getClassName().equals(activity.getClass().getName())) {
                return next.intent;
            }
        }
        return null;
    }

    private static void touch(View view, long downTime, long eventTime, int action, float y) {
        // x is fixed at 180, the middle of the 360dp-wide screen at mdpi, and metaState is 0.
        // eventTime minus downTime is how long the gesture has lasted.
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, 180, y, 0);
        view.dispatchTouchEvent(event);
        // The event came from obtain's pool, so it is returned to the pool after dispatch.
        event.recycle();
    }
}
