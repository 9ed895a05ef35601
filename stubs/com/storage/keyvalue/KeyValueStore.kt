// Stand-in for the outside key-value store: keeps values in memory, with only the members called.
package com.storage.keyvalue

import java.util.concurrent.ConcurrentHashMap

class KeyValueStore {
    private val values = ConcurrentHashMap<String, Any>()

    fun put(key: String, value: String) {
        values[key] = value
    }

    fun get(key: String): Any? = values[key]

    fun getFlag(key: String, default: Boolean): Boolean = values[key] as? Boolean ?: default

    fun getOr(key: String, default: String): Any? = values[key] ?: default

    fun setFlag(key: String, value: Boolean) {
        values[key] = value
    }

    fun remove(key: String) {
        values.remove(key)
    }
}
