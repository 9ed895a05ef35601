/*
 * Declares the suspend key-value contract that DispatchedStore implements and FlowStore extends:
 * strings, boolean flags, reads with defaults, and removal by key.
 */
package com.b.a.async

interface SuspendStore {
    suspend fun put(key: String, value: String)

    suspend fun get(key: String): Any?

    suspend fun getFlag(key: String, default: Boolean): Boolean

    suspend fun getOr(key: String, default: String): Any?

    suspend fun setFlag(key: String, value: Boolean)

    suspend fun remove(key: String)

    companion object
}
