/*
 * Builds the analysis report as a PDF and then navigates to the PDF zoom route with the file path.
 * call captures the spectrum and waterfall views as bitmaps. It reads the motor parameters and
 * electromagnetic-force data from the shared NoiseAnalyzer, and the noise points from the view
 * model. It then empties or creates a cache folder and writes, in order, the title, parameter
 * table, force-order table, both images, the sorted noise table and a creation date, using
 * PdfReportBuilder helpers and a per-page footer handler. Any exception while writing is logged,
 * and navigation still happens with a null path.
 */
package app.motor.ui;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.itextpdf.io.font.PdfEncodings;
import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.Style;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Text;
import com.itextpdf.layout.property.TextAlignment;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;
import com.tellabex.emdoctor.model.noise.emf.YtdEmfNoiseModel;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.ui.diagnose.YtdExportReportActivity;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdExportReportViewModel;
import com.tellabex.tools.Calculator.YTDArithHelper;
import com.tellabex.tools.YTDBitmapUtils;
import com.tellabex.tools.YTDDateUtils;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDParseUtil;
import com.tellabex.tools.log.YTDLog;

import java.io.File;
import java.io.InputStream;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import app.databinding.SpectrogramWaterfallBinding;
import app.diagnose.NoiseAnalyzer;
import app.router.RouteRequest;
import app.shell.FileHelper;
import app.shell.PdfFooterHandler;
import app.shell.PdfReportBuilder;
import app.shell.ValueExtractor;

/**
 * 导出pdf报告
 */
public final class PdfReportTask implements Callable {
    //<editor-fold desc="fields" defaultState="collapsed">
    public final YtdExportReportActivity activity;
    //</editor-fold>

