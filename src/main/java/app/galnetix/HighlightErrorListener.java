package app.galnetix;

import android.app.AlertDialog;

public class HighlightErrorListener implements e2.q_2.a_2 {
    public final HighlightAdapter adapter;

    /**
     * Reports any request failure for a highlight with the shared no-video message.
     */
    public HighlightErrorListener(HighlightAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(e2.u_2 error) {
        // The dialog created by the click handler must be dismissed here, or it would block the
        // screen because it is not cancelable.
        this.adapter.progressDialog.dismiss();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.adapter.context);
        dialogBuilder.setMessage("Sorry! This hilight have no video!");
        dialogBuilder.create().show();
    }
}
