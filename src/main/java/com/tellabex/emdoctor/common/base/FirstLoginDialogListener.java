/*
 * Benefit dialog listener with no members, attached by showFirstLoginDialog.
 */
package com.tellabex.emdoctor.common.base;

import ui.login.callbacks.BenefitDialog;

public final class FirstLoginDialogListener implements BenefitDialog.BenefitDialogListener {

}
