/*
 * A Function that reads one coordinate from a point object, chosen by the kind passed at
 * construction.
 */
package app.shell;

import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;

import java.util.function.Function;

public final class ValueExtractor implements Function {
   public final int kind;

   public ValueExtractor(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object obj) {
      // kind selects the source type and which coordinate is returned
      switch (this.kind) {
         case 0:
            return ((YtdNoisePointModel) obj).getPoint().getX();
         case 1:
            return ((PointValue) obj).getX();
         case 2:
            return ((PointValue) obj).getX();
         // Kinds 1 and 2 both return the PointValue x. Any kind other than 0, 1 or 2 returns y. An
         // argument of the wrong type throws ClassCastException.
         default:
            return ((PointValue) obj).getY();
      }
   }
}
