/*
 * Serves two callbacks: an ID3 frame predicate that accepts comment and MLLT frames, and a dialog
 * cancel listener that navigates to the member-center route. The kind field is consulted only by
 * onCancel.
 */
package config;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

import app.router.RouteRequest;
import app.ui.dialog.GreyConfirmDialog;

public final class ActionHandler implements Id3Decoder.FramePredicate, GreyConfirmDialog.CancelListener
{
    public final int kind;

    public ActionHandler(int state)
    {
        this.kind = state;
    }

    // matches the COMM and MLLT frames
    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3)
    {
        // With majorVersion 2 frame IDs have three characters, so the fourth byte is ignored and
        // the first three alone decide.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    @Override
    public final void onCancel()
    {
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
