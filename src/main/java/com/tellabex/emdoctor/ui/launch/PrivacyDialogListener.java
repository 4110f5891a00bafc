/*
 * Supplies the PrivacyDialog policy-link callback type and declares no members of its own.
 */
package com.tellabex.emdoctor.ui.launch;

import app.ui.dialog.PrivacyDialog;

public final class PrivacyDialogListener implements PrivacyDialog.PolicyLinkCallback {
}
