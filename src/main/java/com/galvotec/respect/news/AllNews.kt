/*
 * Keeps app-wide news keyed by id, plus a per-id counter that reads or resets to zero and goes up
 * by one per increment.
 */
package com.galvotec.respect.news

object AllNews {
    var data: HashMap<String, News> = HashMap();
    var callHistory: HashMap<String, Int> = HashMap();

    fun getPreviousCall(id:String): Int {
        return if(!callHistory.containsKey(id)) {
            callHistory[id] = 0; callHistory[id]!!;
        }else callHistory[id]!!;
    }

    fun relaodPreviousCall(id: String) {
        callHistory[id] = 0
    }

    fun incrementPreviousCall(id: String) {
        // Needs the id already counted via getPreviousCall or relaodPreviousCall; otherwise !!
        // throws.
        callHistory[id] = callHistory[id]!! + 1
    }

    fun insertAllNews(datas: List<News>) {
        for (news in datas) {
            data[news._id!!] = news}
    }
}