    public PdfReportTask(YtdExportReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        final YtdExportReportActivity activity = this.activity;
        final int expand = YtdExportReportActivity.DEFAULT_INDEX;
        String path = null;
        // 截取频谱图和瀑布图
        Bitmap spectrogram = YTDBitmapUtils.getBitmapFromView(((SpectrogramWaterfallBinding) activity.binding).spectrogramView);
        Bitmap waterfalls = YTDBitmapUtils.getBitmapFromView(((SpectrogramWaterfallBinding) activity.binding).container);
        // 加载数据
        final NoiseAnalyzer analyzer = NoiseAnalyzer.InstanceHolder.INSTANCE;
        final YtdMotorParameterModel parameterModel = analyzer.motorParameter;
        final List noisePoints;
        // This is the view model's own list; it is sorted in place further down, so the caller's
        // noise points end up reordered.
        noisePoints = ((YtdExportReportViewModel) activity.viewModel).noisePoints;
        final List<YtdEmfNoiseModel> emfNoiseModels = analyzer.emfSource.analysisDatas();
        // 创建PDF相关资源
        // 准备目录
        final File cacheDir = new File(activity.getCacheDir(), "pdf_document");
        // Files left from earlier exports are deleted so the folder holds only the new report; a
        // null listing, which File.list returns on an I/O error, is skipped.
        if (cacheDir.exists()) {
            final String[] children = cacheDir.list();
            if (children != null) {
                for (final String child : children) {
                    FileHelper.deleteRecursively(new File(cacheDir, child));
                }
            }
        } else {
            cacheDir.mkdirs();
        }
        String postfix;
        if(YTDLanguageManager.getInstance().isChinese())
            postfix = "-听诊报告.pdf";
        else
            postfix = "-Analysis Report.pdf";
        // The name joins the model number, the current date and a suffix chosen by UI language,
        // for example M100-<date>-Analysis Report.pdf in English.
        final File exportFile = new File(cacheDir, parameterModel.getModelNumber() + "-" + YTDDateUtils.getCurrentTimeYMD() + postfix);
        try {
            // 样式
            final Style title = new Style();
            title.setFontSize(26);
            title.setBold();
            title.setFontColor(new DeviceRgb(0, 0, 0));
            final Style subtitle1 = new Style();
            subtitle1.setFontSize(22);
            subtitle1.setBold();
            subtitle1.setFontColor(new DeviceRgb(0, 0, 0));
            final Style subtitle2 = PdfReportBuilder.createBodyTextStyle();
            // 开始生成PDF
            final PdfWriter writer = new PdfWriter(exportFile);
            final PdfDocument doc = new PdfDocument(writer);
            doc.setDefaultPageSize(PageSize.A4);
            // Zero margins leave the A4 page size unchanged; the visible margins come from
            // setMargins below, with 50 points top and bottom and 16 points left and right.
            doc.getDefaultPageSize().applyMargins(0, 0, 0, 0, true);
            final Document document = new Document(doc);
            document.setMargins(50, 16, 50, 16);
            document.setFontSize(11);
            document.setCharacterSpacing(0.1f);
            // 加载字体资源
            byte[] bytes = null;
            final AssetManager am = activity.getAssets();
            try {
                // The font is read from app assets and embedded with Identity-H encoding for the
                // report's text. If opening or reading throws, the error is only logged, and bytes
                // may still be null when it reaches createFont.
                InputStream is = am.open("font/FangZhengShuSongJianTi.ttf");
                bytes = new byte[is.available()];
                is.read(bytes);
            } catch (Exception e) {
                YTDLog.log(e);
            }
            final PdfFont spFont = PdfFontFactory.createFont(bytes, PdfEncodings.IDENTITY_H, true);
            // Registered before any content is added, so the footer handler sees the start of
            // every page, including the first.
            doc.addEventHandler(PdfDocumentEvent.START_PAGE, new PdfFooterHandler(activity.getString(R.string.ytd_app_name), spFont));
            document.setFont(spFont);
            // 添加标题
            document.add(new Paragraph()
                    .setTextAlignment(TextAlignment.CENTER)
                    .add(new Text("[" + parameterModel.getModelNumber() + "]" + activity.getString(R.string.pdf_title))
                            .addStyle(title)));
            PdfReportBuilder.addSeparators(document);
            // 添加电机参数模块
            PdfReportBuilder.addMotorParameterTable(activity, document, parameterModel);
            PdfReportBuilder.addSeparators(document);
            // 添加电磁力阶次部分
            document.add(PdfReportBuilder.createIndentedParagraph().add(new Text(activity.getString(R.string.pdf_electromagnetic_force_analysis)).addStyle(subtitle1)));
            float rpm = YTDParseUtil.parseFloat(parameterModel.getRunSpeed());
            float pair = YTDParseUtil.parseFloat(parameterModel.getPoleNum());
            // With run speed 1500 and pole number 4, 1500*4/2/60 gives 50.00 as the running
            // frequency, and (50/4)*2 gives 25.00 as the rotational frequency, which always equals
            // rpm/60. A pole number of 0 makes the rotational value 0/0, which is NaN.
            float frequency = rpm * pair / 2 / 60;// 运行频率=转速*极数/2/60
            String result = String.valueOf(frequency);
            result = YTDArithHelper.roundToString(result, 2, RoundingMode.HALF_UP);
            String rotationResult = String.valueOf((frequency / pair) * 2);
            rotationResult = YTDArithHelper.roundToString(rotationResult, 2, RoundingMode.HALF_UP);
            document.add(PdfReportBuilder.createIndentedParagraph().add(new Text(activity.getString(R.string.pdf_operating_frequency, result)).addStyle(subtitle2)));
            document.add(PdfReportBuilder.createIndentedParagraph().add(new Text(activity.getString(R.string.pdf_rotational_frequency, rotationResult)).addStyle(subtitle2)));
            // The first row holds the column headers; addTable receives the headers and the data
            // rows in one list.
            List<List<String>> lst = new ArrayList<>();
            List<String> title1 = new ArrayList<>();
            title1.add(activity.getString(R.string.pdf_number));
            title1.add(activity.getString(R.string.pdf_spatial_order));
            title1.add(activity.getString(R.string.pdf_frequency));
            title1.add(activity.getString(R.string.pdf_rotational_order));
            lst.add(title1);
            // One row per force item, numbered from 1. The rotational order is cast to int, so 3.9
            // is shown as 3.
            for (int i = 0; i < emfNoiseModels.size(); i++) {
                YtdEmfNoiseModel emfNoiseModel = emfNoiseModels.get(i);
                List<String> adapter = new ArrayList<>();
                adapter.add(String.valueOf(i + 1));
                adapter.add(emfNoiseModel.getSpatialOrder());
                String frequencyResult = String.valueOf(emfNoiseModel.getFrequency());
                frequencyResult = YTDArithHelper.roundToString(frequencyResult, 2, RoundingMode.HALF_UP);
                adapter.add(frequencyResult);
                adapter.add(String.valueOf((int) emfNoiseModel.getFrequencyConversionOrder()));
                lst.add(adapter);
            }
            PdfReportBuilder.addTable(document, lst);
            PdfReportBuilder.addSeparators(document);
            // 添加噪声瀑布图
            Paragraph keeper = new Paragraph();
            keeper.setKeepTogether(true);
            keeper.add(PdfReportBuilder.createIndentedParagraph().add(new Text(activity.getString(R.string.pdf_noise_waterfall_diagram)).addStyle(subtitle1)));
            keeper.add(new Text("\n"));
            keeper.add(PdfReportBuilder.createIndentedParagraph().add(new Text(activity.getString(R.string.pdf_constant_speed_waterfall)).addStyle(subtitle2)));
            PdfReportBuilder.addBitmapImage(keeper, waterfalls);
            document.add(keeper);
            // 添加恒速频谱图
            Paragraph keeper2 = new Paragraph();
            keeper2.setKeepTogether(true);
            keeper2.add(PdfReportBuilder.createIndentedParagraph().add(new Text(activity.getString(R.string.pdf_constant_speed_spectrum)).addStyle(subtitle2)));
            PdfReportBuilder.addBitmapImage(keeper2, spectrogram);
            document.add(keeper2);
            // 添加噪声分析模块
            PdfReportBuilder.addSeparators(document);
            document.add(PdfReportBuilder.createIndentedParagraph().add(new Text(activity.getString(R.string.pdf_noise_analysis)).addStyle(subtitle1)));
            // 对数据进行排序
            Collections.sort(noisePoints, Comparator.comparing(new ValueExtractor(0)));
            List<List<String>> dataLst = new ArrayList<>();
            List<String> dataTitle = new ArrayList<>();
            dataTitle.add(activity.getString(R.string.pdf_rotational_order));
            dataTitle.add(activity.getString(R.string.pdf_frequency));
            dataTitle.add(activity.getString(R.string.pdf_type_of_noise));
            dataTitle.add(activity.getString(R.string.pdf_spatial_order));
            dataTitle.add(activity.getString(R.string.pdf_source_of_order));
            dataLst.add(dataTitle);
            for (int i = 0; i < noisePoints.size(); i++) {
                YtdNoisePointModel noisePointModel = (YtdNoisePointModel) noisePoints.get(i);
                List<String> adapter = new ArrayList<>();
                // Each column starts as "--" and is filled only by the matching noise kind. The
                // checks run fsw, electromagnetic, bearing, then eccentricity, so the first
                // non-null model wins and the later ones are ignored.
                String orderValue = "--";
                String typeOfNoise = "--";
                String spatialOrder = "--";
                String orderSource = "--";
                if (noisePointModel.getFswNoiseModel() != null) {
                    typeOfNoise = noisePointModel.getFswNoiseModel().getNoiseName();
                } else if (noisePointModel.getEmfNoiseModel() != null) {
                    // 电磁噪声需要转频率作为阶次
                    orderValue = String.valueOf((int) noisePointModel.getEmfNoiseModel().getFrequencyConversionOrder());
                    typeOfNoise = noisePointModel.getEmfNoiseModel().getNoiseName();
                    spatialOrder = noisePointModel.getEmfNoiseModel().getSpatialOrder();
                    orderSource = noisePointModel.getEmfNoiseModel().getOrderSource();
                } else if (noisePointModel.getBearingNoiseModel() != null) {
                    typeOfNoise = noisePointModel.getBearingNoiseModel().getNoiseName();
                } else if (noisePointModel.getEccentricityNoiseModel() != null) {
                    orderValue = String.valueOf((int) noisePointModel.getEccentricityNoiseModel().getAnalysisModel().getFrequencyConversionOrder());
                    typeOfNoise = noisePointModel.getEccentricityNoiseModel().getNoiseName();
                }
                adapter.add(orderValue);
                // The frequency column always comes from the point's x value, rounded half-up to
                // two decimals; 123.456 becomes 123.46.
                String frequencyResult = String.valueOf(noisePointModel.getPoint().getX());
                frequencyResult = YTDArithHelper.roundToString(frequencyResult, 2, RoundingMode.HALF_UP);
                adapter.add(frequencyResult);
                adapter.add(typeOfNoise);
                adapter.add(spatialOrder);
                adapter.add(orderSource);
                dataLst.add(adapter);
            }
            PdfReportBuilder.addTable(document, dataLst);
            document.add(new Paragraph(activity.getString(R.string.pdf_noise_analysis_tip)).addStyle(subtitle2)
                    .setMargins(10, 0, 0, 20));
            // 添加创建时间
            document.add(new Paragraph()
                    .setMargins(24, 12, 0, 12)
                    .add(new Text(activity.getString(R.string.pdf_create_date, YTDDateUtils.getStringToday())).addStyle(subtitle2)));
            // path is assigned only after all three closes return, so any exception in the try
            // block leaves it null.
            document.close();
            doc.close();
            writer.close();
            // 生成完毕
            path = exportFile.getAbsolutePath();
        } catch (Exception e) {
            YTDLog.log(e);
        }
        // Runs whether or not writing succeeded. The loading indicator is dismissed, and the route
        // receives link set to the path, which is null after a failure.
        activity.dismissLoading();
        RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
        request.setRoute("/schemeResult/detail/output/pdfZoom");
        request.putString("link", path);
        request.navigate();
        return null;
    }
}
