/*
 * Bottom-anchored dialog that shows a vertical list of menu strings from a MenuAdapter, plus a
 * cancel view. A row click reaches the adapter's listener, a DialogItemSelectionForwarder, which
 * dismisses this dialog and then passes the index to the dialog's own itemSelectionListener. The
 * cancel view only dismisses. Callers supply the strings through menuAdapter.items.
 */
package ui.dialog.menu;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;

import app.selection.ItemSelectionListener;

public final class BottomMenuDialog extends Dialog {

    // UI
    public TextView cancelView;
    public RecyclerView menuList;

    // menu adapter
    public MenuAdapter menuAdapter;
    public ItemSelectionListener itemSelectionListener;

    public BottomMenuDialog(YtdBaseActivity activity) {
        super(activity);

        // setContentView
        setContentView(R.layout.dialog_bottom);

        // bind UI
        this.menuList = findViewById(R.id.rv_bottom_menu);
        // These lookups depend on setContentView having run first; otherwise findViewById has no
        // layout to search.
        this.cancelView = findViewById(R.id.tv_bottom_cancel);

        // menu adapter
        this.menuAdapter = new MenuAdapter();
        // menu list
        this.menuList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.menuList.setAdapter(menuAdapter);
        // The forwarder holds this dialog rather than a listener, so itemSelectionListener can be
        // set or replaced after construction.
        this.menuAdapter.itemSelectionListener = new DialogItemSelectionForwarder(this);

        // dismiss
        this.cancelView.setOnClickListener(new DismissOnClickListener(this));

        // window
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // Full width and content height, so the sheet spans the bottom edge and grows with the
        // number of rows.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //  beautify dialog view
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
