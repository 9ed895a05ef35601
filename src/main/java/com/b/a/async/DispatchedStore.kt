/*
 * Adapts a blocking KeyValueStore to SuspendStore: each method runs the matching store call inside
 * withContext on the injected dispatcher, suspending the caller until it finishes and then
 * resuming on the caller's own context.
 */
package com.b.a.async

import com.storage.keyvalue.KeyValueStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Keeps no state beyond the two constructor references, and passes arguments and results through
 * unchanged.
 */
internal class DispatchedStore(
    private val store: KeyValueStore,
    private val dispatcher: CoroutineDispatcher
) : SuspendStore {
    override suspend fun put(key: String, value: String) {
        withContext(dispatcher) { store.put(key, value) }
    }

    override suspend fun get(key: String): Any? = withContext(dispatcher) { store.get(key) }

    override suspend fun getFlag(key: String, default: Boolean): Boolean {
        return withContext(dispatcher) { store.getFlag(key, default) }
    }

    override suspend fun getOr(key: String, default: String): Any? {
        return withContext(dispatcher) { store.getOr(key, default) }
    }

    override suspend fun setFlag(key: String, value: Boolean) {
        withContext(dispatcher) { store.setFlag(key, value) }
    }

    override suspend fun remove(key: String) {
        withContext(dispatcher) { store.remove(key) }
    }
}
