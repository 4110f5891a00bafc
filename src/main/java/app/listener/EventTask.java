package app.listener;

import android.os.HandlerThread;
import android.view.View;

import com.paypal.pyplcheckout.data.api.callbacks.ApprovePaymentCallback;
import com.paypal.pyplcheckout.data.api.callbacks.UserAndCheckoutCallback;
import com.paypal.pyplcheckout.data.model.pojo.ApprovePaymentResponse;
import com.paypal.pyplcheckout.data.model.pojo.UserCheckoutResponse;
import com.paypal.pyplcheckout.ui.animation.base.AnimationUtils;
import com.tellabex.customui.video.YTDMediaExo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The kind picks the branch. Target and argument are cast to whatever types that branch needs.
 */
public final class EventTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public EventTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The CopyOnWriteArrayList iterates over a snapshot. Listeners added or removed
                // during dispatch do not change this pass and cannot cause
                // ConcurrentModificationException.
                for (ListenerSet.ListenerHolder listenerHolder : (CopyOnWriteArrayList<ListenerSet.ListenerHolder>) this.target) {
                    ListenerSet.OnInputListener onInputListener = (ListenerSet.OnInputListener) this.argument;
                    listenerHolder.getClass();
                    // Every holder's listener receives the same OnInputListener, such as a
                    // RepeatModeSetter.
                    onInputListener.apply(listenerHolder.listener);
                }
                break;
            case 1:
                com.google.android.exoplayer2.drm.b_2.a_2 drmEvent = (com.google.android.exoplayer2.drm.b_2.a_2) this.target;
                ((com.google.android.exoplayer2.drm.b_2) this.argument).s(drmEvent.a, drmEvent.b);
                break;
            case 2:
                ApprovePaymentCallback.a((ApprovePaymentCallback) this.target, (ApprovePaymentResponse) this.argument);
                break;
            case 3:
                UserAndCheckoutCallback.a((UserAndCheckoutCallback) this.target, (UserCheckoutResponse) this.argument);
                break;
            case 4:
                AnimationUtils.a((View) this.target, (View) this.argument);
                break;
            // Kind 5 and any unlisted kind land here.
            default:
                YTDMediaExo.releasePlayer((PlaybackSurface) this.target, (HandlerThread) this.argument);
                break;
        }
    }
}
