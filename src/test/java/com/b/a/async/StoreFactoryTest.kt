/*
 * Builds a store over an in-memory KeyValueStore and checks that values and flags round trip. It
 * then counts dispatches to confirm that each call goes through the dispatcher passed to the
 * factory.
 */
package com.b.a.async

import com.storage.keyvalue.KeyValueStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class StoreFactoryTest {
    private val store = StoreFactory.create(KeyValueStore(), Dispatchers.IO, 0)

    @Test
    fun valuesArePutReadAndRemoved() = runBlocking {
        store.put("name", "Ada")
        assertEquals("Ada", store.get("name"))
        assertEquals("Ada", store.getOr("name", "none"))
        assertEquals("none", store.getOr("missing", "none"))
        store.remove("name")
        // After remove, get gives null rather than the old value.
        assertNull(store.get("name"))
    }

    @Test
    fun flagsKeepTheirValueAndMissingOnesGiveTheDefault() = runBlocking {
        store.setFlag("dark", false)
        assertFalse(store.getFlag("dark", true))
        // A key that was never set returns whichever default is passed, shown by asking with both
        // true and false.
        assertTrue(store.getFlag("never-set", true))
        assertFalse(store.getFlag("never-set", false))
    }

    @Test
    fun everyCallRunsOnThePassedDispatcher() = runBlocking {
        val dispatcher = CountingDispatcher()
        val counted = StoreFactory.create(KeyValueStore(), dispatcher, 0)
        counted.put("name", "Ada")
        counted.get("name")
        counted.getOr("name", "none")
        counted.setFlag("dark", true)
        counted.getFlag("dark", false)
        counted.remove("name")
        // Six store calls and an expected count of six mean exactly one dispatch per call, so an
        // extra or skipped hop fails the test.
        assertEquals(6, dispatcher.dispatched)
    }

    /**
     * Counts each dispatch and forwards the block to Dispatchers.Default, so coroutines still run
     * while being counted.
     */
    private class CountingDispatcher : CoroutineDispatcher() {
        var dispatched = 0

        override fun dispatch(context: CoroutineContext, block: Runnable) {
            dispatched++
            Dispatchers.Default.dispatch(context, block)
        }
    }
}
