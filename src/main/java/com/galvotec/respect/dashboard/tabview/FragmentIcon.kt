/*
 * Pairs a nullable fragment with a nullable integer icon, both mutable.
 */
package com.galvotec.respect.dashboard.tabview

import androidx.fragment.app.Fragment

class FragmentIcon(
    var fragment: Fragment?,
    var icon: Int?) {

}
