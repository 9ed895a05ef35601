/*
 * Derives SuspendStore reads from streams: implementers supply the flows, and get, getFlag, getOr
 * and first return only the first emission of each, while writes and getAt stay abstract.
 */
package com.b.a.async

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

interface FlowStore : SuspendStore {
    fun observeValue(key: String): Flow<Any?>

    override suspend fun get(key: String): Any? = observeValue(key).first()

    fun observeFlag(key: String, default: Boolean): Flow<Boolean>

    override suspend fun getFlag(key: String, default: Boolean): Boolean =
        observeFlag(key, default).first()

    fun observePair(key: String, default: String): Flow<Any?>

    /**
     * The caller's default is passed through unchanged.
     */
    override suspend fun getOr(key: String, default: String): Any? =
        observePair(key, default).first()

    /**
     * This reads from observe, not from observeValue as get does, and first throws
     * NoSuchElementException if the flow completes without emitting.
     */
    suspend fun first(key: String): Any? = observe(key).first()

    fun observe(key: String): Flow<Any?>

    suspend fun getAt(key: String, index: Int): Any?

    companion object
}
