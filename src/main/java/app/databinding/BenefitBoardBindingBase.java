/*
 * Holds the benefit board view and the RecyclerView for this layout as final public fields, and
 * passes zero observable slots to ViewDataBinding because nothing here is observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.view.YTDBenefitBoard;

public abstract class BenefitBoardBindingBase extends ViewDataBinding {
  public final YTDBenefitBoard benefitBoard;

  public final RecyclerView experienceList;

  public BenefitBoardBindingBase(Object bindingComponent, View root,
      YTDBenefitBoard benefitBoard, RecyclerView experienceList) {
    super(bindingComponent, root, 0);
    this.benefitBoard = benefitBoard;
    this.experienceList = experienceList;
  }
}
