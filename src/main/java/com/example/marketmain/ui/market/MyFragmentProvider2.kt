/*
 * Returns, on every call, the one Fragment given at construction.
 */
package com.example.marketmain.ui.market

import androidx.fragment.app.Fragment

class MyFragmentProvider2(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
