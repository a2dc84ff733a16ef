/*
 * A Gson factory that gives the base type an adapter which reads the value as a JSON tree, takes
 * its label and hands the tree to the matching subtype's delegate adapter. Subtypes are registered
 * by chained registerSubtype calls before the factory goes into a GsonBuilder. create copies the
 * map into labelAdapters, so a subtype registered after an adapter is built is not seen. Writing
 * goes the other way: the exact runtime class picks the label.
 */
package ru.galbevo.api.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads a value declared as baseType as the subtype that the label in its typeFieldName field names.
 * Only values declared as exactly baseType are dispatched; a missing or unregistered label reads as
 * baseType itself. The label stays in the object, so a model's own field of that name keeps it.
 */
class RuntimeTypeAdapterFactory<T : Any> private constructor(
    private val baseType: Class<T>,
    private val typeFieldName: String
) : TypeAdapterFactory {

    /**
     * The two maps are filled together, so a label and its class can be looked up in either
     * direction.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<out T>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        // Registering Serial twice, or a second class under the label "Serial", throws
        // IllegalArgumentException.
        require(type !in subtypeToLabel && label !in labelToSubtype) { "types and labels must be unique" }
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    @Suppress("UNCHECKED_CAST")
    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        if (type.rawType != baseType) return null
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        // getDelegateAdapter skips this factory, so reading the base type here does not recurse
        // back into this adapter.
        val baseAdapter = gson.getDelegateAdapter(this, TypeToken.get(baseType))
        val labelAdapters = labelToSubtype.mapValues { gson.getDelegateAdapter(this, TypeToken.get(it.value)) }

        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                val element = elementAdapter.read(reader)
                if (element == null || element.isJsonNull) return null
                // asJsonObject throws for an array or a bare value. A label that is an object or
                // an array counts as missing. A number label becomes its string form, for example
                // 1 becomes "1".
                val label = element.asJsonObject.get(typeFieldName)?.takeIf { it.isJsonPrimitive }?.asString
                // A null or unknown label finds no entry, so the base type's own adapter reads the
                // tree.
                return (labelAdapters[label] ?: baseAdapter).fromJsonTree(element) as R
            }

            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                // The lookup uses the exact class. An unregistered subclass of a registered
                // subtype gets no label and is written by Gson's adapter for its own class.
                val label = subtypeToLabel[value.javaClass]
                val adapter = (label?.let { labelAdapters[it] }
                    ?: if (value.javaClass == baseType) baseAdapter else gson.getAdapter(value.javaClass)) as TypeAdapter<Any>
                val element = adapter.toJsonTree(value)
                // The label is added only to objects that lack the field, so a model's own "type"
                // value is written unchanged.
                if (label != null && element.isJsonObject && !element.asJsonObject.has(typeFieldName)) {
                    element.asJsonObject.add(typeFieldName, JsonPrimitive(label))
                }
                elementAdapter.write(out, element)
            }
        }
    }

    companion object {
        @JvmStatic
        fun <T : Any> of(baseType: Class<T>, typeFieldName: String): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, typeFieldName)
    }
}
