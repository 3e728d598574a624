/*
 * Primary-button handler for a DisplayDialog that only dismisses the dialog, with no other action.
 */
package com.galvotec.respect.primaryFeatureFeed

import com.galvotec.ui.DisplayDialog

object GenericFeedProfileFragmentDisplayErrorListener : DisplayDialog.OnPrimaryButtonClickInterface{

    override fun onCLickPrimary(dialog: DisplayDialog) {
        dialog.dismiss()
    }

}
