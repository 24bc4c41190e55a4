/*
 * Open, mutable map from String keys to nullable property values, built on HashMap. Every override
 * here just calls HashMap's own version, so it behaves exactly like a HashMap.
 */
package com.tortario.analytics

open class PropertyMap : HashMap<String, Any?>() {
  override val size: Int
        get() = super.size
    override fun getOrDefault(key: String, defaultValue: Any?): Any? {
        return super.getOrDefault(key, defaultValue)
    }

    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override operator fun get(key: String): Any? {
        return super.get(key)
    }

    override val values: MutableCollection<Any?>
        get() = super.values

    /**
     * Removes the entry only if the key currently maps to a value equal to the given one, and
     * returns true when it did.
     */
    override fun remove(key: String, value: Any?): Boolean {
        return super.remove(key, value)
    }

    override fun remove(key: String): Any? {
        return super.remove(key)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>>
        get() = super.entries
    override val keys: MutableSet<String>
        get() = super.keys
}
