package app.json.tree

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.JsonTreeReader

/**
 * Runs in a DeepRecursiveScope so deeply nested input is read without growing the thread stack.
 */
private suspend fun DeepRecursiveScope<Unit, JsonElement>.readDeepRecursiveLambda(reader: JsonTreeReader): JsonElement {

        val lexer = reader.a
        // Chooses how to read the element from the type code of the next token.
        return when (lexer.r().toInt()) {
            1 -> reader.d(true)
            0 -> reader.d(false)
            6 -> JsonTreeReader.a(reader, this)
            8 -> reader.c()
            else -> lexer.n("Can't begin reading element, unexpected token")
        }
    }
