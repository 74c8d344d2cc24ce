package com.example.marketmain.ui.market

import io.reactivex.rxjava3.functions.Predicate

/**
 * Filter of the optional-stock rows of NavigationOptionalFragment: rows are taken only while the
 * fragment is still added, so a late answer does not fill the lists of a page that is gone.
 */
class ConcernFilter(private val fragment: NavigationOptionalFragment) : Predicate<List<Any?>> {
    override fun test(row: List<Any?>): Boolean {
        return fragment.isAdded
    }
}
