package com.ixdetia.health.rank

/**
 * Paging state of a rank list: index is the offset of the next page, count its size.
 */
class RankPageInfo {
    var index = 0
    var count = 20
    var loading = false
    var hasMore = true
}
