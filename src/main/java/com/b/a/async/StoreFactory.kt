package com.b.a.async

import com.storage.keyvalue.KeyValueStore
import kotlinx.coroutines.CoroutineDispatcher

object StoreFactory {
    fun create(
        store: KeyValueStore,
        dispatcher: CoroutineDispatcher,
        mode: Int
    ): SuspendStore {
        // Every store is wrapped so each call runs inside withContext on the passed dispatcher.
        return DispatchedStore(store, dispatcher)
    }
}
