package com.b.a.async

import com.storage.keyvalue.KeyValueStore
import kotlinx.coroutines.CoroutineDispatcher

object StoreFactory {
    fun create(
        store: KeyValueStore,
        dispatcher: CoroutineDispatcher,
        mode: Int
    ): SuspendStore {
        // The passed dispatcher is not used; the default one always is.
        val finalDispatcher = StoreDispatchers.defaultDispatcher()
        // Every store is wrapped so each call runs inside withContext on that default dispatcher.
        return DispatchedStore(store, finalDispatcher)
    }
}
