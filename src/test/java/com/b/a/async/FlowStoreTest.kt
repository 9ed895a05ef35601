/*
 * Checks that the FlowStore reads return the first value a stream emits, using a fake store that
 * replays fixed lists, and that missing keys fall back to the caller's default or throw.
 */
package com.b.a.async

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class FlowStoreTest {
    private class ListFlowStore(private val emissions: Map<String, List<Any>>) : FlowStore {
        override fun observeValue(key: String): Flow<Any?> = observe(key)

        override fun observe(key: String): Flow<Any?> = emissions[key].orEmpty().asFlow()

        override fun observeFlag(key: String, default: Boolean): Flow<Boolean> =
            (emissions[key] ?: listOf(default)).map { it as Boolean }.asFlow()

        override fun observePair(key: String, default: String): Flow<Any?> =
            (emissions[key] ?: listOf(default)).asFlow()

        override suspend fun getAt(key: String, index: Int) = TODO()

        override suspend fun put(key: String, value: String) = TODO()

        override suspend fun setFlag(key: String, value: Boolean) = TODO()

        override suspend fun remove(key: String) = TODO()
    }

    private val store = ListFlowStore(mapOf("name" to listOf("Ada", "Grace"), "dark" to listOf(false, true)))

    @Test
    fun readsTakeTheFirstEmissionWithTheCallersDefault() = runBlocking {
        // "name" replays Ada then Grace, so every read expects Ada and never Grace.
        assertEquals("Ada", store.get("name"))
        assertEquals("Ada", store.first("name"))
        assertEquals("Ada", store.getOr("name", "none"))
        assertEquals("none", store.getOr("missing", "none"))
        // "dark" emits false first, so the true default is ignored while the key exists.
        assertFalse(store.getFlag("dark", true))
        assertTrue(store.getFlag("missing", true))
    }

    @Test
    fun firstOfAFlowThatEmitsNothingThrows() = runBlocking<Unit> {
        // observe turns a missing key into an empty flow, so there is no first element to return.
        assertFailsWith<NoSuchElementException> { store.first("missing") }
    }
}
