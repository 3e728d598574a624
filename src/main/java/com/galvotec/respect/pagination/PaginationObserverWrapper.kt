/*
 * Supplies each page's Observable by item offset; limit is the page size.
 */
package com.galvotec.respect.pagination

import io.reactivex.Observable

abstract class PaginationObserverWrapper<D>(init : Int = 20){

    val limit = init
    abstract fun getObservable(skip : Int): Observable<List<D>>
}
