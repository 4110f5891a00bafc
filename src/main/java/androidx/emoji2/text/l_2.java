/*
 * Dispatches a posted action by kind. Only kind 9 acts: it closes the update dialog held by an
 * ApkDownloader, and every other kind returns without doing anything.
 */
package androidx.emoji2.text;

import com.tellabex.emdoctor.common.upload.ApkDownloader;
import com.tellabex.emdoctor.common.upload.YTDCheckUpdateDlg;

/**
 * One of the app's kind+target Runnable classes (the shrinker parked it in this package); `kind`
 * picks the case, `target` is what it acts on. Case 9: posted by ApkDownloader on the main thread
 * once the APK is downloaded and its install started: the update dialog is closed.
 */
public final class l_2 implements Runnable {

    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                YTDCheckUpdateDlg dialog = ((ApkDownloader) target).dialog;
                // A null dialog or a null FragmentManager means there is nothing attached to
                // close, so the dismiss is skipped. dismissAllowingStateLoss still works after the
                // activity has saved its state, which a plain dismiss would reject.
                if (dialog != null && dialog.getFragmentManager() != null) {
                    dialog.dismissAllowingStateLoss();
                }
                return;
            }
            default:
                return;
        }
    }
}
