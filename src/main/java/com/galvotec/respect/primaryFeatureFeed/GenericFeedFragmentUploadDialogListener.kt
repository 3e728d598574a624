/*
 * Primary-button handler for a DisplayDialog that only dismisses the dialog.
 */
package com.galvotec.respect.primaryFeatureFeed

import com.galvotec.ui.DisplayDialog

object GenericFeedFragmentUploadDialogListener : DisplayDialog.OnPrimaryButtonClickInterface{

    override fun onCLickPrimary(dialog: DisplayDialog) {
        dialog.dismiss()
    }

}
