/*
 * Appends content to an iText layout Document for an exported diagnosis report: a double rule, a
 * two-column motor parameter table, a bitmap scaled to page width, and a general table whose first
 * row is a header and whose cells can carry red highlights. It also supplies shared paragraph and
 * text styles. Each add method writes straight into the Document, so the call order sets the order
 * in the PDF. The exception is addBitmapImage, which fills a Paragraph that the caller adds later.
 * Cells use the 18 pt black style from createBodyTextStyle, and the rule colour RGB 123, 97, 255
 * is also the header background.
 */
package app.shell;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.canvas.draw.SolidLine;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.Style;
import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.LineSeparator;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.element.Text;
import com.itextpdf.layout.property.TextAlignment;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.ui.diagnose.YtdExportReportActivity;
import com.tellabex.tools.Calculator.YTDArithHelper;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.log.YTDLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public final class PdfReportBuilder {
   /**
    * Adds a 1 pt rule 16 pt below the preceding content, then a 4 pt rule 3 pt under it with 24 pt
    * of space after, both in the same colour.
    */
   public static void addSeparators(Document document) {
      SolidLine thinLine = new SolidLine();
      thinLine.setColor(new DeviceRgb(123, 97, 255));
      thinLine.setLineWidth(1.0F);
      LineSeparator thinSeparator = (new LineSeparator(thinLine)).setMarginTop(16.0F);
      SolidLine thickLine = new SolidLine();
      thickLine.setColor(new DeviceRgb(123, 97, 255));
      thickLine.setLineWidth(4.0F);
      LineSeparator thickSeparator = (new LineSeparator(thickLine)).setMarginTop(3.0F).setMarginBottom(24.0F);
      document.add(thinSeparator).add(thickSeparator);
   }

   /**
    * Collects fifteen label and value rows from string resources and the model, then lays them out
    * as a borderless two-column table on a light background. Empty rated speed, frequency, power
    * and contact angles, and missing bearings, show --. Run speed and switch frequency always get
    * their unit appended and have no -- fallback.
    */
   public static void addMotorParameterTable(YtdExportReportActivity activity, Document document, YtdMotorParameterModel model) {
      ArrayList rows = new ArrayList();
      ArrayList row = new ArrayList();
      row.add(activity.getString(R.string.diagnose_motor_type));
      row.add(model.getMotorName());
      rows.add(row);
      row = new ArrayList();
      row.add(activity.getString(R.string.diagnose_motor_model));
      row.add(model.getModelNumber());
      rows.add(row);
      row = new ArrayList();
      row.add(activity.getString(R.string.diagnose_motor_pole));
      row.add(model.getPoleNum());
      rows.add(row);
      row = new ArrayList();
      row.add(activity.getString(R.string.diagnose_rated_speed));
      if (TextUtils.isEmpty(model.getRatedSpeed())) {
         row.add("--");
      } else {
         StringBuilder ratedSpeed = new StringBuilder();
         ratedSpeed.append(model.getRatedSpeed());
         ratedSpeed.append(" rpm");
         row.add(ratedSpeed.toString());
      }

      rows.add(row);
      row = new ArrayList();
      row.add(activity.getString(R.string.diagnose_rated_frequency));
      if (TextUtils.isEmpty(model.getRatedFrequency())) {
         row.add("--");
      } else {
         StringBuilder ratedFrequency = new StringBuilder();
         // Rated frequency and power are passed to YTDArithHelper.roundToString with scale 2 and
         // HALF_UP before the unit is added.
         ratedFrequency.append(YTDArithHelper.roundToString(model.getRatedFrequency(), 2, RoundingMode.HALF_UP));
         ratedFrequency.append(" Hz");
         row.add(ratedFrequency.toString());
      }

      rows.add(row);
      row = new ArrayList();
      row.add(activity.getString(R.string.diagnose_rated_power));
      if (TextUtils.isEmpty(model.getRatedPower())) {
         row.add("--");
      } else {
         StringBuilder ratedPower = new StringBuilder();
         ratedPower.append(YTDArithHelper.roundToString(model.getRatedPower(), 2, RoundingMode.HALF_UP));
         ratedPower.append(" kW");
         row.add(ratedPower.toString());
      }

      rows.add(row);
      row = new ArrayList();
      row.add(activity.getString(R.string.diagnose_run_speed));
      StringBuilder runSpeed = new StringBuilder();
      runSpeed.append(model.getRunSpeed());
      runSpeed.append(" rpm");
      row.add(runSpeed.toString());
      rows.add(row);
      row = new ArrayList();
      row.add(activity.getString(R.string.diagnose_phase));
      row.add(model.getPhaseNum());
      rows.add(row);
      row = new ArrayList();
      row.add(activity.getString(R.string.diagnose_motor_slot));
      row.add(model.getSlotNum());
      rows.add(row);
      row = new ArrayList();
      row.add(activity.getString(R.string.diagnose_winding_type));
      row.add(model.getWindingType());
      rows.add(row);
      row = new ArrayList();
      row.add(activity.getString(R.string.diagnose_converter_switch_f));
      StringBuilder switchFrequency = new StringBuilder();
      switchFrequency.append(model.getSwitchFrequency());
      switchFrequency.append(" kHz");
      row.add(switchFrequency.toString());
      rows.add(row);
      row = new ArrayList();
      row.add(activity.getString(R.string.diagnose_front_bearing));
      if (model.getFrontBearing() != null) {
         StringBuilder frontBearing = new StringBuilder();
         // A bearing prints as its brand and model joined by a hyphen.
         frontBearing.append(model.getFrontBearing().getBrand());
         frontBearing.append("-");
         frontBearing.append(model.getFrontBearing().getModel());
         row.add(frontBearing.toString());
      } else {
         row.add("--");
      }

      rows.add(row);
      row = new ArrayList();
      row.add(activity.getString(R.string.diagnose_front_bearing_angle));
      if (TextUtils.isEmpty(model.getFrontContactAngle())) {
         row.add("--");
      } else {
         StringBuilder frontAngle = new StringBuilder();
         frontAngle.append(model.getFrontContactAngle());
         frontAngle.append(" °");
         row.add(frontAngle.toString());
      }

      rows.add(row);
      row = new ArrayList();
      row.add(activity.getString(R.string.diagnose_back_bearing));
      if (model.getBackBearing() != null) {
         StringBuilder backBearing = new StringBuilder();
         backBearing.append(model.getBackBearing().getBrand());
         backBearing.append("-");
         backBearing.append(model.getBackBearing().getModel());
         row.add(backBearing.toString());
      } else {
         row.add("--");
      }

      rows.add(row);
      row = new ArrayList();
      row.add(activity.getString(R.string.diagnose_back_bearing_angle));
      if (TextUtils.isEmpty(model.getBackContactAngle())) {
         row.add("--");
      } else {
         StringBuilder backAngle = new StringBuilder();
         backAngle.append(model.getBackContactAngle());
         backAngle.append(" °");
         row.add(backAngle.toString());
      }

      rows.add(row);
      Paragraph paragraph = new Paragraph();
      // setKeepTogether asks iText to move the whole table to the next page rather than split it.
      Table table = (new Table(2)).useAllAvailableWidth().setKeepTogether(true);

      for(int rowIndex = 0; rowIndex < rows.size(); ++rowIndex) {
         List cells = (List)rows.get(rowIndex);

         for(int column = 0; column < cells.size(); ++column) {
            String text;
            // A null value becomes an empty cell, so each row still fills both columns.
            if (cells.get(column) == null) {
               text = "";
            } else {
               text = (String)cells.get(column);
            }

            Cell cell = (new Cell()).add(new Paragraph(text)).setBackgroundColor(new DeviceRgb(232, 233, 250)).setBorder(Border.NO_BORDER);
            // Column 0 holds the labels, right-aligned at 18 pt in RGB 3, 3, 3. Column 1 holds the
            // values, left-aligned in the body style with 10 pt left padding, which leaves a gap
            // between the columns.
            if (column == 0) {
               Style labelStyle = new Style();
               labelStyle.setFontSize(18.0F);
               labelStyle.setFontColor(new DeviceRgb(3, 3, 3));
               cell.setTextAlignment(TextAlignment.RIGHT).addStyle(labelStyle);
            } else {
               cell.setTextAlignment(TextAlignment.LEFT).addStyle(createBodyTextStyle()).setPaddingLeft(10.0F);
            }

            Cell paddedCell;
            // Extra padding groups the rows visually: 10 pt above row 0, and 10 pt below rows 6
            // (run speed), 9 (winding type), 10 (switch frequency) and the last row (back bearing
            // angle). These indexes follow the order in which the rows are built above, so
            // inserting or moving a row shifts the gaps.
            if (rowIndex == 0) {
               paddedCell = cell.setPaddingTop(10.0F);
            } else if (rowIndex != 6 && rowIndex != 9 && rowIndex != 10 && rowIndex != rows.size() - 1) {
               paddedCell = cell;
            } else {
               paddedCell = cell.setPaddingBottom(10.0F);
            }

            table.addCell(paddedCell);
         }
      }

      paragraph.add(table);
      document.add(paragraph.setMarginLeft(4.0F).setMarginRight(4.0F));
   }

   public static void addBitmapImage(Paragraph paragraph, Bitmap bitmap) {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
      byte[] bytes = stream.toByteArray();
      // A4 is 595 pt wide in iText, so the image is 539 pt wide and its height keeps the bitmap's
      // aspect ratio: a 1080 by 720 bitmap becomes 539 by about 359.3 pt.
      float width = PageSize.A4.getWidth() - 56.0F;
      paragraph.add((new Image(ImageDataFactory.create(bytes))).setWidth(width).setHeight((float)bitmap.getHeight() * width / (float)bitmap.getWidth()).setMarginLeft(12.0F).setMarginRight(12.0F));

      try {
         stream.close();
         // The bitmap is recycled once its JPEG bytes are copied out, so the caller must not draw
         // or reuse it after this call.
         bitmap.recycle();
      } catch (IOException e) {
         YTDLog.log(e);
      }

   }

   /**
    * Takes the column count from the size of the first row, which becomes a bold 18 pt header on
    * the rule colour. When YTDListUtils.isEmpty reports rows as empty, nothing is added.
    */
   public static void addTable(Document document, List rows) {
      if (!YTDListUtils.isEmpty(rows)) {
         Table table = (new Table(((List)rows.get(0)).size())).useAllAvailableWidth();

         for(int rowIndex = 0; rowIndex < rows.size(); ++rowIndex) {
            List cells = (List)rows.get(rowIndex);

            for(int column = 0; column < cells.size(); ++column) {
               String text = (String)cells.get(column);
               Cell cell = (new Cell()).setPaddingLeft(8.0F);
               if (rowIndex == 0) {
                  Cell headerCell = cell.setKeepTogether(true);
                  Paragraph header = new Paragraph(text);
                  Style headerStyle = new Style();
                  headerStyle.setFontSize(18.0F);
                  headerStyle.setBold();
                  headerStyle.setFontColor(new DeviceRgb(0, 0, 0));
                  headerCell.add(header.addStyle(headerStyle)).setBackgroundColor(new DeviceRgb(123, 97, 255));
               } else {
                  Paragraph paragraph = new Paragraph();
                  // Text containing both brackets gets at least 96 pt of width, and text
                  // containing both parentheses gets between 120 and 200 pt. All text that is not
                  // highlighted uses the body style.
                  if (text.contains("[") && text.contains("]")) {
                     cell.setMinWidth(96.0F);
                     if (text.contains("<r>")) {
                        // Segments between "<r>" markers (odd positions) are highlighted in red
                        String[] parts = text.split("<r>");

                        // split drops trailing empty pieces but keeps a leading one. a<r>b<r>c
                        // gives a, b and c with b in red, and <r>b<r> gives an empty piece and b,
                        // so b is still the odd, red one.
                        for(int i = 0; i < parts.length; ++i) {
                           String part = parts[i];
                           if (i % 2 == 1) {
                              Style highlightStyle = new Style();
                              highlightStyle.setFontSize(18.0F);
                              highlightStyle.setBold();
                              highlightStyle.setFontColor(new DeviceRgb(255, 0, 0));
                              paragraph.add((new Text(part)).addStyle(highlightStyle));
                           } else {
                              paragraph.add((new Text(part)).addStyle(createBodyTextStyle()));
                           }
                        }
                     } else {
                        paragraph.add((new Text(text)).addStyle(createBodyTextStyle()));
                     }
                  } else if (text.contains("(") && text.contains(")")) {
                     cell.setMaxWidth(200.0F).setMinWidth(120.0F);
                     paragraph.add((new Text(text)).addStyle(createBodyTextStyle()));
                  } else {
                     paragraph.add((new Text(text)).addStyle(createBodyTextStyle()));
                  }

                  cell.add(paragraph);
               }

               table.addCell(cell);
            }
         }

         // setMargins takes top, right, bottom and left, so the table sits 10 pt in from each side
         // and from above, with no space below.
         document.add(table.setMargins(10.0F, 10.0F, 0.0F, 10.0F));
      }
   }

   /**
    * Uses 36 pt margins on both sides, indenting further than the 4 pt margins of the parameter
    * table.
    */
   public static Paragraph createIndentedParagraph() {
      return (new Paragraph()).setMarginLeft(36.0F).setMarginRight(36.0F);
   }

   /**
    * Builds a new 18 pt black Style on each call rather than sharing one instance among cells.
    */
   public static Style createBodyTextStyle() {
      return (new Style()).setFontSize(18.0F).setFontColor(new DeviceRgb(0, 0, 0));
   }
}
