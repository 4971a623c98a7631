/*
 * Gives book types a store of string variables, kept as one JSON object in the variable field.
 * Each call parses that JSON again with Gson, and each put writes the whole map back. Starting
 * from {"a":"1"}, putVariable("a", null) leaves {}, and getVariable("a") then returns an empty
 * string.
 */
package io.legado.app.data.entities

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

interface BaseBook {
    var variable: String?

    fun putVariable(tag: String, variable: String?) {
        val map = variableMap()
        if (variable == null) map.remove(tag) else map[tag] = variable
        this.variable = Gson().toJson(map)
    }

    fun getVariable(tag: String): String = variableMap()[tag] ?: ""

    private fun variableMap(): HashMap<String, String> {
        // A null variable reads as an empty map, and the elvis after fromJson covers Gson
        // returning null for empty input.
        val json = variable ?: return hashMapOf()
        return Gson().fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type) ?: hashMapOf()
    }
}
