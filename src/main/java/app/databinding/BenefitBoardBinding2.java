/*
 * Abstract binding that stores a YTDBenefitBoard and a RecyclerView exactly as passed to its
 * constructor. As an abstract class it leaves the binding logic, such as executeBindings, to a
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.view.YTDBenefitBoard;

public abstract class BenefitBoardBinding2 extends ViewDataBinding {

    public final YTDBenefitBoard benefitBoard;
    public final RecyclerView recyclerView;
    public BenefitBoardBinding2(Object _bindingComponent, View _root, YTDBenefitBoard benefitBoard, RecyclerView recyclerView) {
        // The 0 tells ViewDataBinding that this layout observes no fields.
        super(_bindingComponent, _root, 0);
        this.benefitBoard = benefitBoard;
        this.recyclerView = recyclerView;
    }
}
