package io.legado.app.data.entities

data class TagBlock(val title: String? = null, val list: List<Tag>)
