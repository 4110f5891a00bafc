/*
 * A single touch listener that dispatches on kind to one of two static handlers, passing owner and
 * extra cast to that handler's types and returning its result.
 */
package app.ui.touch;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.functions.PaysheetContext;

import com.paypal.pyplcheckout.ui.feature.addressbook.view.adapters.AddressBookAdapter;
import com.paypal.pyplcheckout.ui.utils.view.PayPalEditText;

public final class TouchListener implements View.OnTouchListener {

    public final Object extra;
    public final Object owner;
    public final int kind;

    public TouchListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return AddressBookAdapter.c((AddressBookAdapter) this.owner, (RecyclerView.d0_2) this.extra, view, motionEvent);
            // Any kind other than 0 selects this handler, so owner and extra must match its types
            // or the casts throw.
            default:
                return PayPalEditText.c((PayPalEditText) this.owner, (PaysheetContext) this.extra, view, motionEvent);
        }
    }
}
