package config;

import net.oblafen.MathUtil;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.paypal.pyplcheckout.data.api.interfaces.Progression;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptor;
import com.paypal.pyplcheckout.data.model.DebugConfigManager;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;
import com.paypal.pyplcheckout.ui.utils.DialogPresets;

import app.listener.ListenerDispatcher;
import app.listener.PlayerEvents;
import app.router.RouteRequest;
import app.ui.dialog.GreyConfirmDialog;

import okhttp3.OkHttpClient;

import id3.FrameDecoder;

import inject.InstanceProvider;

import java.util.concurrent.TimeoutException;

public final class ActionHandler implements InstanceProvider, ListenerDispatcher.Event<PlayerEvents.PlayerStateListener>,
        FrameDecoder.FramePredicate, MediaCodecUtil.ScoreProvider,
        SDKInterceptor, DialogMaker.NegativeClickListener, GreyConfirmDialog.CancelListener
{
    /**
     * kind only changes invoke and the onCancel switch; the other methods ignore it.
     */
    public final int kind;

    public ActionHandler(int state)
    {
        this.kind = state;
    }

    @Override
    public final Object get()
    {
        // Returns a new HttpClient on every call; instances are not shared.
        return new OkHttpClient();
    }


    // matches the COMM and MLLT frames
    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3)
    {
        // For majorVersion 2 only the first three ID bytes are compared, since version 2.2 frame
        // IDs have three characters.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    @Override
    public final int getScore(Object o)
    {
        MediaCodecInfo codecInfo = (MediaCodecInfo) o;
        String str = codecInfo.name;
        // Codecs whose names start with OMX.google or c2.android score 1, the
        // OMX.MTK.AUDIO.DECODER.RAW decoder scores -1 below SDK 26, and every other codec scores
        // 0.
        if (!str.startsWith("OMX.google") && !str.startsWith("c2.android"))
        {
            return MathUtil.SDK_INT < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0;
        }
        else
        {
            return 1;
        }
    }


    @Override
    public final void intercept(Progression progression, SDKInterceptFinishListener sDKInterceptFinishListener)
    {
        DebugConfigManager.a(progression, sDKInterceptFinishListener);
    }

    @Override
    public final void onNegativeClick(DialogMaker dialogMaker)
    {
        DialogPresets.a(dialogMaker);
    }

    @Override
    public final void invoke(PlayerEvents.PlayerStateListener playerStateListener)
    {
        // Kind 1 reports a release timeout as a player error; every other kind reports a processed
        // seek.
        switch (this.kind)
        {
            case 1:
                playerStateListener.onPlayerError(ExoPlaybackException.createForTimeout(new TimeoutException("Player release timed out."), 1));
                return;
            default:
                playerStateListener.onSeekProcessed();
        }
    }

    @Override
    public final void onCancel()
    {
        // Routes through the shared RouteRequest instance; the route must be set before navigate
        // is called.
        RouteRequest route = RouteRequest.InstanceHolder.INSTANCE;
        String str;
        switch (this.kind)
        {
            case 8:
                str = "/app/profile/memberCenter";
                break;
            default:
                str = "/app/profile/memberCenter";
        }
        route.setRoute(str);
        route.navigate();
    }
}
