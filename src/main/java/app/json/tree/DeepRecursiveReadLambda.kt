@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.json.tree

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.AbstractJsonLexer
import kotlinx.serialization.json.internal.JsonTreeReader
import kotlinx.serialization.json.internal.TC_BEGIN_LIST
import kotlinx.serialization.json.internal.TC_BEGIN_OBJ
import kotlinx.serialization.json.internal.TC_OTHER
import kotlinx.serialization.json.internal.TC_STRING

// The reader's members used here are private in the library: they are reached by reflection.
private fun JsonTreeReader.privateCall(name: String, vararg args: Any?): Any? =
  JsonTreeReader::class.java.declaredMethods.first { it.name == name && it.parameterCount == args.size }
    .apply { isAccessible = true }.invoke(this, *args)

/**
 * Runs in a DeepRecursiveScope so deeply nested input is read without growing the thread stack.
 */
private suspend fun DeepRecursiveScope<Unit, JsonElement>.readDeepRecursiveLambda(reader: JsonTreeReader): JsonElement {

        val lexer = JsonTreeReader::class.java.getDeclaredField("lexer").apply { isAccessible = true }.get(reader) as AbstractJsonLexer
        // Chooses how to read the element from the type code of the next token.
        return when (lexer.peekNextToken()) {
            TC_STRING -> reader.privateCall("readValue", true) as JsonElement
            TC_OTHER -> reader.privateCall("readValue", false) as JsonElement
            TC_BEGIN_OBJ -> reader.privateCall("readObject") as JsonElement
            TC_BEGIN_LIST -> reader.privateCall("readArray") as JsonElement
            else -> lexer.fail("Can't begin reading element, unexpected token")
        }
    }
