/*
 * Immutable paging state: current page, page size and total item count, Java-serializable.
 */
package com.talvalia.jiadian.entity

import java.io.Serializable

data class Pagination(
    val currentPage: Int,
    val pageSize: Int,
    val total: Int
) : Serializable
