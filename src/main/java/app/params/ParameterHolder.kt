package app.params

import kotlin.reflect.KClass

/**
 * Holds the parameters of a definition.
 */
open class ParameterHolder(val values: List<Any?>) {

    /**
     * Returns the first element that is an instance of [clazz], or null
     */
    open fun firstOfClass(clazz: KClass<*>): Any? {
        // With several matches, the earliest one in values wins.
        return values.firstOrNull { clazz.isInstance(it) }
    }

    final override fun toString(): String = "DefinitionParameters".plus(values.toList())
}
