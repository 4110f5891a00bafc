package app.listener;

import android.content.Context;

import com.paypal.pyplcheckout.data.api.callbacks.AddShippingAddressCallback;
import com.paypal.pyplcheckout.data.api.callbacks.UpdateOrderCallback;
import com.paypal.pyplcheckout.data.model.pojo.AddShippingAddressResponse;
import com.tellabex.customui.video.YTDMediaExo;

import java.util.Arrays;
import java.util.List;

import app.decoder.DecoderStats;
import app.playback.Dispatcher;
import net.oblafen.MathUtil;
import net.oblafen.Preconditions;

/**
 * The kind picks the branch. Target and argument are cast to whatever types that branch needs.
 */
public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PlayerHolder playerHolder = (PlayerHolder) this.target;
                ActionSource.UpdateInfo timelineChangeReason = (ActionSource.UpdateInfo) this.argument;
                // Updates are batched. Reset and position only accumulate until pendingOperations
                // reaches zero, and then the timeline is applied once.
                playerHolder.pendingOperations -= timelineChangeReason.operationCount;
                if (timelineChangeReason.hasReset) {
                    playerHolder.hasPendingReset = true;
                    // When several updates carry a reset or position, the last one wins.
                    playerHolder.resetWindowIndex = timelineChangeReason.resetIndex;
                }
                if (timelineChangeReason.hasPosition) {
                    playerHolder.resetPosition = timelineChangeReason.position;
                }
                if (playerHolder.pendingOperations == 0) {
                    Timeline timeline = timelineChangeReason.result.timeline;
                    // Moving from a non-empty to an empty timeline clears the window index to -1
                    // and the position to 0.
                    if (!playerHolder.currentState.timeline.isEmpty() && timeline.isEmpty()) {
                        playerHolder.currentWindowIndex = -1;
                        playerHolder.currentPositionUs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline is cast to ConcatTimeline. Its child count is
                        // checked against childHolders before each child is assigned by position.
                        List<Timeline> timelines = Arrays.asList(((ConcatTimeline) timeline).timelines);
                        boolean z = timelines.size() == playerHolder.childHolders.size();
                        Preconditions.checkArgument(z);
                        for (int i = 0; i < timelines.size(); i++) {
                            ((PlayerHolder.ChildHolder) playerHolder.childHolders.get(i)).timeline = timelines.get(i);
                        }
                    }
                    // The flag is cleared before updateTimeline so the next batch starts without a
                    // reset.
                    boolean z2 = playerHolder.hasPendingReset;
                    playerHolder.hasPendingReset = false;
                    playerHolder.updateTimeline(timelineChangeReason.result, z2, playerHolder.resetWindowIndex, 1, playerHolder.resetPosition, false);
                    break;
                }
                break;
            case 1:
                DecoderStats decoderStats = (DecoderStats) this.argument;
                com.google.android.exoplayer2.audio.a_2.a_3 audioDispatcher = (com.google.android.exoplayer2.audio.a_2.a_3) this.target;
                audioDispatcher.getClass();
                int value = MathUtil.value;
                audioDispatcher.b.f(decoderStats);
                break;
            case 2:
                com.google.android.exoplayer2.drm.b_2.a_2 drmEvent = (com.google.android.exoplayer2.drm.b_2.a_2) this.target;
                ((com.google.android.exoplayer2.drm.b_2) this.argument).m(drmEvent.a, drmEvent.b);
                break;
            case 4:
                DecoderStats entryStats = (DecoderStats) this.argument;
                Dispatcher.Entry entry = (Dispatcher.Entry) this.target;
                entry.getClass();
                int value2 = MathUtil.value;
                entry.sink.dispatch(entryStats);
                break;
            case 5:
                AddShippingAddressCallback.a((AddShippingAddressCallback) this.target, (AddShippingAddressResponse) this.argument);
                break;
            case 6:
                UpdateOrderCallback.a((UpdateOrderCallback) this.target, (String) this.argument);
                break;
            // Any kind not listed, 3 included, lands here.
            default:
                YTDMediaExo.setupPlayer((YTDMediaExo) this.target, (Context) this.argument);
                break;
        }
    }
    public final Object argument;
}
