package com.galvotec.respect

import com.galvotec.respect.di.BaseFragment

/**
 * Shown by OpenFragmentActivity when no fragment was given: shows nothing.
 */
class EmptyFragment : BaseFragment()
