/*
 * Callback a host implements to receive a Uri from a fragment.
 */
package com.galvotec.respect.auth

import android.net.Uri

interface OnFragmentInteractionListener {
    fun onFragmentInteraction(uri: Uri)
}
